/*
 * Binds a modal's summary text and action button to two fixed localized strings. There is no
 * variable: invalidateAll sets the only dirty bit, and executeBindings applies both texts when it
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.localization.TextBindings;
import resources.ViewIds;

public class UpgradeSummaryBinding extends ButtonTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is found by its view id rather than a binding tag and lands in binding
        // slot 3.
        sViewsWithIds.put(ViewIds.modal_title, 3);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView summaryText;
    // runtime
    private long mDirtyFlags = -1L;

    public UpgradeSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UpgradeSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 2 is the action button and slot 3 the id-mapped title, both handed to the base
        // class.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[3]);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        summaryText = (TextView) bindings[1];
        summaryText.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyFlagsAndOne = dirtyFlags & 1L;
        // Bit 1 comes only from invalidateAll, so the texts are rewritten only at construction or
        // on a full rebind.
        if (dirtyFlagsAndOne != 0) {
            TextBindings.setLocalizedText(summaryText, "device_upgrade_summary_step_total_cost_first_bill_why_modal_description", null);
            TextBindings.setLocalizedText(actionButton, "device_upgrade_summary_step_total_cost_first_bill_why_modal_button_title", null);
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (field count 0), so no change arrives here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without storing anything or setting a flag, so setting a
        // variable never causes a rebind.
        return true;
    }

}
