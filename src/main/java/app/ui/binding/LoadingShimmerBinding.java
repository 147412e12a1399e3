/*
 * Binds a shimmer loading layout that has three image views and no variables. The constructor maps
 * the views, clears the shimmer layout's binding tag and marks the binding dirty, and
 * executeBindings only clears that flag because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

public class LoadingShimmerBinding extends ShimmerLoadingBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id; slot 0 is the root shimmer layout.
        viewsWithIds.put(ViewIds.leftImageId, 1);
        viewsWithIds.put(ViewIds.rightImageId, 2);
        viewsWithIds.put(ViewIds.centerImageId, 3);
    }

    private long dirtyFlags = -1L;

    public LoadingShimmerBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private LoadingShimmerBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
                );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }





    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and ignores the value, since this layout has no
        // variables to store.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views; clearing the flag is what makes hasPendingBindings
            // return false after the first pass.
            this.dirtyFlags = 0L;
        }
    }
}
