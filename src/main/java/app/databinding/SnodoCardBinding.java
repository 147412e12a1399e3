/*
 * Concrete binding for a card layout. It finds the title, card, description, a divider, an anchor
 * ConstraintLayout, an action label and an arrow icon by id, and hands them with the root
 * ConstraintLayout to ItemHubBinding in that class's parameter order. It then tags the root with
 * this binding and schedules a pass. There are no binding expressions, so the dirty flag only
 * tells whether a pass is pending, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SnodoCardBinding extends ItemHubBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 hold the id-mapped views and slot 0 holds the root, so mapBindings is asked
        // for 8 entries.
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.snodo_title, 1);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.snodo_card, 2);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.snodo_description, 3);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.divider_asset_detail_link_account, 4);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.cl_asset_detail_link_account_anchor, 5);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.snodo_action_label, 6);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.snodo_arrow, 7);
    }

    public SnodoCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SnodoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: slot 5 (anchor), 4 (divider), 6 (action
        // label), 7 (arrow), 2 (card), 0 (root), 3 (description), 1 (title). Slots 5 and 0 are
        // both ConstraintLayouts, so swapping them would compile and mix up the root and the
        // anchor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.view.View) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7], (com.google.android.material.card.MaterialCardView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.widget.TextView) bindings[1]
            );
        // Clears the marker tag through the superclass field contentContainer; no private root
        // field is kept here.
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules executeBindings through the base class.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed object exists to report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
