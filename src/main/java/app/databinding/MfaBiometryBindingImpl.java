/*
 * Binds a fragment layout that has no variables and no observed data. The constructor maps 15
 * views into the base-class fields: the root and 14 views found by id. The other methods only keep
 * the dirty-flag bookkeeping the data-binding runtime expects, and no pass ever writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class MfaBiometryBindingImpl extends FragmentMfaBiometryActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 14 in the bindings array that mapBindings fills.
        // Slot 0 is always the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mfa_activate_biometry_body, 1);
        sViewsWithIds.put(R.id.mfa_activate_biometry_screen_container, 2);
        sViewsWithIds.put(R.id.tv_mfa_activate_biometry_title, 3);
        sViewsWithIds.put(R.id.tv_mfa_activate_biometry_description, 4);
        sViewsWithIds.put(R.id.tv_mfa_activate_biometry_sub_description, 5);
        sViewsWithIds.put(R.id.btn_mfa_activate_biometry_confirm, 6);
        sViewsWithIds.put(R.id.btn_mfa_activate_remind_me, 7);
        sViewsWithIds.put(R.id.btn_mfa_activate_biometry_cancel, 8);
        sViewsWithIds.put(R.id.mfa_typ_screen_container, 9);
        sViewsWithIds.put(R.id.tv_mfa_typ_title, 10);
        sViewsWithIds.put(R.id.iv_mfa_typ, 11);
        sViewsWithIds.put(R.id.tv_mfa_typ_subtitle, 12);
        sViewsWithIds.put(R.id.tv_mfa_typ_description, 13);
        sViewsWithIds.put(R.id.btn_mfa_typ_close, 14);
    }

    /**
     * Starting at -1 marks every bit as pending. The constructor's invalidateAll call then narrows
     * it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public MfaBiometryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers the root plus the 14 views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MfaBiometryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the base
        // constructor's parameter order, not slot order, so slot 8 comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.secondCard.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run once and cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was ever registered for observation, so no field change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the pending bits.
            mDirtyFlags = 0;
        }
    }
}
