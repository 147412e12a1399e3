/*
 * Inflates the asset-detail device-data row layout and keeps its root constraint layout plus a
 * title text view and a value text view. The three-argument inflate forwards a null component to
 * the four-argument one, which passes that layout id to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class AssetDeviceDataItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleView;

  public final AppCompatTextView valueView;

  /**
   * Both text views share one type, so passing them in the wrong order still compiles but puts the
   * wrong view behind titleView or valueView.
   */
  protected AssetDeviceDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public static AssetDeviceDataItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static AssetDeviceDataItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AssetDeviceDataItemBinding>inflateInternal(inflater, R.layout.item_asset_detail_device_data, root, attachToRoot, component);
  }
}
