/*
 * Holds references to a static icon layout with twenty-one mapped views: the root, a header icon,
 * nine grid icons, eight strip icons, a container and a divider. Every view except the root is
 * found by id and handed to the parent constructor. There is no variable to bind. setVariable
 * returns true for any id, and executeBindings only clears the dirty flags, so a rebind writes
 * nothing to the views. The constructor ends with invalidateAll, which sets bit 1 and requests one
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

public class IconGridBinding2 extends ImageGridBinding {
    private static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    private static final SparseIntArray  sViewsWithIds;
    static {
        // Maps each id to a slot from 1 to 20. Slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerIcon, 1);
        sViewsWithIds.put(ViewIds.gridIcon1, 2);
        sViewsWithIds.put(ViewIds.gridIcon2, 3);
        sViewsWithIds.put(ViewIds.gridIcon3, 4);
        sViewsWithIds.put(ViewIds.gridIcon4, 5);
        sViewsWithIds.put(ViewIds.gridIcon5, 6);
        sViewsWithIds.put(ViewIds.gridIcon6, 7);
        sViewsWithIds.put(ViewIds.gridIcon7, 8);
        sViewsWithIds.put(ViewIds.gridIcon8, 9);
        sViewsWithIds.put(ViewIds.gridIcon9, 10);
        sViewsWithIds.put(ViewIds.stripIcon8, 11);
        sViewsWithIds.put(ViewIds.stripIcon7, 12);
        sViewsWithIds.put(ViewIds.iconContainer, 13);
        sViewsWithIds.put(ViewIds.stripIcon6, 14);
        sViewsWithIds.put(ViewIds.stripIcon5, 15);
        sViewsWithIds.put(ViewIds.stripIcon4, 16);
        sViewsWithIds.put(ViewIds.stripIcon3, 17);
        sViewsWithIds.put(ViewIds.divider, 18);
        sViewsWithIds.put(ViewIds.stripIcon1, 19);
        sViewsWithIds.put(ViewIds.stripIcon2, 20);
    }
    @NonNull
    private final LinearLayout rootContainer;
    /**
     * -1 keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public IconGridBinding2(@NonNull DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: the root plus the twenty ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,  root, 21, sIncludes, sViewsWithIds));
    }
    private IconGridBinding2(DataBindingComponent bindingComponent,  View root, @NonNull Object[] bindings) {
        // The argument order is not the slot order. The strip icons go in as 1 through 8 from
        // slots 19, 20, 17, 16, 15, 14, 12 and 11, then come the header icon (slot 1), the
        // container (13) and the divider (18).
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (View) bindings[18]
            );
        // Only the root's tag is cleared, because the other views were located by id rather than
        // by tag.
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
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
            // Bit 1 is the only flag this binding uses. Any nonzero value makes a pass pending.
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
                // Accepts every id without storing the value, so callers always see success here.
                return true;
    }
    @Override
    protected void executeBindings() {
        // A pass only resets the flags, and that is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }
}
