package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that exposes an icon, a label and a radio button as final fields. It has no
 * bound variable and no inflate helper, so callers set the views themselves.
 */
public abstract class RadioButtonBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final TextView labelText;

  public final AppCompatRadioButton radioButton;

  protected RadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, TextView labelText, AppCompatRadioButton radioButton) {
    // Each view is assigned once here and never changes afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.radioButton = radioButton;
  }
}
