/*
 * Holds the views of the fragment_landline_detail layout and a LandlineDetailViewModel slot that
 * subclasses set through the abstract setDetail. Besides the plain fields, three getters return
 * some of the same views under other names. Code written against those names and code using the
 * fields therefore reach the same objects. inflate builds the layout and casts the binding.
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

import app.landline.detail.LandlineDetailViewModel;
import it.vodafone.myVodafoneBusiness.R;

public abstract class LandlineDetailBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final MaterialCardView cardView;
    public final ConstraintLayout detailContainer;
    public final View divider;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelText;
    protected LandlineDetailViewModel landlineDetail;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueText;

    public abstract void setDetail(LandlineDetailViewModel landlineDetailViewModel);

    public LandlineDetailViewModel getDetail() {
        return landlineDetail;
    }

    /** The views under the names of their ids, as the landline detail screen reads them. */
    public ConstraintLayout getLandlineDetailContainer() {
        return root;
    }

    /**
     * Returns detailContainer, the second ConstraintLayout, not root.
     */
    public ConstraintLayout getLinkWirelessDetailGoCatalogContainer() {
        return detailContainer;
    }

    /**
     * Returns titleView, which is an AppCompatTextView and not a button type.
     */
    public AppCompatTextView getLinkWirelessDetailBtnNumbers() {
        return titleView;
    }

    /**
     * The first ConstraintLayout is root and the second is detailContainer. The getters above
     * depend on this order, so swapping the arguments would also swap what they return. titleView
     * must also come before labelText and valueText.
     */
    protected LandlineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, AppCompatTextView titleView, AppCompatImageView iconView, ConstraintLayout detailContainer, View divider, AppCompatTextView actionText, MaterialCardView materialCardView, RecyclerView recyclerView, AppCompatTextView labelText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = constraintLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.detailContainer = detailContainer;
        this.divider = divider;
        this.actionText = actionText;
        this.cardView = materialCardView;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Delegates with a null binding component.
     */
    public static LandlineDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attach, null);
    }

    public static LandlineDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        // The cast depends on inflateInternal returning the binding built for
        // fragment_landline_detail.
        return (LandlineDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_landline_detail, parent, attach, component);
    }
}
