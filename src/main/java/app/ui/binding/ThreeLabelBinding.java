package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that exposes one icon and three text views as final fields. It has no bound
 * variable and no inflate helper.
 */
public abstract class ThreeLabelBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  protected ThreeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView firstText, TextView secondText, TextView thirdText) {
    // The views come from the subclass and are assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
