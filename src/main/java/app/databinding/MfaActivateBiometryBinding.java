/*
 * Binds the biometry activation layout's views into the superclass fields. The layout declares no
 * variables or expressions, so the binding pass only clears the dirty flag. mapBindings fills nine
 * slots: slot 0 is the root, and slots 1 to 8 come from the id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class MfaActivateBiometryBinding extends MfaBiometryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mfa_info_biometry_body, 1);
        sViewsWithIds.put(R.id.mfa_activate_biometry_screen_container, 2);
        sViewsWithIds.put(R.id.tv_mfa_activate_biometry_title, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.tv_mfa_activate_biometry_description, 5);
        sViewsWithIds.put(R.id.tv_mfa_activate_biometry_description_below, 6);
        sViewsWithIds.put(R.id.btn_mfa_info_ok, 7);
        sViewsWithIds.put(R.id.btn_mfa_info_cancel, 8);
    }

    private long dirtyFlags = -1L;

    public MfaActivateBiometryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MfaActivateBiometryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, matching onFieldChange, which returns false for every
        // id.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clears the binding tag that mapBindings read; setRootTag then stores this binding on
        // root so it can be found from the view.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It marks the binding as pending until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId yields true and nothing is stored, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
