/*
 * Concrete binding for a fingerprint settings row. It finds the description, icon, icon
 * description, toggle switch and activation text by id, hands them with the root ConstraintLayout
 * to ItemAppSettingsBiometricsBinding, and registers itself on the root view. The layout has no
 * binding expressions, so the only state after construction is a dirty flag. invalidateAll sets
 * that flag, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FingerprintSettingsBinding extends ItemAppSettingsBiometricsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 to 5 of the bindings array; slot 0 is reserved for the root.
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.fingerprint_settings_descr, 1);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.fingerprint_settings_icon, 2);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.fingerprint_settings_icon_descr, 3);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.fingerprint_permission_toggle, 4);
        sViewsWithIds.put(it.vodafone.myVodafoneBusiness.R.id.activate_fingerprint_txt, 5);
    }

    public FingerprintSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FingerprintSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list rather than slot order: the activation
        // text (slot 5), the switch (slot 4), the root (slot 0), then slots 1, 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.SwitchCompat) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the marker tag through the superclass field rootLayout; this class keeps no
        // private reference to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass, which for this layout only resets the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings
            // consistent when the two run on different threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
