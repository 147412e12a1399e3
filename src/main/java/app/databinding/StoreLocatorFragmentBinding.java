/*
 * Concrete binding for a store locator screen: a root ConstraintLayout holding a map container
 * FrameLayout and an included bottom layout that has its own binding. It forwards the
 * StoreLocatorViewModel to that included binding and keeps the two in step, passing invalidation,
 * pending checks and the lifecycle owner through to the child. setViewModel, changes reported for
 * the included binding, and invalidateAll each set a bit in mDirtyFlags. executeBindings reads and
 * clears those bits, and pushes the model only when the model bit or the invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

public class StoreLocatorFragmentBinding extends StoreLocatorBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 3 is the slot count: the root at 0, the included layout at 1 and the map container at 2.
        // The include entry says the view in slot 0 contains the named include, which is bound
        // into slot 1 from the given layout resource.
        sIncludes =  new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"store_locator_details_bottom_layout"}, new int[]{1}, new int[]{it.vodafone.myVodafoneBusiness.R.layout.store_locator_details_bottom_layout});
        sViewsWithIds  =  new SparseIntArray ();
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.fragment_map_container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StoreLocatorFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 1 with the included layout's binding object rather than a plain
        // view, which is why it is cast to StoreLocatorBinding3 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreLocatorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0, the id that onFieldChange uses for the
        // included binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2], (StoreLocatorBinding3) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding instead of being scheduled separately.
        setContainedBinding(this.includedStoreItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it triggers a full pass: executeBindings tests 0x6, so
                // the model is pushed to the child, or null if none was ever set.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, because its views are bound by executeBindingsOn during
        // this binding's pass.
        includedStoreItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, because its pass runs inside this binding's
        // executeBindings.
        if (includedStoreItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding then follows the same lifecycle owner as this one.
        includedStoreItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 137: id of the viewModel variable
        if (137 == variableId) {
            setViewModel((StoreLocatorViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StoreLocatorViewModel ViewModel) {
        // Writes the superclass field, sets bit 0x2 so the next pass forwards the model, notifies
        // observers of property 137 and schedules that pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Any other id is reported as unhandled.
                return onBottomLayoutChanged((StoreLocatorBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onBottomLayoutChanged(StoreLocatorBinding3 BottomLayout, int fieldId) {
        switch (fieldId) {
            // 0: change of any property
            case 0: {
                synchronized(this) {
                        // A change to any property of the included binding sets bit 0x1. Returning
                        // true tells the base class that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreLocatorViewModel viewModel = this.viewModel;
        // Example: after setViewModel alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the model
        // is forwarded. After a child change alone the flags are 0x1, and 0x1 & 0x6 = 0, so it is
        // not.
        if ((dirtyFlags & 0x6L) != 0) {
            includedStoreItem.setViewModel(viewModel);
        }
        // Runs the child's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(includedStoreItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
