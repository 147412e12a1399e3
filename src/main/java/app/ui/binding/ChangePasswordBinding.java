/*
 * Connects a ChangePasswordViewModel to the change-password screen through Android data binding.
 * Each LiveData the model returns is observed in its own slot. A change in a slot sets one dirty
 * bit, the base class schedules a rebind, and executeBindings refreshes only the views whose group
 * mask matches that bit. Edits in the three password inputs travel back into the model's
 * MutableLiveData through inverse listeners. Taps on the underlined text and on the submit button
 * come back through onClick and call reloadRules or submitPasswordChange. Every read and write of
 * the dirty bits happens inside synchronized (this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.changepassword.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrania.mva10.framework.settings.ui.UnderlinedTextCustomView;
import app.ui2.ConstraintBase;
import resources.LayoutIds;

import java.util.List;

import app.changepassword.PasswordBindings;
import callback.ClickHandler;
import app.localization.TextBindings;
import resources.Indexes;
import app.widgets.BindingAdapters;
import app.widgets.WidgetBindings;

/**
 * Base binding for the change_password layout; all exposed views are fixed at construction and
 * non-null.
 * <p>
 * Binds ChangePasswordViewModel to the change-password screen: three two-way password fields, a
 * strength indicator, a rules list, an underlined text view and the submit button. Each observed
 * LiveData owns local field id n and dirty bit 1 << n, for ids 0 to 15. Bit 0x10000 marks a new
 * model and bit 0x20000 a full invalidation. Every group mask in executeBindings contains both of
 * these bits, so either one rebinds everything.
 */
