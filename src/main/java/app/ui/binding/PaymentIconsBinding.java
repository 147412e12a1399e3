/*
 * Looks up the payment icon views and a guideline of a static layout, passes them to
 * IconGridBinding, and binds no data after that. The constructor fills the view array through
 * mapBindings, hands its slots to the superclass, and then invalidates. The one dirty bit that
 * invalidateAll sets is what hasPendingBindings reports until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

/**
 * Binds no variables and observes no fields. Its only state is bit 0x1, the full rebind set by
 * invalidateAll().
 */
public class PaymentIconsBinding extends IconGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is the root and
     * is not listed here, so the 12 passed to mapBindings must stay one larger than the highest
     * slot, 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.icon_payment_method_pay_by_link, 1);
        sViewsWithIds.put(ViewIds.icon_payment_method_paypal, 2);
        sViewsWithIds.put(ViewIds.icon_payment_method_mastercard, 3);
        sViewsWithIds.put(ViewIds.icon_payment_method_maestro, 4);
        sViewsWithIds.put(ViewIds.icon_payment_method_klarna, 5);
        sViewsWithIds.put(ViewIds.icon_payment_method_google_wallet, 6);
        sViewsWithIds.put(ViewIds.icon_payment_method_google_pay, 7);
        sViewsWithIds.put(ViewIds.icon_payment_method_cashplus_auf_rechnung, 8);
        sViewsWithIds.put(ViewIds.icon_payment_method_cartasi, 9);
        sViewsWithIds.put(ViewIds.guideline_icons, 10);
        sViewsWithIds.put(ViewIds.icon_payment_method_apple_pay, 11);
    }
    private final LinearLayout rootLayout6;
    /**
     * -1 marks every bit as pending until the constructor's invalidateAll() narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PaymentIconsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PaymentIconsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not by slot
        // number, so slot 11 goes first and slot 10 goes last. The 0 is the number of observable
        // slots, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[10]
        );
        this.rootLayout6 = (LinearLayout) bindings[0];
        this.rootLayout6.setTag(null);
        // Attaches this binding to the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override
    public void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {
        // Only stores the manager in the inherited field. No dirty bit is set and no rebind is
        // requested.
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so a change can never arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
