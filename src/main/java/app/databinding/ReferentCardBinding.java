/*
 * Binding for an account referent card that has no variables and no observed data: the constructor
 * locates eight views, passes seven of them to the base class and keeps the root. Its bind pass
 * only clears the dirty flag, so the label, divider, surname and name texts keep whatever the
 * layout or calling code puts in them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public class ReferentCardBinding extends ManageAccountReferentBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, found by its tag; indices 1 to 7 come from these ids, giving the 8
        // passed to mapBindings. The casts in the constructor follow these indices, not the order
        // of the puts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_referent_container, 1);
        sViewsWithIds.put(R.id.tv_referent_label, 2);
        sViewsWithIds.put(R.id.expandable_view_divider, 3);
        sViewsWithIds.put(R.id.tv_referent_surname_label, 4);
        sViewsWithIds.put(R.id.tv_referent_surname_value, 5);
        sViewsWithIds.put(R.id.tv_referent_name_label, 6);
        sViewsWithIds.put(R.id.tv_referent_name_value, 7);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ReferentCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReferentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (View) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit only makes hasPendingBindings report true until the first
            // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
