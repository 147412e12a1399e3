/*
 * Binds one address row: a view model supplies the formatted address shown in the third line, and
 * the other texts are fixed localized keys set once per full rebind. Setting the model or
 * invalidating ORs a bit into mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits under the lock and updates only the views those bits cover. Two click
 * listeners created in the constructor route edit and delete taps back into onItemClick, which
 * forwards them to the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import address.AddressViewModel;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;

public class AddressItemBinding extends ItemDetailsBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon's view id to slot 7 of the bindings array; slots 0 to 6 are found through the
     * binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: itemDetails, bit 1: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener editClickListener;

    static {
        sViewsWithIds.put(ViewIds.addressIcon, 7);
    }

    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the six bound views at 1 to 6 and the icon at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.addressLine3.setTag(null);
        this.addressLine2.setTag(null);
        this.hintText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.addressLine1.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the values onItemClick branches on to tell edit from delete.
        this.deleteClickListener = new ClickListener(this, 2);
        this.editClickListener = new ClickListener(this, 1);
        // Replaces the -1 all-bits start value with the full-rebind bit alone, so the first pass
        // sets every view.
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
            // Assigns rather than ORs: bit 1 is inside mask 3, so executeBindings refreshes the
            // address as well as the static texts, and bit 0 need not be kept.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observable slots, so no field change ever marks this binding
        // dirty.
        return false;
    }

    // 1 = edit button, 2 = delete button
    @Override
    public final void onItemClick(int position, View object) {
        // Edit taps reach showLoading and delete taps reach showSuccess on the model; with no
        // model set, or with any other position, the tap is ignored.
        if (position != 1) {
            if (position == 2) {
                AddressViewModel addressViewModel = this.itemDetails;
                if (addressViewModel != null) {
                    addressViewModel.showSuccess();
                    return;
                }
                return;
            }
            return;
        }
        AddressViewModel addressViewModel2 = this.itemDetails;
        if (addressViewModel2 != null) {
            addressViewModel2.showLoading();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the model variable id is accepted; returning false tells the caller this layout has
        // no such variable.
        if (Indexes.model != variableId) {
            return false;
        }
        setItemDetails((AddressViewModel) variable);
        return true;
    }

    @Override
    public void setItemDetails(AddressViewModel itemDetails) {
        this.itemDetails = itemDetails;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // notifyPropertyChanged tells observers the model changed; requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock, so a bit set by a setter during this
            // pass survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressViewModel addressViewModel = this.itemDetails;
        String address = null;
        // Mask 3 covers bit 0 (new model) and bit 1 (full rebind); a null model leaves address
        // null, which clears the third line.
        if ((3 & dirtyFlags) != 0) {
            if (addressViewModel != null) {
                address = addressViewModel.formatAddress();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.addressLine3, address);
        }
        // Only a full rebind reapplies the localized texts and the listeners, because none of them
        // depend on the model.
        if ((dirtyFlags & 2) != 0) {
            TextBindings.setLocalizedText(this.addressLine2, "my_address_current_subtitle", null);
            TextBindings.setLocalizedText(this.hintText, "my_address_current_title", null);
            this.valueText.setOnClickListener(this.deleteClickListener);
            TextBindings.setLocalizedText(this.valueText, "my_address_delete_button_title", null);
            this.labelText.setOnClickListener(this.editClickListener);
            TextBindings.setLocalizedText(this.labelText, "my_address_edit_button_title", null);
            TextBindings.setLocalizedText(this.addressLine1, "my_address_correspondence_title", null);
        }
    }
}
