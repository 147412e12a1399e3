package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

/**
 * Binding for store_locator_details_bottom_layout, the selected store's card: its views and the
 * StoreLocatorViewModel that StoreItemBindingImpl binds and routes the clicks to.
 */
public abstract class StoreLocatorBinding3 extends ViewDataBinding {
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvHours;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvDistance;
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView tvPhone;
    public final AppCompatImageView ivLocationMark;
    protected StoreLocatorViewModel viewModel;

    protected StoreLocatorBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvStatus, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle
        , AppCompatTextView tvHours, AppCompatImageView ivIcon, AppCompatTextView tvDistance
        , AppCompatTextView tvAddress, AppCompatTextView tvPhone, AppCompatImageView ivLocationMark
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStatus = tvStatus;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvHours = tvHours;
        this.ivIcon = ivIcon;
        this.tvDistance = tvDistance;
        this.tvAddress = tvAddress;
        this.tvPhone = tvPhone;
        this.ivLocationMark = ivLocationMark;
    }

    public abstract void setViewModel(@Nullable StoreLocatorViewModel viewModel);
}
