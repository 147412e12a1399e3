/*
 * Binds an expandable asset detail card to a CompanyManagementDetailViewModel slot. The card holds
 * an arrow, a divider, a title, a RecyclerView of items and three ConstraintLayouts. Callers
 * create it through the two static inflate overloads, which both end in
 * ViewDataBinding.inflateInternal with this card's layout resource and cast the result to this
 * type. The constructor only forwards the component, root and field count to ViewDataBinding and
 * stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel;

public abstract class ItemAssetDetailDeviceRouterBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final View detailDeviceDivider;

  public final ConstraintLayout detailLayout;

  public final ConstraintLayout hideableLayout;

  public final AppCompatImageView expandableViewArrow;

  public final ConstraintLayout contentLayout;

  public final RecyclerView itemsRecyclerView;

  protected CompanyManagementDetailViewModel mViewModel;

  public final AppCompatTextView titleText;

  /**
   * Four constructor arguments are ConstraintLayout, so only their order tells the content,
   * detail and hideable layouts apart.
   */
  protected ItemAssetDetailDeviceRouterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, ConstraintLayout contentLayout,
      AppCompatImageView expandableViewArrow, View detailDeviceDivider,
      ConstraintLayout detailLayout, ConstraintLayout hideableLayout,
      RecyclerView itemsRecyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.expandableViewArrow = expandableViewArrow;
    this.detailDeviceDivider = detailDeviceDivider;
    this.detailLayout = detailLayout;
    this.hideableLayout = hideableLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.titleText = titleText;
  }

  public static ItemAssetDetailDeviceRouterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not kept; the call below always passes null as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemAssetDetailDeviceRouterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only because the layout resource used here maps to this binding type; with
    // attachToRoot true, the inflated view is added to root.
    return (ItemAssetDetailDeviceRouterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_asset_detail_device_router, root, attachToRoot, component);
  }
}
