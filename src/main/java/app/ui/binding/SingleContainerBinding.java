/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, with no variables and nothing
 * to write. setVariable accepts any id, and executeBindings only clears the dirty flags.
 * Construction and invalidateAll set bit 1, so hasPendingBindings stays true until the first pass
 * runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleContainerBinding extends EmptyBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    private static final SparseIntArray  sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SingleContainerBinding(@NonNull DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,  root, 1, sIncludes, sViewsWithIds));
    }
    private SingleContainerBinding(DataBindingComponent bindingComponent,  View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the single flag. Any nonzero value marks a pass as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
                // Returns true for every id and keeps nothing.
                return true;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it is what lets hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }
}
