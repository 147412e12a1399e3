/*
 * Binds a dashboard list layout, a ConstraintLayout root with a loader ProgressBar and a
 * RecyclerView that are passed to ProgressRecyclerBinding. The layout binds no variables, so the
 * dirty-flag cycle only tracks one pending bit. The loader and list are driven from outside
 * through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;

public class DashboardListBinding extends ProgressRecyclerBinding {

    // views
    private final ConstraintLayout mboundView0;

    // include
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The loader takes slot 1 and the list takes slot 2, and slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.rv_dashboard_list, 2);
    }


    public DashboardListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the loader and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DashboardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent does not hold the root, so only the loader and the list are passed. The root
        // is kept below in mboundView0.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1], (RecyclerView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and then the root is tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it marks a full rebind as pending.
            mDirtyFlags = 0x1L;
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
        // The layout has no variables, so any id counts as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, since no view depends on an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