@SuppressWarnings("unused")
public class ChangePasswordBinding extends ViewDataBinding implements ClickHandler.ClickListener {

    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextInputEditText confirmPasswordInput;
    @NonNull
    public final TextInputLayout confirmPasswordLayout;
    @NonNull
    public final TextInputEditText currentPasswordInput;
    @NonNull
    public final TextInputLayout currentPasswordLayout;
    @NonNull
    public final TextInputEditText newPasswordInput;
    @NonNull
    public final TextInputLayout newPasswordLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected ChangePasswordViewModel model;
    /**
     * Null in the static block, like sViewsWithIds below, so mapBindings gets no included layouts
     * and no id-to-index table for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This and the next two inverse listeners are created only in the private constructor. With
     * the protected constructor they stay null.
     */
    private InverseBindingListener mConfirmPasswordCallback;
    private InverseBindingListener mCurrentPasswordCallback;
    private InverseBindingListener mNewPasswordCallback;
    /**
     * Both click listeners are ClickHandler instances built in the private constructor with this
     * binding as callback: the submit listener with source id 2 and the underline listener with id
     * 1.
     */
    private View.OnClickListener mSubmitClickListener;
    private View.OnClickListener mUnderlineClickListener;
    /**
     * Each read and write happens under this binding's monitor. executeBindings copies the value
     * and resets it to zero in one locked step, so a bit set during a pass schedules another pass
     * instead of being lost.
     */
    private long mDirtyFlags;
    /**
     * The underlined text view found at mapped index 5. It has no public field. setTag and the
     * bind calls reach it only through this reference.
     */
    private final UnderlinedTextCustomView mboundView5;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Takes ready views instead of mapping them from the root. The parameter names differ from the
     * fields they fill: nameInput becomes confirmPasswordInput, emailInput becomes
     * currentPasswordInput, phoneInput becomes newPasswordInput, titleView becomes
     * descriptionView, and messageView becomes subtitleView.
     */
    protected ChangePasswordBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final Button actionButton
            , @NonNull final TextInputEditText nameInput
            , @NonNull final TextInputLayout nameLayout
            , @NonNull final TextInputEditText emailInput
            , @NonNull final TextInputLayout emailLayout
            , @NonNull final TextInputEditText phoneInput
            , @NonNull final TextInputLayout phoneLayout
            , @NonNull final NestedScrollView scrollView
            , @NonNull final ConstraintBase messageContainer
            , @NonNull final TextView titleView
            , @NonNull final TextView messageView
            , @NonNull final RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.confirmPasswordInput = nameInput;
        this.confirmPasswordLayout = nameLayout;
        this.currentPasswordInput = emailInput;
        this.currentPasswordLayout = emailLayout;
        this.newPasswordInput = phoneInput;
        this.newPasswordLayout = phoneLayout;
        this.scrollView = scrollView;
        this.descriptionView = titleView;
        this.subtitleView = messageView;
        this.recyclerView = recyclerView;
        this.mboundView5 = null;
    }

    /**
     * Entry point used when the layout is inflated. mapBindings walks the view tree and returns a
     * 13-element array indexed by each view's binding tag, and the private constructor unpacks
     * that array.
     */
    public ChangePasswordBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, ChangePasswordBinding.sIncludes, ChangePasswordBinding.sViewsWithIds));
    }

    private ChangePasswordBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Sixteen observed slots, one per LiveData bit from 0x1 to 0x8000. Array positions: 0 is
        // the scroll view root, 1 subtitle, 2 description, 3 and 4 the current-password layout and
        // input, 5 the underlined text, 6 and 7 the new-password layout and input, 9 and 10 the
        // confirm layout and input, 11 the rules list, and 12 the submit button.
        super(bindingComponent, view, 16);
        this.actionButton = (Button)array[12];
        this.confirmPasswordInput = (TextInputEditText)array[10];
        this.confirmPasswordLayout = (TextInputLayout)array[9];
        this.currentPasswordInput = (TextInputEditText)array[4];
        this.currentPasswordLayout = (TextInputLayout)array[3];
        this.newPasswordInput = (TextInputEditText)array[7];
        this.newPasswordLayout = (TextInputLayout)array[6];
        this.scrollView = (NestedScrollView)array[0];
        this.descriptionView = (TextView)array[2];
        this.subtitleView = (TextView)array[1];
        this.recyclerView = (RecyclerView)array[11];
        android.support.v4.media.session.b_2.a(array[8]);
        // On each text change, the confirm field's current text is copied into the model's
        // confirm-password MutableLiveData. With no model, or a null LiveData, the edit is
        // dropped. When slot 10 is observing that LiveData, the setValue returns as dirty bit
        // 0x400, and the next pass writes the model value back into the field.
        this.mConfirmPasswordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.confirmPasswordInput);
                final ChangePasswordViewModel model = ChangePasswordBinding.this.model;
                if (model != null) {
                    final androidx.lifecycle.MutableLiveData confirmPassword = model.getConfirmPasswordInput();
                    if (confirmPassword != null) {
                        confirmPassword.setValue(text);
                    }
                }
            }
        };
        // Same path for the current password. It writes to the LiveData that slot 3 observes,
        // whose bit is 0x8.
        this.mCurrentPasswordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.currentPasswordInput);
                final ChangePasswordViewModel model = ChangePasswordBinding.this.model;
                if (model != null) {
                    final androidx.lifecycle.MutableLiveData currentPassword = model.getCurrentPasswordInput();
                    if (currentPassword != null) {
                        currentPassword.setValue(text);
                    }
                }
            }
        };
        // Same path for the new password. It writes to the LiveData that slot 15 observes, whose
        // bit is 0x8000.
        this.mNewPasswordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.newPasswordInput);
                final ChangePasswordViewModel model = ChangePasswordBinding.this.model;
                if (model != null) {
                    final androidx.lifecycle.MutableLiveData newPassword = model.getNewPasswordInput();
                    if (newPassword != null) {
                        newPassword.setValue(text);
                    }
                }
            }
        };
        // All bits are set so the binding reads as pending from the start. invalidateAll at the
        // end of this constructor replaces the value with 0x20000.
        this.mDirtyFlags = -1L;
        // The layout's binding tags are cleared now that mapBindings has used them. setRootTag
        // then stores this binding on the root view so the binding can later be looked up from
        // that view.
        this.actionButton.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.currentPasswordInput.setTag(null);
        this.currentPasswordLayout.setTag(null);
        (this.mboundView5 = (UnderlinedTextCustomView)array[5]).setTag(null);
        this.newPasswordInput.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.scrollView.setTag(null);
        this.setRootTag(view);
        // The source ids chosen here select the branch in onClick: 1 for the underlined text view
        // and 2 for the submit button.
        this.mUnderlineClickListener = new ClickHandler(this, 1);
        this.mSubmitClickListener = new ClickHandler(this, 2);
        // Schedules the first full pass. That pass registers every LiveData of the current model
        // and installs the static texts, hints, watchers and the underline listener.
        this.invalidateAll();
    }

    /**
     * The value returned by getDefaultComponent is not used. Inflation runs with a null component.
     */
    @NonNull
    public static ChangePasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates LayoutIds.change_password through the base class and casts the binding it returns.
     * If that layout is bound to another type, the cast throws ClassCastException.
     */
    @NonNull
    public static ChangePasswordBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ChangePasswordBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.change_password, root, attachToRoot, bindingComponent);
    }

    /**
     * Slot 7 handler. Every onChange method in this class follows one pattern: only a whole-value
     * change (Indexes.all) sets the slot's bit and returns true, which lets the base class request
     * a rebind. Any other field id returns false and leaves the bits alone. Bit 0x80 belongs to
     * the strength group 0x30083.
     */
    private boolean onChangeStrengthColor(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    /**
     * Slot 0 sets 0x1. That bit shares group 0x30083 with slots 1 and 7, so a level change
     * re-reads level, label and colour together.
     */
    private boolean onChangeStrengthLevel(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 10 sets 0x400. The next pass reads the confirm LiveData again and writes its text into
     * confirmPasswordInput.
     */
    private boolean onChangeConfirmPassword(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
            return true;
        }
    }

    /**
     * Slot 5 sets 0x20. Only the visibility of the underlined text view is rebound, not its text.
     */
    private boolean onChangeUnderlinedTextVisible(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slots 2, 8, 12 and 14 hold the view model's MediatorLiveData and the rest MutableLiveData;
     * onFieldChange casts every slot to LiveData, which both are.
     */
    private boolean onChangeConfirmPasswordError(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        // Slot 2 sets 0x4. The next pass passes the new string to setFieldError on
        // confirmPasswordLayout.
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 3 sets 0x8. The next pass rewrites currentPasswordInput from the model's value.
     */
    private boolean onChangeCurrentPassword(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeStrengthVisible(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 8 sets 0x100. The next pass passes the string to setFieldError on newPasswordLayout.
     */
    private boolean onChangeNewPasswordError(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
            return true;
        }
    }

    /**
     * Slot 1 sets 0x2 and joins the strength group 0x30083 with slots 0 and 7.
     */
    private boolean onChangeStrengthLabel(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 12 sets 0x1000. Only actionButton.setEnabled is repeated.
     */
    private boolean onChangeSubmitEnabled(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
            return true;
        }
    }

    /**
     * Slot 9 sets 0x200. The next pass hands the list, or null, to PasswordBindings.bindRules on
     * the recycler view.
     */
    private boolean onChangeRules(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
            return true;
        }
    }

    /**
     * Slot 6 sets 0x40. The next pass feeds the same Boolean to clearFocusWhen on all three
     * inputs.
     */
    private boolean onChangeClearFocus(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Slot 14 sets 0x4000. The next pass installs the submit listener again with the new clickable
     * flag.
     */
    private boolean onChangeSubmitClickable(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
            return true;
        }
    }

    /**
     * Slot 13 sets 0x2000. The next pass rewrites the underlined view's text.
     */
    private boolean onChangeUnderlinedText(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
            return true;
        }
    }

    /**
     * Slot 15 sets 0x8000. The next pass rewrites newPasswordInput from the model.
     */
    private boolean onChangeNewPassword(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
            return true;
        }
    }

    /**
     * Slot 11 sets 0x800. The next pass passes the integer straight to the recycler view's
     * setVisibility.
     */
    private boolean onChangeRulesVisibility(final androidx.lifecycle.LiveData liveData, final int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
            return true;
        }
    }

    /**
     * Returns true from construction onward, and after any setter or observed change, until
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the pending bits rather than OR-ing into them. Nothing is lost, because every group
     * test includes 0x20000. This bit is also the only gate of the block that installs the static
     * texts, hints, watchers and underline listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        this.requestRebind();
    }

    /**
     * Sends an observer callback to its handler by slot: slot n goes to the method that sets bit 1
     * << n. An id outside 0 to 15 returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 15: {
                return this.onChangeNewPassword((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 14: {
                return this.onChangeSubmitClickable((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 13: {
                return this.onChangeUnderlinedText((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 12: {
                return this.onChangeSubmitEnabled((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 11: {
                return this.onChangeRulesVisibility((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 10: {
                return this.onChangeConfirmPassword((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 9: {
                return this.onChangeRules((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 8: {
                return this.onChangeNewPasswordError((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 7: {
                return this.onChangeStrengthColor((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 6: {
                return this.onChangeClearFocus((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 5: {
                return this.onChangeUnderlinedTextVisible((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 4: {
                return this.onChangeStrengthVisible((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 3: {
                return this.onChangeCurrentPassword((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 2: {
                return this.onChangeConfirmPasswordError((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 1: {
                return this.onChangeStrengthLabel((androidx.lifecycle.LiveData)object, fieldId);
            }
            case 0: {
                return this.onChangeStrengthLevel((androidx.lifecycle.LiveData)object, fieldId);
            }
        }
    }

    /**
     * Source id 1 asks the model to reload its rules, and source id 2 submits the password change.
     * Any other id, or a null model, does nothing.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                final ChangePasswordViewModel model = this.model;
                if (model != null) {
                    model.submitPasswordChange();
                }
            }
        }
        else {
            final ChangePasswordViewModel model2 = this.model;
            if (model2 != null) {
                model2.reloadRules();
            }
        }
    }

    /**
     * Only Indexes.model is accepted, and other ids return false. The value is cast, so a non-null
     * object of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (Indexes.model == variableId) {
            this.setModel((ChangePasswordViewModel)variable);
            return true;
        }
        return false;
    }

    // variable setters
    public void setModel(final ChangePasswordViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once into a local, so every getter in this pass uses the same
        // reference even if setModel runs meanwhile.
        final ChangePasswordViewModel model = this.model;
        boolean strengthVisible;
        boolean underlinedTextVisible;
        List rules;
        String newPassword;
        String strengthLabel;
        int strengthColor;
        int rulesVisibility;
        boolean submitClickable;
        String confirmPasswordError;
        boolean submitEnabled;
        String underlinedText;
        String confirmPassword;
        String currentPassword;
        String newPasswordError;
        Boolean clearFocus;
        int strengthLevel;
        // 0x3FFFF covers all 18 bits. When none is set, every value falls back to null, false or
        // 0, and each later group test also fails, so no view is touched.
        if ((0x3FFFFL & dirtyFlags) != 0x0L) {
            // Level, label and colour form one group, so bindStrengthProgressBar always gets a
            // matching set. Example: only the colour changes, so dirtyFlags is 0x80. 0x80 &
            // 0x30083 is 0x80, so slots 0, 1 and 7 are all registered and read again.
            if ((dirtyFlags & 0x30083L) != 0x0L) {
                LiveData strengthLevelData;
                LiveData strengthLabelData;
                LiveData strengthColorData;
                if (model != null) {
                    strengthLevelData = model.getMaxLength();
                    strengthLabelData = model.getMessage();
                    strengthColorData = model.getProgress();
                }
                else {
                    strengthLevelData = null;
                    strengthLabelData = null;
                    strengthColorData = null;
                }
                // Registering before reading keeps each slot on whatever LiveData the current
                // model returns. Passing null drops the observer that slot had.
                this.updateLiveDataRegistration(0, strengthLevelData);
                this.updateLiveDataRegistration(1, strengthLabelData);
                this.updateLiveDataRegistration(7, strengthColorData);
                final Integer strengthLevelValue = (strengthLevelData != null) ? (Integer)strengthLevelData.getValue() : null;
                if (strengthLabelData != null) {
                    strengthLabel = (String)strengthLabelData.getValue();
                }
                else {
                    strengthLabel = null;
                }
                final Integer strengthColorValue = (strengthColorData != null) ? (Integer)strengthColorData.getValue() : null;
                // safeUnbox turns a null Integer into 0. A missing model, a null LiveData or an
                // unset value therefore all bind level 0 and colour 0.
                strengthLevel = ViewDataBinding.safeUnbox(strengthLevelValue);
                strengthColor = ViewDataBinding.safeUnbox(strengthColorValue);
            }
            else {
                strengthLevel = 0;
                strengthColor = 0;
                strengthLabel = null;
            }
            // Each following block reads one slot the same way: pick the getter when a model
            // exists, register the result, then take its value. The value is null, false or 0 when
            // the model, the LiveData or the value is missing.
            if ((dirtyFlags & 0x30004L) != 0x0L) {
                LiveData confirmPasswordErrorData;
                if (model != null) {
                    confirmPasswordErrorData = model.getErrorEvent();
                }
                else {
                    confirmPasswordErrorData = null;
                }
                this.updateLiveDataRegistration(2, confirmPasswordErrorData);
                if (confirmPasswordErrorData != null) {
                    confirmPasswordError = (String)confirmPasswordErrorData.getValue();
                }
                else {
                    confirmPasswordError = null;
                }
            }
            else {
                confirmPasswordError = null;
            }
            if ((dirtyFlags & 0x30008L) != 0x0L) {
                LiveData currentPasswordData;
                if (model != null) {
                    currentPasswordData = model.getCurrentPasswordInput();
                }
                else {
                    currentPasswordData = null;
                }
                this.updateLiveDataRegistration(3, currentPasswordData);
                if (currentPasswordData != null) {
                    currentPassword = (String)currentPasswordData.getValue();
                }
                else {
                    currentPassword = null;
                }
            }
            else {
                currentPassword = null;
            }
            if ((dirtyFlags & 0x30010L) != 0x0L) {
                LiveData strengthVisibleData;
                if (model != null) {
                    strengthVisibleData = model.getStatusText();
                }
                else {
                    strengthVisibleData = null;
                }
                this.updateLiveDataRegistration(4, strengthVisibleData);
                strengthVisible = ViewDataBinding.safeUnbox((strengthVisibleData != null) ? (Boolean)strengthVisibleData.getValue() : null);
            }
            else {
                strengthVisible = false;
            }
            if ((dirtyFlags & 0x30020L) != 0x0L) {
                LiveData underlinedTextVisibleData;
                if (model != null) {
                    underlinedTextVisibleData = model.getMatchError();
                }
                else {
                    underlinedTextVisibleData = null;
                }
                this.updateLiveDataRegistration(5, underlinedTextVisibleData);
                underlinedTextVisible = ViewDataBinding.safeUnbox((underlinedTextVisibleData != null) ? (Boolean)underlinedTextVisibleData.getValue() : null);
            }
            else {
                underlinedTextVisible = false;
            }
            // clearFocus stays a nullable Boolean and is passed on as is. The other flags in this
            // pass are unboxed, so their null becomes false.
            if ((dirtyFlags & 0x30040L) != 0x0L) {
                LiveData clearFocusData;
                if (model != null) {
                    clearFocusData = model.getLoadingState();
                }
                else {
                    clearFocusData = null;
                }
                this.updateLiveDataRegistration(6, clearFocusData);
                if (clearFocusData != null) {
                    clearFocus = (Boolean)clearFocusData.getValue();
                }
                else {
                    clearFocus = null;
                }
            }
            else {
                clearFocus = null;
            }
            if ((dirtyFlags & 0x30100L) != 0x0L) {
                LiveData newPasswordErrorData;
                if (model != null) {
                    newPasswordErrorData = model.getErrorMessage();
                }
                else {
                    newPasswordErrorData = null;
                }
                this.updateLiveDataRegistration(8, newPasswordErrorData);
                if (newPasswordErrorData != null) {
                    newPasswordError = (String)newPasswordErrorData.getValue();
                }
                else {
                    newPasswordError = null;
                }
            }
            else {
                newPasswordError = null;
            }
            if ((dirtyFlags & 0x30200L) != 0x0L) {
                LiveData rulesData;
                if (model != null) {
                    rulesData = model.getValidRules();
                }
                else {
                    rulesData = null;
                }
                this.updateLiveDataRegistration(9, rulesData);
                if (rulesData != null) {
                    rules = (List)rulesData.getValue();
                }
                else {
                    rules = null;
                }
            }
            else {
                rules = null;
            }
            if ((dirtyFlags & 0x30400L) != 0x0L) {
                LiveData confirmPasswordData;
                if (model != null) {
                    confirmPasswordData = model.getConfirmPasswordInput();
                }
                else {
                    confirmPasswordData = null;
                }
                this.updateLiveDataRegistration(10, confirmPasswordData);
                if (confirmPasswordData != null) {
                    confirmPassword = (String)confirmPasswordData.getValue();
                }
                else {
                    confirmPassword = null;
                }
            }
            else {
                confirmPassword = null;
            }
            if ((dirtyFlags & 0x30800L) != 0x0L) {
                LiveData rulesVisibilityData;
                if (model != null) {
                    rulesVisibilityData = model.getMinLength();
                }
                else {
                    rulesVisibilityData = null;
                }
                this.updateLiveDataRegistration(11, rulesVisibilityData);
                // The integer is used later as a View visibility constant. A missing value unboxes
                // to 0, which is View.VISIBLE, so the rules list shows when the model supplies
                // nothing.
                rulesVisibility = ViewDataBinding.safeUnbox((rulesVisibilityData != null) ? (Integer)rulesVisibilityData.getValue() : null);
            }
            else {
                rulesVisibility = 0;
            }
            if ((dirtyFlags & 0x31000L) != 0x0L) {
                LiveData submitEnabledData;
                if (model != null) {
                    submitEnabledData = model.getSubmitEnabled();
                }
                else {
                    submitEnabledData = null;
                }
                this.updateLiveDataRegistration(12, submitEnabledData);
                submitEnabled = ViewDataBinding.safeUnbox((submitEnabledData != null) ? (Boolean)submitEnabledData.getValue() : null);
            }
            else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x32000L) != 0x0L) {
                LiveData underlinedTextData;
                if (model != null) {
                    underlinedTextData = model.getHintText();
                }
                else {
                    underlinedTextData = null;
                }
                this.updateLiveDataRegistration(13, underlinedTextData);
                if (underlinedTextData != null) {
                    underlinedText = (String)underlinedTextData.getValue();
                }
                else {
                    underlinedText = null;
                }
            }
            else {
                underlinedText = null;
            }
            if ((dirtyFlags & 0x34000L) != 0x0L) {
                LiveData submitClickableData;
                if (model != null) {
                    submitClickableData = model.getValidationState();
                }
                else {
                    submitClickableData = null;
                }
                this.updateLiveDataRegistration(14, submitClickableData);
                submitClickable = ViewDataBinding.safeUnbox((submitClickableData != null) ? (Boolean)submitClickableData.getValue() : null);
            }
            else {
                submitClickable = false;
            }
            if ((dirtyFlags & 0x38000L) != 0x0L) {
                LiveData newPasswordData;
                if (model != null) {
                    newPasswordData = model.getNewPasswordInput();
                }
                else {
                    newPasswordData = null;
                }
                this.updateLiveDataRegistration(15, newPasswordData);
                if (newPasswordData != null) {
                    newPassword = (String)newPasswordData.getValue();
                }
                else {
                    newPassword = null;
                }
            }
            else {
                newPassword = null;
            }
        }
        else {
            newPassword = null;
            underlinedText = null;
            currentPassword = null;
            confirmPassword = null;
            submitEnabled = false;
            submitClickable = false;
            confirmPasswordError = null;
            newPasswordError = null;
            strengthVisible = false;
            underlinedTextVisible = false;
            strengthLevel = 0;
            clearFocus = null;
            strengthLabel = null;
            rules = null;
            rulesVisibility = 0;
            strengthColor = 0;
        }
        // Enabled and clickable are separate groups. Slot 12 only toggles setEnabled, and slot 14
        // only installs the click listener again.
        if ((dirtyFlags & 0x31000L) != 0x0L) {
            this.actionButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x34000L) != 0x0L) {
            // ViewBindingAdapter.setOnClick sets the submit listener and applies submitClickable
            // as the button's clickable state in one call.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.actionButton, this.mSubmitClickListener, submitClickable);
        }
        // 0x20000 is only set by invalidateAll, so the static texts and listeners are bound once
        if ((0x20000L & dirtyFlags) != 0x0L) {
            // Texts and hints come from localization keys, not from the model, so a new model does
            // not apply them again.
            TextBindings.setLocalizedText(this.actionButton, "change_password_confirm_button_title", null);
            PasswordBindings.setImeDoneClearsFocus(this.confirmPasswordInput, Boolean.TRUE);
            // The before, on and after arguments are null, so the watcher only carries the inverse
            // listener, which pushes every edit to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.mConfirmPasswordCallback);
            WidgetBindings.setLocalizedHint(this.confirmPasswordLayout, "change_password_confirm_new_password_placeholder", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput, null, null, null, this.mCurrentPasswordCallback);
            WidgetBindings.setLocalizedHint(this.currentPasswordLayout, "change_password_current_password_placeholder", null);
            // The underlined view gets the source-1 listener, so a tap reaches onClick and then
            // model.reloadRules.
            this.mboundView5.setOnClickListener(this.mUnderlineClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, this.mNewPasswordCallback);
            WidgetBindings.setLocalizedHint(this.newPasswordLayout, "change_password_new_password_placeholder", null);
            TextBindings.setLocalizedText(this.descriptionView, "change_password_description", null);
            TextBindings.setLocalizedText(this.subtitleView, "change_password_subtitle", null);
        }
        // An input's text is written only when its own slot, a new model or a full pass is
        // pending. An edit that round-trips through the model comes back here through bit 0x400,
        // 0x8 or 0x8000.
        if ((dirtyFlags & 0x30400L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword);
        }
        // One Boolean from slot 6 drives focus clearing on all three inputs in the same pass.
        if ((dirtyFlags & 0x30040L) != 0x0L) {
            PasswordBindings.clearFocusWhen(this.confirmPasswordInput, clearFocus);
            PasswordBindings.clearFocusWhen(this.currentPasswordInput, clearFocus);
            PasswordBindings.clearFocusWhen(this.newPasswordInput, clearFocus);
        }
        if ((dirtyFlags & 0x30004L) != 0x0L) {
            PasswordBindings.setFieldError(this.confirmPasswordLayout, confirmPasswordError);
        }
        if ((dirtyFlags & 0x30008L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPasswordInput, currentPassword);
        }
        if ((dirtyFlags & 0x30020L) != 0x0L) {
            // Visibility (0x30020) and text (0x32000) of the underlined view are separate groups,
            // so changing one does not rebind the other.
            BindingAdapters.bindVisibility(this.mboundView5, underlinedTextVisible);
        }
        if ((0x32000L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, underlinedText);
        }
        if ((0x38000L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, newPassword);
        }
        if ((dirtyFlags & 0x30100L) != 0x0L) {
            PasswordBindings.setFieldError(this.newPasswordLayout, newPasswordError);
        }
        if ((dirtyFlags & 0x30010L) != 0x0L) {
            BindingAdapters.bindVisibility(null, strengthVisible);
        }
        if ((dirtyFlags & 0x30083L) != 0x0L) {
            PasswordBindings.bindStrengthProgressBar(null, strengthColor, strengthLevel, strengthLabel);
        }
        // Visibility comes from slot 11 and the list contents from slot 9. They rebind
        // independently, and bindRules receives null when the model or slot 9 is missing.
        if ((0x30800L & dirtyFlags) != 0x0L) {
            this.recyclerView.setVisibility(rulesVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0x0L) {
            PasswordBindings.bindRules(this.recyclerView, rules);
        }
    }
}
