/*
 * Abstract binding for a settings row with a label, an icon and a value. It keeps a
 * SettingsSubItemWrapper for a subclass's setItem. Its inflate helpers build LayoutIds.ICON_LABEL.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import settings.SettingsSubItemWrapper;

public abstract class IconLabelBinding2 extends ViewDataBinding {
  /**
   * Protected, so only subclasses read or assign it, normally through setItem.
   */
  protected SettingsSubItemWrapper item;

  public final TextView labelText;

  public final AppCompatImageView iconImage;

  public final TextView valueText;

  protected IconLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, AppCompatImageView iconImage, TextView valueText) {
    // The three views are assigned after the superclass constructor and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  public abstract void setItem(SettingsSubItemWrapper item);

  public static IconLabelBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument form, whatever the default component is.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static IconLabelBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A layout whose binding is not an IconLabelBinding2 makes this cast throw ClassCastException.
    return (IconLabelBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.ICON_LABEL, root, attachToRoot, component);
  }
}
