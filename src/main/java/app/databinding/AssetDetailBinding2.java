/*
 * Holds typed references to the views of the item_asset_detail_tm9 layout and a slot for a
 * CompanyManagementDetailViewModel, so callers reach each view as a field instead of looking it up
 * by id. The static inflate methods build the layout through ViewDataBinding.inflateInternal and
 * return it cast to this type. The constructor receives views that were already found and stores
 * each one once in a final field. The viewModel field has no setter in this class.
 */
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
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel;

public abstract class AssetDetailBinding2 extends ViewDataBinding {
    public final MaterialCardView actionCard;
    public final AppCompatImageView badgeImage;
    public final ConstraintLayout hideableLayout;
    public final ConstraintLayout footerContainer;
    public final ConstraintLayout expandableViewHeader;
    public final View divider;
    public final AppCompatImageView expandableViewArrow;
    public final RecyclerView recyclerFirst;
    public final RecyclerView recyclerSecond;
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    protected CompanyManagementDetailViewModel viewModel;

    /**
     * Views arrive in a fixed order that differs from the field order, and the first
     * ConstraintLayout becomes root. Callers must keep that order: there are four
     * ConstraintLayouts, two image views, two recyclers and three text views of the same types, so
     * a swap would still compile but wire the wrong view to a field.
     */
    protected AssetDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, View divider, AppCompatImageView expandableViewArrow, ConstraintLayout expandableViewHeader, ConstraintLayout hideableLayout, AppCompatImageView badgeImage, RecyclerView recyclerFirst, RecyclerView recyclerSecond, MaterialCardView actionCard, ConstraintLayout footerContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
        // _localFieldCount tells the base class how many observable fields the concrete binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = constraintLayout;
        this.divider = divider;
        this.expandableViewArrow = expandableViewArrow;
        this.expandableViewHeader = expandableViewHeader;
        this.hideableLayout = hideableLayout;
        this.badgeImage = badgeImage;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.actionCard = actionCard;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Convenience form that passes a null binding component on to the four-argument overload.
     */
    public static AssetDetailBinding2 inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attach, null);
    }

    public static AssetDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        // When attach is true the inflated root is added to parent; when it is false, parent only
        // supplies layout parameters.
        return (AssetDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_asset_detail_tm9, parent, attach, component);
    }
}
