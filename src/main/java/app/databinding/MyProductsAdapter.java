/*
 * Binds a list item to a BrivaNorViewModel: the title text comes from getTitle, the clickable
 * container is shown or hidden by the Boolean LiveData from getCompanyEvent, and a click calls
 * onRefreshCompany. Setting the view model raises bit 0x2, a change in the observed LiveData
 * raises 0x1 through onFieldChange, and 0x4 means a full bind. executeBindings re-reads only what
 * the set bits require and re-registers the LiveData observer on each pass, so swapping view
 * models moves the observer to the new LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.events.BrivaNorState;
import app.zenrabex.BrivaNorViewModel;
import ui.binding.ViewAdaptersKt;

public class MyProductsAdapter extends ListItemBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds all three views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout3;
    // view listeners
    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags = -1;

    public MyProductsAdapter(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyProductsAdapter(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full bind: attaches the click listener and recomputes the title and visibility.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (137 == variableId) {
            setActionViewModel((BrivaNorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers nothing itself; the view model's LiveData is looked up and observed during the
     * next executeBindings.
     */
    public void setActionViewModel(BrivaNorViewModel ActionViewModel) {
        this.mActionViewModel = ActionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeCtaItem((BrivaNorState) object, fieldId);
        }
        return false;
    }


    /**
     * Slot 0 holds the companyEvent LiveData registered in executeBindings; only fieldId 0 marks
     * it dirty.
     */
    private boolean onChangeCtaItem(BrivaNorState CtaItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // actionViewModel
        BrivaNorViewModel actionViewModel = mActionViewModel;
        // actionViewModel != null

                if (actionViewModel != null) {
                    // actionViewModel.onRefreshCompany()
                    actionViewModel.onRefreshCompany();
                }

    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrivaNorViewModel actionViewModel = mActionViewModel;
        LiveData<Boolean> companyEvent = null;
        Boolean companyEventGet = null;
        String titletext = null;
        int visibilityFromCompanyEvent = 0;
        boolean companyEventGetBoolean = false;

        // Any of the three bits requires re-reading the LiveData, because a new view model may
        // carry a different one.
        if ((dirtyFlags & 0x7L) != 0) {
                // The title depends only on the view model, so a LiveData change alone skips it:
                // 0x1 & 0x6 is 0.
                if((dirtyFlags & 0x6L) != 0) {

                        if (actionViewModel != null) {
                            // read actionViewModel.getTitle()
                            titletext = actionViewModel.getTitle();
                        }
                }
                if (actionViewModel != null) {
                    // read actionViewModel.getCompanyEvent()
                    companyEvent = actionViewModel.getCompanyEvent();
                }

                // Re-registering slot 0 with the current LiveData drops the observer on any
                // previous one; with a null LiveData the slot is left empty.
                updateLiveDataRegistration(0, companyEvent);


                if (companyEvent != null) {
                    // read CompanyEvent.getValue()
                    companyEventGet = companyEvent.getValue();
                }

                // read safeUnbox(CompanyEvent.getValue())
                companyEventGetBoolean = ViewDataBinding.safeUnbox(companyEventGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(companyEventGetBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read safeUnbox(CompanyEvent.getValue()) ? View.VISIBLE : View.GONE
                visibilityFromCompanyEvent = ViewDataBinding.safeUnbox(companyEventGet) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on a full bind, so the listener is attached once rather than on every change.
            ViewAdaptersKt.setDebouncedClickListener(this.root, mClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.root.setVisibility(visibilityFromCompanyEvent);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model titletext stays null and is passed as is.
            TextViewBindingAdapter.setText(this.titleText, titletext);
        }
    }
}
