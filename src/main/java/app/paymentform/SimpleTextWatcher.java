/*
 * Text watcher base with empty before- and after-change callbacks, leaving only onTextChanged to
 * subclasses.
 */
package app.paymentform;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }
}
