/*
 * Maps a manage-account screen of 47 views to the parent's fields without binding any data: there
 * are no variables, observed fields or includes. The static table assigns slots 1 to 46 by view
 * id, and slot 0 is the root scroll view. The constructor passes each slot to the parent, cast to
 * its view type. The dirty flag only records that a rebind was requested, and executing the rebind
 * clears the flag without writing text or state into any view.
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

public class ManageAccountBinding extends FragmentManageAccountBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // Each id maps to its slot in the bindings array, and this order fixes the indices that
        // the constructor reads back.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container_manage_account, 1);
        sViewsWithIds.put(R.id.card_faq_container, 2);
        sViewsWithIds.put(R.id.tv_registration_profile_label, 3);
        sViewsWithIds.put(R.id.tv_registration_profile_value, 4);
        sViewsWithIds.put(R.id.div_registration_profile, 5);
        sViewsWithIds.put(R.id.registration_profile_fixed_layout, 6);
        sViewsWithIds.put(R.id.tv_registration_profile_expandable_label, 7);
        sViewsWithIds.put(R.id.tv_registration_profile_expandable_arrow, 8);
        sViewsWithIds.put(R.id.cl_registration_profile_hideable, 9);
        sViewsWithIds.put(R.id.tv_registration_profile_hideable_text, 10);
        sViewsWithIds.put(R.id.card_account_info_container, 11);
        sViewsWithIds.put(R.id.manage_account_info_title, 12);
        sViewsWithIds.put(R.id.view_divider_account_info, 13);
        sViewsWithIds.put(R.id.manage_account_client_code_label, 14);
        sViewsWithIds.put(R.id.manage_account_client_code_value, 15);
        sViewsWithIds.put(R.id.manage_account_username_label, 16);
        sViewsWithIds.put(R.id.manage_account_username_value, 17);
        sViewsWithIds.put(R.id.manage_account_numbers_label, 18);
        sViewsWithIds.put(R.id.manage_account_numbers_value, 19);
        sViewsWithIds.put(R.id.manage_account_email_label, 20);
        sViewsWithIds.put(R.id.manage_account_email_value, 21);
        sViewsWithIds.put(R.id.manage_account_payment_method_label, 22);
        sViewsWithIds.put(R.id.manage_account_payment_method_value, 23);
        sViewsWithIds.put(R.id.cl_manage_account_referent_container, 24);
        sViewsWithIds.put(R.id.manage_account_referent_title, 25);
        sViewsWithIds.put(R.id.manage_account_referent_body, 26);
        sViewsWithIds.put(R.id.rv_manage_account_referent, 27);
        sViewsWithIds.put(R.id.manage_account_handlenumbers_container, 28);
        sViewsWithIds.put(R.id.manage_account_handle_numbers_title, 29);
        sViewsWithIds.put(R.id.view_divider_handle_numbers, 30);
        sViewsWithIds.put(R.id.manage_account_handle_numbers_body, 31);
        sViewsWithIds.put(R.id.manage_account_handle_numbers_btn, 32);
        sViewsWithIds.put(R.id.manage_account_biometric_container, 33);
        sViewsWithIds.put(R.id.manage_account_biometric_title, 34);
        sViewsWithIds.put(R.id.view_divider_biometric, 35);
        sViewsWithIds.put(R.id.manage_account_biometric_body, 36);
        sViewsWithIds.put(R.id.manage_account_biometric_switch_label, 37);
        sViewsWithIds.put(R.id.switch_manage_account_biometric, 38);
        sViewsWithIds.put(R.id.manage_account_deleteaccount_container, 39);
        sViewsWithIds.put(R.id.manage_account_deleteaccount_title, 40);
        sViewsWithIds.put(R.id.view_divider_deleteaccount, 41);
        sViewsWithIds.put(R.id.manage_account_deleteaccount_subtitle, 42);
        sViewsWithIds.put(R.id.manage_account_deleteaccount_body, 43);
        sViewsWithIds.put(R.id.manage_account_deleteaccount_btn, 44);
        sViewsWithIds.put(R.id.manage_account_faq_title, 45);
        sViewsWithIds.put(R.id.rv_manage_account_faq, 46);
    }

    public ManageAccountBinding(DataBindingComponent bindingComponent, View root) {
        // 47 is the slot count: the root at 0 plus the 46 ids above. Adding a view to the table
        // means raising this count and passing the new slot to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private ManageAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the parent constructor's parameter order, not
        // slot order, so each index must match the id put at that index in the static block; for
        // example, slot 11 (card_account_info_container) comes first and slot 2
        // (card_faq_container) second.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[11], (MaterialCardView) bindings[2], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[9], (LinearLayoutCompat) bindings[1], (View) bindings[5], (AppCompatTextView) bindings[36], (MaterialCardView) bindings[33], (AppCompatTextView) bindings[37], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[44], (MaterialCardView) bindings[39], (AppCompatTextView) bindings[42], (AppCompatTextView) bindings[40], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[29], (MaterialCardView) bindings[28], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[25], (NestedScrollView) bindings[0], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (ConstraintLayout) bindings[6], (RecyclerView) bindings[46], (RecyclerView) bindings[27], (AppCompatImageView) bindings[38], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[13], (View) bindings[35], (View) bindings[41], (View) bindings[30]);
        // The root is the only view found by tag rather than by id, so its tag is cleared after
        // mapping.
        this.scrollContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing else sets flags.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and dropped, because the layout declares none.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Resetting to 0 makes hasPendingBindings report
            // false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
