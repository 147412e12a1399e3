/*
 * Binds an AddOnCardState to the active add-on card. Changes are tracked as dirty flag bits, and
 * executeBindings writes only what those bits cover. setViewModel and changes to the model's
 * active add-on field each set a bit and request a rebind. executeBindings then snapshots and
 * clears the bits, registers the observed field again and updates the views. A click on the root
 * view goes through onItemClick to the model's click handler, together with the current active
 * add-on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import addons.AddOnsBindings;
import kotlin.jvm.functions.Function2;
import app.card.AddOnCardState;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import kotlin.Unit;
import app.widgets.WidgetBindings;
import resources.Indexes;
import resources.ViewIds;

public class AddonsActiveBinding extends CurrencyBinding2 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the addonIcon view id to slot 7 of the array that mapBindings fills, which is how that
     * view is found.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.addonIcon, 7);
    }
    // views
    private final ConstraintLayout mboundView0;
    // click callback
    private final View.OnClickListener mCallback4;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public AddonsActiveBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 slots, indices 0 to 7; slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddonsActiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (CurrencyTextCustomView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rightIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.currencyView.setTag(null);
        this.unitText.setTag(null);
        this.suffixText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced; 0x4 alone
            // still falls inside the 0x7 mask, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the active add-on ObservableField registered in
                // executeBindings; other ids are not observed.
                return onChangeItemState((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemState(androidx.databinding.ObservableField ItemState, int fieldId) {
        // Only a whole-object change of the field marks bit 0x1; returning true lets the base
        // class schedule a rebind, while false leaves the views untouched.
        if (fieldId == Indexes.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than Indexes.viewModel, so the caller can tell
        // the variable was not accepted.
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            setViewModel((AddOnCardState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AddOnCardState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddOnCardState viewModel = this.viewModel;
        long rebindFlags = dirtyFlags & 0x7L;
        int labelVisibility = 0;
        java.lang.String contentDescription;

        if (rebindFlags != 0) {
            androidx.databinding.ObservableField ItemState;
            if (viewModel != null) {
                ItemState = viewModel.getActiveAddOn();
            } else {
                ItemState = null;
            }
            // Registering slot 0 on each pass moves the change listener to the current model's
            // field, or drops it when the model or its field is null.
            updateRegistration(0, ItemState);
            if (ItemState != null) {
                android.support.v4.media.session.b_2.a(ItemState.get());
            }
            if (rebindFlags != 0) {
                dirtyFlags |= 0x8L;
            }
            contentDescription = "activeAddonItem" + (String) null;
            // The label and value views are hidden whenever any of the three bits is set; the
            // content description is built here and applied below.
            labelVisibility = View.GONE;
        } else {
            contentDescription = null;
        }
        if ((0x7L & dirtyFlags) != 0) {
            WidgetBindings.setImageWithOptions(this.rightIcon, null, null, null, null);
            this.labelText.setVisibility(labelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, null);
            this.valueText.setVisibility(labelVisibility);
            AddOnsBindings.bindCurrency(this.currencyView, 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suffixText, null);
            // content descriptions are only set from API level 4 on
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescription);
            }
        }
        // 0x4 is only set by invalidateAll(), so these are bound once
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
            TextBindings.setLocalizedText(this.labelText, "addons_active", null);
        }
        }
    @Override
    public final void onItemClick(int callbackId, View callbackArg)  {
        // localize variables for thread safety
        AddOnCardState viewModel = this.viewModel;
        // Nothing happens unless the model, its click handler and its active add-on field are all
        // present; the handler gets the clicked view and the field's current value.
        if (viewModel != null) {
            Function2 viewModelClickHandler = viewModel.getClickHandler();
            if (viewModelClickHandler != null) {
                androidx.databinding.ObservableField viewModelActiveAddOn = viewModel.getActiveAddOn();
                if (viewModelActiveAddOn != null) {
                    android.support.v4.media.session.b_2.a(viewModelActiveAddOn.get());
                    Unit result = (Unit) viewModelClickHandler.invoke(callbackArg, viewModelActiveAddOn.get());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
