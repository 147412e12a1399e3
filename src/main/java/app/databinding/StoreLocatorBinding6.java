/*
 * Binds the store locator list layout, a ConstraintLayout root holding two guidelines and a
 * RecyclerView that are passed to StoreLocatorBinding5. It accepts a StoreLocatorViewModel under
 * variable id 137 and stores it in the inherited field. executeBindings reads no variables, so the
 * flags only track whether a pass is pending. Filling the RecyclerView is done outside this class
 * through the inherited field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

public class StoreLocatorBinding6 extends StoreLocatorBinding5 {

    // views
    private final ConstraintLayout mboundView0;

    // include
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The guidelines take slots 1 and 2 and the list takes slot 3, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.store_locator_recyclerView, 3);
    }


    public StoreLocatorBinding6(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, two guidelines and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StoreLocatorBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The end guideline (slot 2) comes before the start guideline (slot 1) to match the
        // parent's parameter order.
        super(bindingComponent, root, 0
                , (Guideline) bindings[2], (Guideline) bindings[1], (RecyclerView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The parent does not hold the root, so it is kept here and its tag is cleared after
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, and bit 0x1 is reserved for viewModel in the
            // mapping below.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 137: viewModel
        if (137 == variableId) {
            // Id 137 is viewModel. A value of another type fails the cast, and other ids return
            // false.
            setViewModel((StoreLocatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Overrides the parent setter and only stores the reference. executeBindings here reads no
     * variable, so no flag is set.
     */
    @Override
    public void setViewModel(StoreLocatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags without updating any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
