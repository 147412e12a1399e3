package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.datepicker.PickerAction;

/**
 * Abstract binding that holds a title, a subtitle and an icon view for a PickerAction item. A
 * subclass's setItem binds them, and this class declares no inflate helper.
 */
public abstract class IconTextBinding4 extends ViewDataBinding {
  protected PickerAction item;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatImageView iconImage;

  protected IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, AppCompatImageView iconImage) {
    // Only the views are set here; item stays null until setItem is called.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  public abstract void setItem(PickerAction item);
}
