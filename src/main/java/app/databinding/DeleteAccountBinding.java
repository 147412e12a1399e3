/*
 * Binds the delete-account layout's views for direct access without binding any data. mapBindings
 * locates 26 views once, the root container through its binding tag and the other 25 by id, and
 * the constructor hands them to the superclass's fields. No LiveData is observed and no variable
 * is stored, so executeBindings only clears the dirty flags, and the binding has no pending work
 * after its first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class DeleteAccountBinding extends FragmentDeleteAccountBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps 25 view ids to slots 1 to 25. Slot 0 is absent here, so it must come from a binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding is pending until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.delete_account_body, 1);
        viewIds.put(R.id.iv_delete_account_close, 2);
        viewIds.put(R.id.delete_account_welcome_screen_container, 3);
        viewIds.put(R.id.tv_delete_account_welcome_screen_title, 4);
        viewIds.put(R.id.tv_delete_account_welcome_screen_subtitle, 5);
        viewIds.put(R.id.tv_delete_account_welcome_screen_body, 6);
        viewIds.put(R.id.cancel_btn, 7);
        viewIds.put(R.id.delete_btn, 8);
        viewIds.put(R.id.delete_account_otp_screen_container, 9);
        viewIds.put(R.id.tv_delete_account_otp_screen_title, 10);
        viewIds.put(R.id.tv_delete_account_otp_screen_body, 11);
        viewIds.put(R.id.tv_delete_account_otp_screen_email_label, 12);
        viewIds.put(R.id.tv_delete_account_otp_screen_email_value, 13);
        viewIds.put(R.id.cl_message_container, 14);
        viewIds.put(R.id.iv_message_image, 15);
        viewIds.put(R.id.tv_message_text, 16);
        viewIds.put(R.id.cl_delete_account_otp_screen_numbers, 17);
        viewIds.put(R.id.et_otp_1, 18);
        viewIds.put(R.id.et_otp_2, 19);
        viewIds.put(R.id.et_otp_3, 20);
        viewIds.put(R.id.et_otp_4, 21);
        viewIds.put(R.id.et_otp_5, 22);
        viewIds.put(R.id.et_otp_6, 23);
        viewIds.put(R.id.tv_delete_account_otp_screen_not_received, 24);
        viewIds.put(R.id.tv_delete_account_otp_screen_send_again, 25);
    }

    public DeleteAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers slot 0 plus the 25 id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewIds));
    }

    private DeleteAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange always
        // returning false. The casts follow the superclass's parameter order, not slot order:
        // bindings[7] comes first and bindings[0] fifth.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.widget.LinearLayout) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatEditText) bindings[18], (androidx.appcompat.widget.AppCompatEditText) bindings[19],
                (androidx.appcompat.widget.AppCompatEditText) bindings[20], (androidx.appcompat.widget.AppCompatEditText) bindings[21],
                (androidx.appcompat.widget.AppCompatEditText) bindings[22], (androidx.appcompat.widget.AppCompatEditText) bindings[23],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[24],
                (androidx.appcompat.widget.AppCompatTextView) bindings[25], (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[16]);
        // Clears detailLayout's view tag after mapping; no other view's tag is changed.
        detailLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no data to track apart from "never bound".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered, any notification is ignored and no rebind is requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, so a caller sees every variable as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to read or write, so clearing the flags is the whole pass, and it
            // leaves hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
