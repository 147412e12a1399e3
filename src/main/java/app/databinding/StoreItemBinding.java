/*
 * Binds a store list card. Its store name, shop info, distance and address go into five text
 * views, a sixth view is shown or hidden by distance, and a click on the title opens that store
 * through the view model. setStore and setViewModel store their variable, set their dirty bit and
 * request a rebind. executeBindings takes and clears the flags under the lock, then rewrites the
 * texts only when the store changed or everything was invalidated. The click callback reads the
 * current store and view model when it fires, not when it was set up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Store;
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;
import ui.binding.ViewAdaptersKt;

public class StoreItemBinding extends StoreDetailsBottomBaseBinding implements ClickHandler.ClickCallback {

    // views
    private final CardView mboundView0;

    // include
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 belong to the six tagged views whose contents are bound, so the views found by
     * id start at slot 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.store_locator_item_show_more, 9);
        sViewsWithIds.put(R.id.store_locator_show_more_icon, 10);
    }

    /**
     * One listener instance for the title. It is created once in the constructor and attached on
     * each full rebind.
     */
    private final android.view.View.OnClickListener mCallback;

    public StoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, six tagged bound views and four views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example slot 8 (end guideline) is
        // passed before slot 7 (start guideline), so the pairs must not be reordered.
        super(bindingComponent, root, 0
                , (Guideline) bindings[8], (Guideline) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (LinearLayout) bindings[9], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[6]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the bound views after mapping, once they have been placed in their
        // slots.
        this.secondDetailText.setTag(null);
        this.firstDetailText.setTag(null);
        this.fourthDetailText.setTag(null);
        this.thirdDetailText.setTag(null);
        this.fifthDetailText.setTag(null);
        this.storeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the "invalidate all" bit 0x4, which makes the first pass bind the texts (mask
            // 0x5) and attach the click listener (mask 0x4).
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 51 is store and 137 is viewModel. Each is cast to its type, and any other id is
        // rejected with false.
        boolean variableSet = true;
        // 51: store, 137: viewModel
        if (51 == variableId) {
            setStore((Store) variable);
        } else if (137 == variableId) {
            setViewModel((StoreLocatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStore(Store Store) {
        // The new store is used by the next executeBindings and by any later click.
        this.mStore = Store;
        synchronized (this) {
            // Bit 0x1 makes the next pass rebind the texts, because 0x1 is inside the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that property 51 changed before the rebind is scheduled.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setViewModel(StoreLocatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is not tested by any mask in executeBindings. It only keeps
            // hasPendingBindings true until the next pass, and the new view model is used when the
            // title is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter call made while views are
        // being updated sets fresh bits and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean StoresetDistance = false;
        int storeDistanceVisibility = 0;
        java.lang.String storegetName = null;
        java.lang.String storeDistance = null;
        java.lang.String storeAddressForInfoWindow = null;
        java.lang.String storegetShop_info = null;
        // The store is read once into a local, so one pass uses a single store even if setStore
        // runs at the same time.
        Store store = this.mStore;

        // 0x5 means the store changed (0x1) or everything was invalidated (0x4). A view-model-only
        // change (0x2) skips all text work.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null store every text stays null and the distance check stays false, so
                // the third view is VISIBLE.
                if (store != null) {
                    // read store.shop_info
                    storegetShop_info = store.getShop_info();
                    // read store.addressForInfoWindow
                    storeAddressForInfoWindow = store.getAddressForInfoWindow();
                    // read store.name
                    storegetName = store.getName();
                    // read store.distance
                    storeDistance = store.getDistance();
                }


                // An empty distance string hides the third view. For example "" gives GONE, while
                // any non-empty distance, or a null one, gives VISIBLE.
                if (storeDistance != null) {
                    // read store.distance.equals("")
                    StoresetDistance = storeDistance.equals("");
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(StoresetDistance) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read store.distance.equals("") ? View.GONE : View.VISIBLE
                storeDistanceVisibility = StoresetDistance ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The same 0x5 condition as above. The visibility computed there is applied together with
        // the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.secondDetailText, storegetShop_info);
            TextViewBindingAdapter.setText(this.firstDetailText, storegetName);
            TextViewBindingAdapter.setText(this.fourthDetailText, storeDistance);
            // The third view's visibility depends on the distance string, not on its own contents.
            this.thirdDetailText.setVisibility(storeDistanceVisibility);
            TextViewBindingAdapter.setText(this.fifthDetailText, storeAddressForInfoWindow);
        }
        // The listener is attached only on a full invalidation, which covers the first pass after
        // construction, not on every store change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdaptersKt.setDebouncedClickListener(this.storeTitle, mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {

        // The store and view model are read when the click happens. The store passed on may be
        // null if none has been set.
        Store store = this.mStore;
        StoreLocatorViewModel viewModel = this.mViewModel;

        // Without a view model the click does nothing.
        if (viewModel != null) {
            viewModel.openStoreDetail(store);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): store.distance.equals("") ? View.GONE : View.VISIBLE
        flag 4 (0x10L): store.distance.equals("") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
