/*
 * Binds the asset detail counter layout by finding its root ConstraintLayout and five child views
 * (an icon, a label, a limit value, a limit percentage and a progress bar) and passing the five to
 * AssetDetailCounterBinding. The layout has no variables or expressions, so the dirty-flag cycle
 * only records whether a first pass is still pending. invalidateAll sets one bit,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class AssetDetailBinding5 extends AssetDetailCounterBinding {

    // views
    private final ConstraintLayout mboundView0;

    // include
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each child view id its slot in the bindings array. Slot 0 is kept for the root, so the
     * ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_asset_detail_counter_icon, 1);
        sViewsWithIds.put(R.id.tv_asset_detail_label, 2);
        sViewsWithIds.put(R.id.tv_asset_detail_limit_value, 3);
        sViewsWithIds.put(R.id.tv_asset_detail_limit_percentage, 4);
        sViewsWithIds.put(R.id.pb_asset_detail_progress, 5);
    }


    public AssetDetailBinding5(DataBindingComponent bindingComponent, View root) {
        // Six slots, one for the root and one for each of the five ids above, with no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AssetDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed. The parent takes
        // the views in its own order, so slot 1 (icon) and slot 5 (progress bar) come before the
        // text views.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1], (ProgressBar) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root container's tag after mapping, before the root is tagged with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with the single "invalidate all" bit, so a
            // rebind is pending from construction on.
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
        boolean variableSet = true;
        // With no variables declared, every id is reported as accepted and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
