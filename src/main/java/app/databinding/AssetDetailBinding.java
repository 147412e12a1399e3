/*
 * Binds a card layout's views to the fields of AssetDetailNumberItemBinding, with no data
 * expressions. The public constructor maps the inflated view tree into an eight-slot array. The
 * private constructor hands those views to the superclass and schedules a first binding pass. The
 * single dirty bit only records that this pass is due, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import it.vodafone.myVodafoneBusiness.R;

public class AssetDetailBinding extends AssetDetailNumberItemBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 through 7 and mapBindings is told there are 8 slots.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cv_asset_detail, 1);
        viewsWithIds.put(R.id.tv_asset_detail_numeri_fissi_number, 2);
        viewsWithIds.put(R.id.tv_asset_detail_numeri_fissi_assegnatario, 3);
        viewsWithIds.put(R.id.divider_asset_detail_numeri_fissi, 4);
        viewsWithIds.put(R.id.cl_asset_detail_numeri_fissi_anchor, 5);
        viewsWithIds.put(R.id.tv_company_asset_link_account_details, 6);
        viewsWithIds.put(R.id.iv_asset_detail_numeri_fissi_arrow, 7);
    }

    /**
     * Starts with every bit set, so it is nonzero from construction; the constructor's
     * invalidateAll then narrows it to 0x1, the only bit used here.
     */
    private long dirtyFlags = -1L;

    public AssetDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private AssetDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order, so each cast picks its slot
        // explicitly. A local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // bindings[0] is the root view. Its tag is cleared after mapping, and setRootTag then
        // attaches this binding to the root.
        this.bottomLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only has to clear the dirty bit;
        // afterwards hasPendingBindings reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
