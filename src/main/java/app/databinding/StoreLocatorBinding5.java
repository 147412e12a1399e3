/*
 * Abstract holder for a store list layout: two Guidelines, a RecyclerView and a protected
 * StoreLocatorViewModel slot. The constructor stores the views only. Setting the view model is
 * left to the abstract setViewModel, which each concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StoreLocatorBinding5 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storeList;
    protected it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel mViewModel;

    /**
     * The Guidelines share a type and are matched only by position.
     */
    protected StoreLocatorBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline endGuideline, androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.recyclerview.widget.RecyclerView storeList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.storeList = storeList;
    }
    /**
     * Takes a nullable model. What a subclass stores, and when the views refresh, is up to that
     * subclass.
     */
    public abstract void setViewModel(@Nullable it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel ViewModel);
}
