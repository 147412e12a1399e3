/*
 * Binds a change-password form in a nested scroll view: a title, an error text and three password
 * fields, all driven by seven LiveData values of a ChangePasswordViewModel. Each observed LiveData
 * owns one dirty bit from 0x1 to 0x40, the view model owns 0x80, and full invalidation owns 0x100.
 * onFieldChange and setViewModel set those bits, and executeBindings rereads and reapplies only
 * the properties whose own bit, or 0x80 or 0x100, is set. Clicking the title calls onClick through
 * a ClickHandler, which resets the view model's events.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import login.ChangePasswordViewModel;
import ui.binding.ViewAdaptersKt;

public class PasswordFormBinding extends PasswordFormBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 carry binding expressions and are found by tag, so only the plain views
        // appear in this table. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.form_container, 8);
        sViewsWithIds.put(R.id.guidelineInnerStart, 9);
        sViewsWithIds.put(R.id.guidelineInnerEnd, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Starting with every bit set makes hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PasswordFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PasswordFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per observed LiveData. Their slot numbers match the
        // onFieldChange cases and the registrations in executeBindings.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (it.vodafone.myVodafoneBusiness.ui.view.PasswordEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (it.vodafone.myVodafoneBusiness.ui.view.PasswordEditText) bindings[3]
            , (it.vodafone.myVodafoneBusiness.ui.view.PasswordEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find the bound views and the root.
        this.titleView.setTag(null);
        this.passwordField.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.newPasswordField.setTag(null);
        this.confirmPasswordField.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the first pass (bit 0x100) can attach it
        // to the title. The 1 is the source id that ClickHandler passes back to onClick.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the invalidate-all bit. Every 0x1xx mask below includes it, so a full
            // rebind rereads all seven values and reattaches the click listener.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int lineNumber, Object variable, int fieldId) {
        // Case numbers are local field slots. For example, a new value on slot 1, the
        // confirm-helper LiveData, sets bit 0x2 and makes the next pass refresh only that helper.
        switch (lineNumber) {
            case 0 :
                return onChangeViewModelNewPasswordHint((androidx.lifecycle.LiveData) variable, fieldId);
            case 1 :
                return onChangeViewModelConfirmHelper((androidx.lifecycle.LiveData) variable, fieldId);
            case 2 :
                return onChangeViewModelConfirmHint((androidx.lifecycle.LiveData) variable, fieldId);
            case 3 :
                return onChangeViewModelTempPasswordHelper((androidx.lifecycle.LiveData) variable, fieldId);
            case 4 :
                return onChangeViewModelNewPasswordHelper((androidx.lifecycle.LiveData) variable, fieldId);
            case 5 :
                return onChangeViewModelTempPasswordHint((androidx.lifecycle.LiveData) variable, fieldId);
            case 6 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordHint(androidx.lifecycle.LiveData ViewModelNewPasswordHint, int fieldId) {
        // Only field id 0, a change in the LiveData's value, marks the property dirty; returning
        // true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmHelper(androidx.lifecycle.LiveData ViewModelConfirmHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmHint(androidx.lifecycle.LiveData ViewModelConfirmHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempPasswordHelper(androidx.lifecycle.LiveData ViewModelTempPasswordHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordHelper(androidx.lifecycle.LiveData ViewModelNewPasswordHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempPasswordHint(androidx.lifecycle.LiveData ViewModelTempPasswordHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs when the title is clicked. With a single listener, neither sourceId nor the view is
     * read.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // The field was read once into a local, so the null check and the call see the same
            // model. With no view model the click does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


            viewModel.resetEvents();
            }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 137 is the view model's binding id. Other ids return false so the caller knows this
        // layout has no such variable.
        if (137 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
        @Override
        public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x80 is part of every property mask, so a new view model makes the next pass
                // call all seven getters again.
                mDirtyFlags |= 0x80L;
            }
            // Property-change callbacks on this binding hear of the new variable; requestRebind
            // then schedules executeBindings.
            notifyPropertyChanged(137);
            super.requestRebind();
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        ChangePasswordViewModel viewModel = mViewModel;
        // values
        SpannableString viewModelSubtitleValue = null;
        java.lang.String viewModelNewPasswordHintValue = null;
        java.lang.String viewModelConfirmHelperValue = null;
        java.lang.String viewModelConfirmHintValue = null;
        java.lang.String viewModelTempPasswordHelperValue = null;
        java.lang.String viewModelNewPasswordHelperValue = null;
        java.lang.String viewModelTempPasswordHintValue = null;

        // 0x1ff is the union of all nine bits; if none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: only the new-password hint emitted, so dirtyFlags is 0x1. Then 0x1 & 0x181
            // is nonzero and this block runs, while every other mask (0x182, 0x184, 0x188, 0x190,
            // 0x1a0, 0x1c0) gives 0 and is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<java.lang.String> viewModelNewPasswordHint = null;
                if (viewModel != null) {
                    // read viewModel.newPasswordHint
                    viewModelNewPasswordHint = viewModel.getNewPasswordHint();
                }
                // Registration runs even when the getter returned null, so slot 0 tracks whatever
                // the current view model exposes. A null view model leaves the value null.
                updateLiveDataRegistration(0, viewModelNewPasswordHint);
                if (viewModelNewPasswordHint != null) {
                    viewModelNewPasswordHintValue = viewModelNewPasswordHint.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<java.lang.String> viewModelConfirmHelper = null;
                if (viewModel != null) {
                    // read viewModel.confirmHelper
                    viewModelConfirmHelper = viewModel.getConfirmHelper();
                }
                // Slot 1 must match case 1 in onFieldChange, or a confirm-helper emission would
                // set the wrong dirty bit.
                updateLiveDataRegistration(1, viewModelConfirmHelper);
                if (viewModelConfirmHelper != null) {
                    viewModelConfirmHelperValue = viewModelConfirmHelper.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<java.lang.String> viewModelConfirmHint = null;
                if (viewModel != null) {
                    // read viewModel.confirmHint
                    viewModelConfirmHint = viewModel.getConfirmHint();
                }
                updateLiveDataRegistration(2, viewModelConfirmHint);
                if (viewModelConfirmHint != null) {
                    viewModelConfirmHintValue = viewModelConfirmHint.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<java.lang.String> viewModelTempPasswordHelper = null;
                if (viewModel != null) {
                    // read viewModel.tempPasswordHelper
                    viewModelTempPasswordHelper = viewModel.getTempPasswordHelper();
                }
                updateLiveDataRegistration(3, viewModelTempPasswordHelper);
                if (viewModelTempPasswordHelper != null) {
                    viewModelTempPasswordHelperValue = viewModelTempPasswordHelper.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<java.lang.String> viewModelNewPasswordHelper = null;
                if (viewModel != null) {
                    // read viewModel.newPasswordHelper
                    viewModelNewPasswordHelper = viewModel.getNewPasswordHelper();
                }
                updateLiveDataRegistration(4, viewModelNewPasswordHelper);
                if (viewModelNewPasswordHelper != null) {
                    viewModelNewPasswordHelperValue = viewModelNewPasswordHelper.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<java.lang.String> viewModelTempPasswordHint = null;
                if (viewModel != null) {
                    // read viewModel.tempPasswordHint
                    viewModelTempPasswordHint = viewModel.getTempPasswordHint();
                }
                updateLiveDataRegistration(5, viewModelTempPasswordHint);
                if (viewModelTempPasswordHint != null) {
                    viewModelTempPasswordHintValue = viewModelTempPasswordHint.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // The subtitle is a SpannableString rather than a String, so it goes through
                // setSpannableText instead of a plain text setter.
                LiveData<SpannableString> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Slot 6 matches case 6, which sets bit 0x40 inside the 0x1c0 mask tested above.
                updateLiveDataRegistration(6, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
            }
        }
        // This runs only on full invalidation. The listener field is final, so attaching it once
        // is enough and later passes skip it.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewAdaptersKt.setClickListener(this.titleView, this.clickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Each write uses the same mask as its read, so a setter runs only when its value was
            // just reread. passwordField takes the values under bits 0x2 and 0x4.
            this.passwordField.setHelper(viewModelConfirmHelperValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.passwordField.setHint(viewModelConfirmHintValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // newPasswordField takes the values under bits 0x10 and 0x1.
            this.newPasswordField.setHelper(viewModelNewPasswordHelperValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.newPasswordField.setHint(viewModelNewPasswordHintValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // confirmPasswordField takes the values under bits 0x8 and 0x20.
            this.confirmPasswordField.setHelper(viewModelTempPasswordHelperValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.confirmPasswordField.setHint(viewModelTempPasswordHintValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // A null subtitle, from a missing view model or LiveData value, is passed through to
            // the adapter unchanged.
            ViewAdaptersKt.setSpannableText(this.errorView, viewModelSubtitleValue);
        }
    }
}
