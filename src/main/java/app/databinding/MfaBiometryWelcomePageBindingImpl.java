/*
 * Concrete binding for the biometry welcome page. mapBindings builds an 11-slot array, and the
 * private constructor casts the slots into MfaBiometryWelcomePageBinding's fields and keeps the
 * ConstraintLayout root. No variables or observed fields exist, so the binding cycle is one dirty
 * bit: invalidateAll sets it and requests a pass, and executeBindings clears it without touching
 * views. hasPendingBindings reports that bit, and setVariable returns true for any id.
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
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class MfaBiometryWelcomePageBindingImpl extends MfaBiometryWelcomePageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout id to an array slot. Slot 0 holds the root, and the ten ids take slots 1 to
     * 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.tabbar, 1);
        sViewsWithIds.put(R.id.mfa_biometry_welcome_page_container, 2);
        sViewsWithIds.put(R.id.bg_biometry_welcome_page, 3);
        sViewsWithIds.put(R.id.iv_biometry_welcome_page_logo, 4);
        sViewsWithIds.put(R.id.tv_biometry_welcome_page_title, 5);
        sViewsWithIds.put(R.id.iv_biometry_welcome_page_fingerprint, 6);
        sViewsWithIds.put(R.id.tv_biometry_middle_title, 7);
        sViewsWithIds.put(R.id.tv_biometry_middle_subtitle, 8);
        sViewsWithIds.put(R.id.btn_biometry_welcome_page_confirm, 9);
        sViewsWithIds.put(R.id.btn_biometry_welcome_page_cancel, 10);
    }

    /**
     * Root from slot 0, kept here because the base class has no field for it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * All bits set, so the binding is pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public MfaBiometryWelcomePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Requests 11 slots: the root plus ten ids.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

    private MfaBiometryWelcomePageBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // The casts are in base constructor order, not slot order. For example slot 3, the
        // background image, comes first, and slot 1, the tab bar, is cast only to View.
        super(bindingComponent, root, 0,
            (AppCompatImageView) bindings[3],
            (AppCompatTextView) bindings[10],
            (AppCompatTextView) bindings[9],
            (AppCompatImageView) bindings[6],
            (AppCompatImageView) bindings[4],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
            (View) bindings[1],
            (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[5]);

    this.rootLayout = (ConstraintLayout) bindings[0];

    // Clears the root's layout tag, since rootLayout already holds the view.
    this.rootLayout.setTag(null);

    // Tags the root view with this binding so the library can find it from the view.
    setRootTag(root);

    // Sets the dirty bit and asks for the first pass.
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so the flag is read consistently.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
    return true;
  }

  @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because no other bit is used.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // No observed fields, so no change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            @Nullable Object variable) {
        // The value is not stored, and true is returned for every id.
        boolean result = true;

    return result;
  }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Only resets the flags, because there are no expressions to write.
                this.mDirtyFlags = 0;
        }
    }
}
