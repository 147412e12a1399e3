/*
 * Binds one label/value row of company asset data. It maps a LinearLayoutCompat root and two text
 * views and passes them to CompanyManagementAssetDataBinding. No variables or expressions are
 * bound, so the binding cycle only raises and clears a single pending flag. The text of both views
 * has to be set elsewhere through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class CompanyAssetDataItemBinding extends CompanyManagementAssetDataBinding {

    // include
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Label and value take slots 1 and 2, and slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_company_asset_data_item_label, 1);
        sViewsWithIds.put(R.id.tv_company_asset_data_item_value, 2);
    }


    public CompanyAssetDataItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots in total: the root, the label and the value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CompanyAssetDataItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself and goes to the parent as dataLayout. That is why this class
        // needs no separate root field, unlike bindings whose parent does not hold the root.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]
        );
        // Clears the tag on the root row after its views have been mapped.
        this.dataLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 ("invalidate all") is used here. hasPendingBindings stays true until
            // executeBindings resets the flags to zero.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change is never reported and never triggers a
        // rebind.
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
