/*
 * Abstract binding base that holds one title text view, which a subclass passes to the protected
 * constructor, and a bindable mListener of type InvoicesViewModel. ViewDataBinding's constructor
 * runs first, with the component, the root and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import invoices.InvoicesViewModel;

@SuppressWarnings("unchecked")
public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected InvoicesViewModel mListener;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
