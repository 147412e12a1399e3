/*
 * Binds an IxneBex screen, a NestedScrollView holding a titled body with an accept/not-accept
 * RadioGroup, a message, an ExpandableView info section, dividers, guidelines and an OK text.
 * Thirteen child views are mapped by id and passed to ExpandableRadioBinding, and the root scroll
 * view is kept locally. No variables or expressions are bound, so the binding cycle only sets and
 * clears one pending bit. Radio selection and button handling are not wired in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.utils.view.ExpandableView;

public class IxneBexBinding extends ExpandableRadioBinding {

    // views
    private final NestedScrollView mboundView0;

    // include
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids take slots 1 to 13 in layout order, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.startGuide, 1);
        sViewsWithIds.put(R.id.endGuide, 2);
        sViewsWithIds.put(R.id.net_perform_title, 3);
        sViewsWithIds.put(R.id.net_perform_body_container, 4);
        sViewsWithIds.put(R.id.net_perform_body_title, 5);
        sViewsWithIds.put(R.id.net_perform_radio_group, 6);
        sViewsWithIds.put(R.id.accept_radio_button, 7);
        sViewsWithIds.put(R.id.not_accept_radio_button, 8);
        sViewsWithIds.put(R.id.first_divider, 9);
        sViewsWithIds.put(R.id.net_perform_body_message, 10);
        sViewsWithIds.put(R.id.second_divider, 11);
        sViewsWithIds.put(R.id.net_perform_expandable_info, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }


    public IxneBexBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots, one for the root and one for each of the 13 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private IxneBexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, which sorts views by field name rather
        // than by slot. For example the accept button (slot 7) comes first and the start guideline
        // (slot 1) comes last, so every cast must stay paired with its parameter.
        super(bindingComponent, root, 0
                , (AppCompatRadioButton) bindings[7], (AppCompatTextView) bindings[13], (Guideline) bindings[2], (View) bindings[9], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5], (ExpandableView) bindings[12], (RadioGroup) bindings[6], (AppCompatTextView) bindings[3], (AppCompatRadioButton) bindings[8], (View) bindings[11], (Guideline) bindings[1]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The parent does not receive the root scroll view, so it is kept here and its tag is
        // cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts from the "invalidate all" bit alone, so hasPendingBindings is true until the
            // first executeBindings.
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
        // No variables exist, so each id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag. No view text or state is set from here.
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
