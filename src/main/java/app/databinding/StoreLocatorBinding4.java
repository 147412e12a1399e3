/*
 * Base binding for the store locator screen: it holds a FrameLayout container, an included
 * StoreLocatorBinding3 for the store item, and a bindable viewModel field that a concrete subclass
 * fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

public abstract class StoreLocatorBinding4 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * Left unset by the constructor, so it stays null until a subclass's setter assigns it.
     */
    @Bindable
    protected StoreLocatorViewModel viewModel;
    @NonNull
    public final StoreLocatorBinding3 includedStoreItem;

    protected StoreLocatorBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, StoreLocatorBinding3 includedStoreItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.includedStoreItem = includedStoreItem;
    }
}
