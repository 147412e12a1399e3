/*
 * Binds a confirmation layout of two image views and three text views under a root. mapBindings
 * gathers six views, which the private constructor passes by slot to
 * DeleteAccountConfirmationBinding. The layout has no bound variables, so invalidateAll only marks
 * one dirty bit, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import it.vodafone.myVodafoneBusiness.R;

public class DeleteAccountConfirmationBinding2 extends DeleteAccountConfirmationBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the bindings indices below. For example, btn_go_to_home
        // lands in slot 5, which is cast to AppCompatTextView and passed as the first view
        // argument.
        sViewsWithIds.put(R.id.iv_delete_account_vodafone_logo, 1);
        sViewsWithIds.put(R.id.iv_delete_account_confirmation, 2);
        sViewsWithIds.put(R.id.tv_delete_account_confirmation_title, 3);
        sViewsWithIds.put(R.id.tv_delete_account_confirmation_body, 4);
        sViewsWithIds.put(R.id.btn_go_to_home, 5);
    }

    public DeleteAccountConfirmationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeleteAccountConfirmationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Only the container's tag is cleared. setRootTag then ties the root view to this binding,
        // and invalidateAll schedules the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The all-ones start value never survives construction, because invalidateAll in the
     * constructor sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
