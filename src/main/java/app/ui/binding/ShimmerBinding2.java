/*
 * Binds a layout whose single view is a shimmer container and has no variables to apply.
 * invalidateAll sets only bit 0x1 and requests a rebind. executeBindings just clears the flags, so
 * hasPendingBindings turns false after the first pass and no view is touched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding2 extends ShimmerBindingBase {

    // Includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // IDs for views that have them.
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Fields.
    @Nullable
    private final ShimmerFrameLayout mShimmerView;
    private long mDirtyFlags = -1L;

    public ShimmerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent,  root, mapBindings(bindingComponent, root, 1,
                sIncludes,  sViewsWithIds));
    }

    private ShimmerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0);
        // Slot 0 is the root view itself, so the layout root must be a ShimmerFrameLayout or the
        // cast fails.
        this.mShimmerView = (ShimmerFrameLayout) bindings[0];
        this.mShimmerView.setTag(null);
        setRootTag(root);
        // Invalidate.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked or stored; the method reports true for any id and value.
        boolean variableSet = true;

        return variableSet;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; there is no view work to do.
            mDirtyFlags = 0;
        }
    }
}
