/*
 * Binds a two-option list screen whose title, list and option states are all given null values,
 * plus two localized option titles that take clicks. Three live data slots feed bits 1, 2 and 4,
 * the view model setter sets bit 8, and invalidateAll sets bit 16. executeBindings unregisters the
 * live data slots and reapplies the null values and listeners for whichever bits changed.
 * onFieldChange maps a slot's change back to its bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chips.ChipBar;
import app.dashboard3.CheckBindings;
import listeners.ClickListener;
import app.localization.TextBindings;
import app.payment2.BindingTextAdapters;
import app.payment2.PaymentViewModel;
import resources.Indexes;

public class DataOccurrenceBinding extends TwoTextListBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstOptionClickListener;
    @Nullable
    private final View.OnClickListener secondOptionClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public DataOccurrenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DataOccurrenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 3 reserves three observable slots, used by updateLiveDataRegistration with ids 0 to
        // 2 and routed back through onFieldChange.
        super(bindingComponent, root, 3, (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]);
        titleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleText.setTag(null);
        itemList.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // Both listeners are built before invalidateAll so the first pass can attach them; each
        // carries its own id, 1 or 2.
        firstOptionClickListener = new ClickListener(this, 1);
        secondOptionClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits of mDirtyFlags: 1, 2 and 4 for live data slots 0 to 2, 8 for setOccurrenceItem, 16
        // for a full rebind.
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock keeps bits set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no item is bound, so every live data slot is unregistered
        if ((dirtyFlags & 0x1fL) != 0) {
            // Masks 0x19, 0x1a and 0x1c are 16|8 plus the slot's own bit, so a slot is
            // re-registered on a full rebind, a view model change, or its own change.
            if ((dirtyFlags & 0x19L) != 0) {
                updateLiveDataRegistration(0, null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                updateLiveDataRegistration(1, null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                updateLiveDataRegistration(2, null);
            }
        }
        // 0x18 = 16|8: the title depends only on the view model bit and a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(titleText, null);
        }
        // Only a full rebind attaches the listeners and localized titles; later passes leave them
        // as they are.
        if ((dirtyFlags & 0x10L) != 0) {
            subtitleText.setOnClickListener(firstOptionClickListener);
            TextBindings.setLocalizedText(subtitleText, "add_data_occurrence_first_option_title", null);
            footerText.setOnClickListener(secondOptionClickListener);
            TextBindings.setLocalizedText(footerText, "add_data_occurrence_second_option_title", null);
        }
        // Example: onSecondDataChanged sets bit 2; 2 & 0x1a = 2, so the subtitle state is
        // reapplied, while 2 & 0x19 and 2 & 0x1c are 0.
        if ((dirtyFlags & 0x1aL) != 0) {
            ChipBar.setSelectedState(subtitleText, null);
            CheckBindings.setBold(subtitleText, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingTextAdapters.bindText(itemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ChipBar.setSelectedState(footerText, null);
            CheckBindings.setBold(footerText, null);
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
            // Replaces the flags with 16 alone, which is in every mask tested in executeBindings.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other id
        // returns false and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onFirstDataChanged((LiveData) object, fieldId);
            case 1:
                return onSecondDataChanged((LiveData) object, fieldId);
            case 2:
                return onThirdDataChanged((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFirstDataChanged(LiveData data, int fieldId) {
        // Only the _all field id marks the slot dirty; returning true tells the base class a
        // rebind is needed.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondDataChanged(LiveData data, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdDataChanged(LiveData data, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, @Nullable View view) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id; a value that is not a PaymentViewModel fails at the
        // cast.
        if (Indexes.viewModel == variableId) setOccurrenceItem((PaymentViewModel) variable);
        else variableSet = false;

        return variableSet;

    }

    public void setOccurrenceItem(@Nullable PaymentViewModel occurrenceItem) {
        // The model itself is not kept; bit 8 only reruns the blocks whose masks include it.
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

}
