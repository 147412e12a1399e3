package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

/**
 * The views of item_asset_detail_device_router: a card whose fixed row (title and arrow) opens the
 * hideable part with the device's detail list.
 */
public abstract class ItemAssetDetailDeviceRouterBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView expandableViewArrow;
    public final View expandableViewDivider;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout hideableLayout;
    public final RecyclerView itemsRecyclerView;
    public final AppCompatTextView titleText;

    protected ItemAssetDetailDeviceRouterBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView card, ConstraintLayout contentLayout, AppCompatImageView expandableViewArrow,
            View expandableViewDivider, ConstraintLayout detailLayout, ConstraintLayout hideableLayout,
            RecyclerView itemsRecyclerView, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.contentLayout = contentLayout;
        this.expandableViewArrow = expandableViewArrow;
        this.expandableViewDivider = expandableViewDivider;
        this.detailLayout = detailLayout;
        this.hideableLayout = hideableLayout;
        this.itemsRecyclerView = itemsRecyclerView;
        this.titleText = titleText;
    }

    public static ItemAssetDetailDeviceRouterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ItemAssetDetailDeviceRouterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_asset_detail_device_router, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
