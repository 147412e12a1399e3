/*
 * Wraps a shimmer placeholder layout that holds seven image views and has no bound variables. The
 * constructor maps the views and tags the root, and invalidateAll() sets bit 1. executeBindings()
 * only clears the mask, so this class writes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.ViewIds;

public class ShimmerLoadingBinding extends ShimmerImagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 of the 8-entry array are the views with the seven shimmer image ids; slot 0 is
     * the shimmer layout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.shimmerImageOne, 1);
        sViewsWithIds.put(ViewIds.shimmerImageTwo, 2);
        sViewsWithIds.put(ViewIds.shimmerImageThree, 3);
        sViewsWithIds.put(ViewIds.shimmerImageFour, 4);
        sViewsWithIds.put(ViewIds.shimmerImageFive, 5);
        sViewsWithIds.put(ViewIds.shimmerImageSix, 6);
        sViewsWithIds.put(ViewIds.shimmerImageSeven, 7);
    }

    private long mDirtyFlags = -1L;

    public ShimmerLoadingBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private ShimmerLoadingBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Only the shimmer root has its tag set to null here.
        super(component, view, 0, (ImageView) objects[1], (ImageView) objects[3], (ImageView) objects[4], (ImageView) objects[5], (ImageView) objects[6], (ImageView) objects[7], (ImageView) objects[2], (ShimmerFrameLayout) objects[0]);
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings() just clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and value and reports it as handled, although nothing is
        // stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to read from the mask, so it is only cleared.
            this.mDirtyFlags = 0L;
        }
    }
}
