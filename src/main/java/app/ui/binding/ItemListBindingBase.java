package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import settings.SettingsItemWrapper;

/**
 * The settings row binding of the settings_item layout (ItemListBinding binds it): its icon, title,
 * subtitle and sub-item list for the SettingsItemWrapper given to setItem.
 */
public abstract class ItemListBindingBase extends ViewDataBinding {
  protected SettingsItemWrapper mItem;

  public final AppCompatImageView bindingSettingsItemItemIcon;

  public final RecyclerView settingsItemSubitemList;

  public final TextView settingsItemSubtitle;

  public final TextView settingsItemTitle;

  protected ItemListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bindingSettingsItemItemIcon, RecyclerView settingsItemSubitemList,
      TextView settingsItemSubtitle, TextView settingsItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingSettingsItemItemIcon = bindingSettingsItemItemIcon;
    this.settingsItemSubitemList = settingsItemSubitemList;
    this.settingsItemSubtitle = settingsItemSubtitle;
    this.settingsItemTitle = settingsItemTitle;
  }

  public abstract void setItem(SettingsItemWrapper item);

  public static ItemListBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (ItemListBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.settings_item, root, attachToRoot, null);
  }
}
