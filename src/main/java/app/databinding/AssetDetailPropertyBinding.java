/*
 * Binds one property row of an asset detail screen, an info image beside a title and a value, and
 * inflates it from the item_asset_detail_tm9_property layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class AssetDetailPropertyBinding extends ViewDataBinding {
  public final AppCompatImageView infoImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  protected AssetDetailPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView infoImage, AppCompatTextView titleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoImage = infoImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public static AssetDetailPropertyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument form with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static AssetDetailPropertyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id fixes which XML is inflated; when attachToRoot is true, the usual
    // LayoutInflater rule adds the new view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_asset_detail_tm9_property, root, attachToRoot, component);
  }
}
