/*
 * Binds the company management screen, a NestedScrollView that holds cards for assets, devices,
 * invoices and validator users. It maps 24 child ids plus the root and passes all 25 views to
 * AssetDetailBinding4 as typed fields (containers, dividers, arrows, three RecyclerViews and text
 * views). No variables or expressions are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single pending bit. Filling the lists and texts is
 * left to whatever holds this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public class CompanyManagementBinding extends AssetDetailBinding4 {

    // include
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids are numbered 1 to 24 in layout order, and slot 0 is kept for the root scroll view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.company_management_container, 1);
        sViewsWithIds.put(R.id.company_management_assets_container, 2);
        sViewsWithIds.put(R.id.cl_company_management_asset_detail, 3);
        sViewsWithIds.put(R.id.tv_company_management_assets_title, 4);
        sViewsWithIds.put(R.id.iv_company_management_assets_arrow, 5);
        sViewsWithIds.put(R.id.divider_company_management_assets, 6);
        sViewsWithIds.put(R.id.rv_company_management_assets, 7);
        sViewsWithIds.put(R.id.cl_company_management_devices, 8);
        sViewsWithIds.put(R.id.divider_company_management_devices, 9);
        sViewsWithIds.put(R.id.tv_company_management_devices_title, 10);
        sViewsWithIds.put(R.id.tv_company_management_devices_subtitle, 11);
        sViewsWithIds.put(R.id.iv_company_management_devices_arrow, 12);
        sViewsWithIds.put(R.id.tv_company_management_invoice_label, 13);
        sViewsWithIds.put(R.id.company_management_invoice_container, 14);
        sViewsWithIds.put(R.id.tv_company_management_invoice_title, 15);
        sViewsWithIds.put(R.id.tv_company_management_invoice_value, 16);
        sViewsWithIds.put(R.id.tv_company_management_invoice_date, 17);
        sViewsWithIds.put(R.id.divider_company_management_invoice, 18);
        sViewsWithIds.put(R.id.rv_company_management_invoices, 19);
        sViewsWithIds.put(R.id.tv_company_management_validator_users, 20);
        sViewsWithIds.put(R.id.company_management_validator_users_container, 21);
        sViewsWithIds.put(R.id.tv_validator_users_title, 22);
        sViewsWithIds.put(R.id.divider_company_management_validator_users, 23);
        sViewsWithIds.put(R.id.rv_company_management_validator_users, 24);
    }


    public CompanyManagementBinding(DataBindingComponent bindingComponent, View root) {
        // 25 slots, one for the root and one for each of the 24 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private CompanyManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the slot order. For
        // example the asset detail layout (slot 3) comes first and the root scroll view (slot 0)
        // comes sixth. Any change to the layout ids must keep each cast matched to the right
        // parameter.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[8], (MaterialCardView) bindings[2], (LinearLayoutCompat) bindings[1], (MaterialCardView) bindings[14], (NestedScrollView) bindings[0], (MaterialCardView) bindings[21], (View) bindings[6], (View) bindings[9], (View) bindings[18], (View) bindings[23], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[12], (RecyclerView) bindings[7], (RecyclerView) bindings[19], (RecyclerView) bindings[24], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[22]
        );
        // The root is reached through the inherited scrollView field, and its tag is cleared after
        // mapping.
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the "invalidate all" bit, dropping the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed. The read is inside the lock because
            // other threads may set the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id counts as accepted and is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. No view in this layout depends on an expression.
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
