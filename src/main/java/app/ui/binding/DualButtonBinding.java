/*
 * Base for a generated layout binding whose constructor stores a logo image, a close image, two
 * buttons and three text views as public fields for callers to use directly. It also holds two
 * protected strings, titleValue and bodyValue, that only a subclass reads or writes, since this
 * class declares no setters and binds nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView headerText;

  public final ImageView closeImage;

  public final TextView bodyText;

  public final TextView footerText;

  protected String titleValue;

  protected String bodyValue;

  protected DualButtonBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView logoImage, Button primaryButton, Button secondaryButton, TextView headerText,
      ImageView closeImage, TextView bodyText, TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.logoImage = logoImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerText = headerText;
    this.closeImage = closeImage;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
