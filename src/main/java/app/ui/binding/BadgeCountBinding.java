/*
 * Shows the auto-payment day count of an AutoPaymentDaysUiItem as text, in bold when the item is
 * selected. setTextState sets bit 0 and requests a rebind, invalidateAll sets bit 1, and
 * executeBindings handles both through mask 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.payment2.AutoPaymentDaysUiItem;
import app.chips.ChipBar;
import resources.Indexes;

public class BadgeCountBinding extends TextOnlyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; the single slot is the tagged text view at index 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: textState, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public BadgeCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BadgeCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are declared, so field changes never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only textState is accepted; any other id returns false.
        if (Indexes.textState != variableId) {
            return false;
        }
        setTextState((AutoPaymentDaysUiItem) variable);
        return true;
    }

    @Override
    public void setTextState(AutoPaymentDaysUiItem textState) {
        this.textState = textState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.textState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AutoPaymentDaysUiItem textState = this.textState;
        // Defaults apply when textState is null: the text becomes "0" and bold is off. A selected
        // item with 14 days gives "14" in bold.
        int count = 0;
        boolean selected = false;
        String countText = null;
        if ((3 & dirtyFlags) != 0) {
            if (textState != null) {
                selected = textState.isSelected();
                count = textState.getAutoPackageDays();
            }
            // Computed even for a null item, so the view does not keep stale text after the item
            // is cleared.
            countText = Integer.toString(count);
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textView, countText);
            ChipBar.setBoldState(this.textView, selected);
        }
    }
}
