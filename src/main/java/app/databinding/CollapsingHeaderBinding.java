/*
 * Binds a collapsing-header layout that has no layout variables. The constructor looks up the root
 * CoordinatorLayout and eight views by id, passes them to the parent, and marks one pending pass.
 * That pass only clears the dirty flag and sets nothing on any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class CollapsingHeaderBinding extends AbstractAppBarBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 holds the root, so the
     * ids take slots 1 to 8 and the array size is 9.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 1);
        viewsWithIds.put(R.id.collapsing_toolbar, 2);
        viewsWithIds.put(R.id.bg_header_gradient, 3);
        viewsWithIds.put(R.id.bg_header_image, 4);
        viewsWithIds.put(R.id.ic_header_close, 5);
        viewsWithIds.put(R.id.bg_scroll_space, 6);
        viewsWithIds.put(R.id.rv_overlay, 7);
        viewsWithIds.put(R.id.overlay_loading, 8);
    }
    private final CoordinatorLayout coordinatorLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass. 0x1 is the
     * only flag this class sets afterwards.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public CollapsingHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private CollapsingHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields, so onFieldChange never has anything to react
        // to. Views go in the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.legacy.widget.Space) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all the pass does; hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
