/*
 * Holds the single shimmer view that mapBindings places in slot 0 from the layout root. The dirty
 * flag exists only so the binding reports one pending pass after construction. That pass clears
 * the flag and touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for a layout whose root is a shimmer placeholder; it has no variables.
 */
public class ShimmerBinding extends EmptyBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;

    // all flags dirty before the first binding pass
    private long mDirtyFlags = -1L;

    // init
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // view binding
    public ShimmerBinding(@NonNull final DataBindingComponent bindingComponent,
                          @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View view, Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, view, 0);
        // views
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        // The tag mapBindings used is cleared, and setRootTag then links the root view to this
        // binding.
        this.shimmerLayout.setTag(null);

        setRootTag(view);

        //request refresh
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // check bits
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // mark all bindings dirty
        synchronized (this) {
            // The constructor's call replaces -1 with 0x1, so hasPendingBindings returns true
            // until the first executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        // check bits
        synchronized (this) {
            // Only the flag is reset; no view changes.
            mDirtyFlags = 0;
        }
    }
}
