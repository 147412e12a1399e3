/*
 * Binds a layout with a map container and two included layouts to a StoreLocatorViewModel. It
 * observes the view model's getStoreSelected LiveData in slot 1 and passes the unboxed value to
 * BindingAdapters.bindVisibility for the root of includeStoreList, and hands the same view model
 * to both included bindings. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to the includes, and each pass of executeBindings ends by running the includes' own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewAdaptersKt;
import it.vodafone.myVodafoneBusiness.R;

public class StoreLocatorBinding2 extends StoreLocatorBinding  {

/**
 * Sized 6, the same count mapBindings uses for the bindings array.
 */
private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
private static final SparseIntArray sViewsWithIds;
static {
// Both includes sit under view index 0, the root, and fill array indexes 1 and 2 with their
// bindings, cast below to AbstractSearchBinding and StoreLocatorBinding3.
sIncludes.setIncludes(0
            , new String[] {"store_locator_search_view","store_locator_details_bottom_layout"}
            , new int[] {1,2}
            , new int[] {R.layout.store_locator_search_view,R.layout.store_locator_details_bottom_layout});
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.guidelineStart, 3);
sViewsWithIds.put(R.id.guidelineEnd, 4);
sViewsWithIds.put(R.id.fragment_map_container, 5);
}

    public StoreLocatorBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreLocatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, matching the three cases of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (StoreLocatorBinding3) bindings[2]
            , (AbstractSearchBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Marks both includes as contained, so a rebind they request is routed to this binding.
        setContainedBinding(this.includeStoreList);
        setContainedBinding(this.includeStoreHeader);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is a full refresh; 0x8 marks a new view model, 0x2 a getStoreSelected
                // change, 0x1 and 0x4 changes in slots 0 and 2.
                mDirtyFlags = 0x10L;
        }
        // Invalidating the includes makes the next pass rebind everything in them too.
        includeStoreHeader.invalidateAll();
        includeStoreList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is also pending if either include has one, even with this binding's own bits at
        // zero.
        if (includeStoreHeader.hasPendingBindings()) {
            return true;
        }
        if (includeStoreList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 137 is the id of the viewModel variable
        if (137 == variableId) {
            setViewModel((it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x1a and 0x18, so a new view model re-reads
            // getStoreSelected and is also pushed into both includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData in the includes be observed with the same lifecycle
        // as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        includeStoreHeader.setLifecycleOwner(lifecycleOwner);
        includeStoreList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its slot's bit, 0x1, 0x2 or 0x4, for fieldId 0 only; slot 1 is the one
        // executeBindings registers with the getStoreSelected LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewLayout((AbstractSearchBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((dm.BrivaNorState) object, fieldId);
            case 2 :
                return onChangeDetailsBottomLayout((StoreLocatorBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewLayout(AbstractSearchBinding SearchViewLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(dm.BrivaNorState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsBottomLayout(StoreLocatorBinding3 DetailsBottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x4 alone select none of the guarded steps in executeBindings;
                    // the pass still ends by running both includes.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during the pass set bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStoreSelected = null;
        it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStoreSelectedGetValue = false;
        java.lang.Boolean viewModelStoreSelectedGetValue = null;

        // Mask 0x1a covers a full refresh, a new view model or a storeSelected change; a null view
        // model or value unboxes to false.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.storeSelected
                    viewModelStoreSelected = viewModel.getStoreSelected();
                }
                updateLiveDataRegistration(1, viewModelStoreSelected);

                if (viewModelStoreSelected != null) {
                    // read viewModel.storeSelected.getValue()
                    viewModelStoreSelectedGetValue = viewModelStoreSelected.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.storeSelected.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStoreSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStoreSelectedGetValue);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            app.widgets.BindingAdapters.bindVisibility(this.includeStoreList.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelStoreSelectedGetValue);
        }
        // The view model reaches the includes only on a full refresh or a new view model, mask
        // 0x18, not on a storeSelected change alone.
        if ((dirtyFlags & 0x18L) != 0) {

                this.includeStoreList.setViewModel(viewModel);
                this.includeStoreHeader.setViewModel(viewModel);
        }
        // Runs after this binding's own updates, so the includes bind with the view model just
        // passed to them.
        executeBindingsOn(includeStoreHeader);
        executeBindingsOn(includeStoreList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
