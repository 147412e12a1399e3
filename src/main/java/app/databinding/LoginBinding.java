/*
 * Binds the login form views to a LoginViewModel in both directions. Thirteen LiveData values from
 * the view model set text, checked state, enabled state, padding and visibility, while typing,
 * focus, clicks and checkbox or switch toggles flow back into the model. Each observed LiveData
 * has a local field id from 0 to 12 and a matching bit in dirtyFlags. A change sets its bit,
 * onFieldChange returns true to schedule a rebind, and executeBindings then rereads only the
 * values whose bit, or the view-model or full-rebind bit, is set. An included error layout binding
 * follows the same view model, lifecycle owner and rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.clicks.ViewClickUtils;
import callback.CheckedChangeHandler;
import callback.ClickHandler;
import callback.FocusHandler;
import callback.TextChangedHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.view.MyVodafoneSwitch;
import login.LoginViewModel;

/**
 * Implements the four handler callback interfaces, so each handler built in the constructor calls
 * back into this object with its numeric source id, and the callbacks switch on that id.
 */
public class LoginBinding extends AccountFormBinding implements CheckedChangeHandler.CheckedListener, ClickHandler.ClickCallback, TextChangedHandler.TextListener, FocusHandler.FocusListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 25 slots that mapBindings fills. The layout at slot 3 includes
        // login_error_notification_box, whose binding lands in slot 18.
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(25);
        sIncludedLayouts.setIncludes(3, new String[] {"login_error_notification_box"}, new int[] {18},
                new int[] {R.layout.login_error_notification_box});
        // Views that have ids but no binding expressions, mapped to slots 19 to 24 so the
        // superclass constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 19);
        sViewsWithIds.put(R.id.guidelineEnd, 20);
        sViewsWithIds.put(R.id.form_container, 21);
        sViewsWithIds.put(R.id.psw_field_container, 22);
        sViewsWithIds.put(R.id.psw_field, 23);
        sViewsWithIds.put(R.id.login_info, 24);
    }

    /**
     * The root view at slot 0, kept here because the superclass has no field for it.
     */
    private final NestedScrollView scrollView;

    /**
     * Handlers created once in the constructor. Each carries the source id that the matching
     * callback below switches on.
     */
    private final View.OnFocusChangeListener mEmailFocusListener;
    private final View.OnClickListener mSecondClickListener;
    private final View.OnClickListener mThirdClickListener;
    private final View.OnClickListener mLoginClickListener;
    private final CompoundButton.OnCheckedChangeListener mSwitchCheckedListener;
    /**
     * Binding of the included error layout. It is registered with setContainedBinding, and its
     * pending state, invalidation, lifecycle owner and view model are driven from this binding.
     */
    private final BaseViewBinding includedLoginError;
    private final TextViewBindingAdapter.OnTextChanged mEmailTextWatcher;
    private final View.OnClickListener mPasswordClickListener;
    private final View.OnFocusChangeListener mPasswordFocusListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                // Two-way path for firstInput: each text change is copied into the view model's
                // username LiveData. Nothing is written while there is no view model or no
                // username LiveData. The write sets bit 0x20, and the resulting rebind sends the
                // same text back to the field.
                String change = TextViewBindingAdapter.getTextString(firstInput);
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> username = viewModel.getUsername();
                    if (username != null) {
                        username.setValue(change);
                    }
                }
            }
        };

    private InverseBindingListener passwordAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same two-way path for secondInput into the password LiveData, which sets bit
                // 0x800 and rebinds secondInput's text.
                String change = TextViewBindingAdapter.getTextString(secondInput);
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> password = viewModel.getPassword();
                    if (password != null) {
                        password.setValue(change);
                    }
                }
            }
        };

    private InverseBindingListener rememberAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies acceptCheckBox's checked state into the remember LiveData (bit 0x1). That
                // rebind refreshes firstLabel's text and the checkbox itself.
                boolean checked = acceptCheckBox.isChecked();
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> remember = viewModel.getRemember();
                    if (remember != null) {
                        remember.setValue(checked);
                    }
                }
            }
        };

    // One bit per observed LiveData, 0x2000 for the view model, 0x4000 for a full rebind.
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree under root and fills 25 slots with the views and the
     * included binding, then passes them to the private constructor.
     */
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludedLayouts, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local field ids the superclass reserves for observers, matching
        // cases 0 to 12 in onFieldChange. The slot order decides which view each superclass field
        // receives.
        super(bindingComponent, root, 13
            , (View) bindings[17]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[21]
            , (Guideline) bindings[20]
            , (Guideline) bindings[19]
            , (AppCompatTextView) bindings[15]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[4]
            , (AppCompatCheckBox) bindings[10]
            , (TextInputLayout) bindings[23]
            , (ConstraintLayout) bindings[22]
            , (AppCompatTextView) bindings[11]
            , (MyVodafoneSwitch) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[16]
            , (TextInputLayout) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.formRoot.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.helperText.setTag(null);
        this.optionLayout.setTag(null);
        this.optionSubtitle.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Slot 18 holds the included layout's binding, not a view.
        this.includedLoginError = (BaseViewBinding) bindings[18];
        setContainedBinding(this.includedLoginError);
        this.acceptCheckBox.setTag(null);
        this.switchLabel.setTag(null);
        this.switchControl.setTag(null);
        this.switchHint.setTag(null);
        this.infoIcon.setTag(null);
        this.infoText.setTag(null);
        this.secondInputLayout.setTag(null);
        this.footerText.setTag(null);
        this.footerIcon.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // listeners
        mSwitchCheckedListener = new CheckedChangeHandler(this, 6);
        // Source ids are 1, 5, 7 and 8 for clicks on infoIcon, secondLabel, helperText and
        // infoText; 2 and 3 for focus on secondInput and firstInput; 4 for firstInput text; 6 for
        // the switch. The handlers reach their views only in executeBindings.
        mSecondClickListener = new ClickHandler(this, 1);
        mLoginClickListener = new ClickHandler(this, 7);
        mEmailTextWatcher = new TextChangedHandler(this, 4);
        mThirdClickListener = new ClickHandler(this, 8);
        mEmailFocusListener = new FocusHandler(this, 3);
        mPasswordClickListener = new ClickHandler(this, 5);
        mPasswordFocusListener = new FocusHandler(this, 2);
        // Sets the full-rebind bit, so the first executeBindings installs the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards dirtyFlags, which LiveData observers and setViewModel also write.
            // Pending work in the included binding counts as well.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLoginError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4000 alone is enough, because every block
                // mask in executeBindings includes it. All values are therefore reread and the
                // listeners reinstalled.
                dirtyFlags = 0x4000L;
        }
        includedLoginError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 137 is the id that setViewModel also passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable was not taken.
        if (137 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its own LiveData with the same owner.
        includedLoginError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings.
        // Returning true makes the base class request a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag0((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFlag1((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFlag2((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelFlag3((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelFlag4((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelFlag5((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelFlag6((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelFlag7((MediatorLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelFlag8((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelFlag9((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelFlag10((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelFlag11((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelFlag12((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag0(MutableLiveData ViewModelRemember, int fieldId) {
        // A LiveData change arrives with fieldId 0, meaning the whole value changed; any other
        // fieldId is ignored. Bit 0x1 is read back by the 0x6001 block.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 1 to 12 follow the same pattern, with slot n setting bit 1 << n. For example, slot 5
     * (username) sets 0x20 and slot 12 sets 0x1000.
     */
    private boolean onChangeViewModelFlag1(MutableLiveData ViewModelRememberVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag2(MutableLiveData ViewModelRememberEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag3(MutableLiveData ViewModelUsernameFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag4(MutableLiveData ViewModelShouldDisplayUsernameInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag5(MutableLiveData ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag6(MutableLiveData ViewModelFormVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is a MediatorLiveData, matching the cast in onFieldChange. Its bit 0x80 drives
     * whether helperText is enabled.
     */
    private boolean onChangeViewModelFlag7(MediatorLiveData ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag8(MutableLiveData ViewModelPasswordInformationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag9(MutableLiveData ViewModelLabelUsernameFooterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag10(MutableLiveData ViewModelPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag11(MutableLiveData ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag12(MutableLiveData ViewModelPasswordFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock. A change that arrives during this
        // pass then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once for the whole pass. With a null view model every getter is skipped and each
        // slot is registered with null, which drops any previous observer. safeUnbox then turns
        // the missing Boolean into false.
        LoginViewModel viewModel = mViewModel;
        float firstInputPadding = 0.0F;
        boolean rememberChecked = false;
        String firstLabelText = null;
        int switchLabelVisibility = 0;
        int usernameInformationVisibility = 0;
        int usernameLength = 0;
        String password = null;
        int footerTextVisibility = 0;
        boolean buttonEnabled = false;
        String passwordFooter = null;
        String username = null;
        int formRootVisibility = 0;
        int optionSubtitleVisibility = 0;
        boolean rememberVisible = false;
        int switchControlVisibility = 0;
        int infoIconVisibility = 0;

        // 0x7fff covers bits 0x1 through 0x4000. Each block runs when its own LiveData bit, the
        // view-model bit 0x2000 or the full-rebind bit 0x4000 is set. For example, a username
        // change sets 0x20: 0x20 & 0x6020 is nonzero, but every other mask misses it.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData viewModelRemember = null;
                if (viewModel != null) {
                    viewModelRemember = viewModel.getRemember();
                }
                // Re-registers slot 0 against the current LiveData, so after a view model swap the
                // new LiveData is observed in place of the old one.
                updateLiveDataRegistration(0, viewModelRemember);
                rememberChecked = ViewDataBinding.safeUnbox(viewModelRemember != null ? (Boolean) viewModelRemember.getValue() : null);
                if ((dirtyFlags & 0x6001L) != 0) {
                    dirtyFlags |= rememberChecked ? 0x40000L : 0x20000L;
                }
                // true selects login_suffix_password_hide and false selects
                // login_suffix_password_show as firstLabel's text.
                firstLabelText = firstLabel.getResources().getString(rememberChecked ? R.string.login_suffix_password_hide : R.string.login_suffix_password_show);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData viewModelRememberVisible = null;
                if (viewModel != null) {
                    viewModelRememberVisible = viewModel.getRememberVisible();
                }
                updateLiveDataRegistration(1, viewModelRememberVisible);
                rememberVisible = ViewDataBinding.safeUnbox(viewModelRememberVisible != null ? (Boolean) viewModelRememberVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData viewModelRememberEnabled = null;
                if (viewModel != null) {
                    viewModelRememberEnabled = viewModel.getRememberEnabled();
                }
                updateLiveDataRegistration(2, viewModelRememberEnabled);
                boolean rememberEnabled = ViewDataBinding.safeUnbox(viewModelRememberEnabled != null ? (Boolean) viewModelRememberEnabled.getValue() : null);
                if ((dirtyFlags & 0x6004L) != 0) {
                    dirtyFlags |= rememberEnabled ? 0x100000L : 0x80000L;
                }
                // Inverted: true hides the switch (GONE) and false shows it. The same value also
                // sets switchHint's visibility below.
                switchControlVisibility = rememberEnabled ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData viewModelUsernameFocused = null;
                if (viewModel != null) {
                    viewModelUsernameFocused = viewModel.getUsernameFocused();
                }
                updateLiveDataRegistration(3, viewModelUsernameFocused);
                boolean usernameFocused = ViewDataBinding.safeUnbox(viewModelUsernameFocused != null ? (Boolean) viewModelUsernameFocused.getValue() : null);
                if ((dirtyFlags & 0x6008L) != 0) {
                    dirtyFlags |= usernameFocused ? 0x100000000L : 0x80000000L;
                }
                // Unfocused uses INVISIBLE rather than GONE, so switchLabel keeps its layout
                // space.
                switchLabelVisibility = !usernameFocused ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData viewModelShouldDisplayUsernameInformation = null;
                if (viewModel != null) {
                    viewModelShouldDisplayUsernameInformation = viewModel.getShouldDisplayUsernameInformation();
                }
                updateLiveDataRegistration(4, viewModelShouldDisplayUsernameInformation);
                boolean shouldDisplayUsernameInformation = ViewDataBinding.safeUnbox(viewModelShouldDisplayUsernameInformation != null ? (Boolean) viewModelShouldDisplayUsernameInformation.getValue() : null);
                if ((dirtyFlags & 0x6010L) != 0) {
                    dirtyFlags |= shouldDisplayUsernameInformation ? 0x40400000L : 0x20200000L;
                }
                // One Boolean sets the visibility of both firstLabel and acceptCheckBox, and it
                // picks between the max and regular padding dimensions for firstInput's left
                // padding.
                usernameInformationVisibility = shouldDisplayUsernameInformation ? View.VISIBLE : View.GONE;
                firstInputPadding = shouldDisplayUsernameInformation ? firstInput.getResources().getDimension(R.dimen.login_password_text_padding_max)
                        : firstInput.getResources().getDimension(R.dimen.login_password_text_padding);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData viewModelUsername = null;
                if (viewModel != null) {
                    viewModelUsername = viewModel.getUsername();
                }
                updateLiveDataRegistration(5, viewModelUsername);
                // A null LiveData or null value leaves username null and usernameLength 0, so the
                // cursor goes to position 0.
                if (viewModelUsername != null) {
                    username = (String) viewModelUsername.getValue();
                }
                if (username != null) {
                    usernameLength = username.length();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData viewModelFormVisible = null;
                if (viewModel != null) {
                    viewModelFormVisible = viewModel.getFormVisible();
                }
                updateLiveDataRegistration(6, viewModelFormVisible);
                boolean formVisible = ViewDataBinding.safeUnbox(viewModelFormVisible != null ? (Boolean) viewModelFormVisible.getValue() : null);
                if ((dirtyFlags & 0x6040L) != 0) {
                    dirtyFlags |= formVisible ? 0x1000000L : 0x800000L;
                }
                // A false or missing value, including the no-view-model case, makes formRoot GONE.
                formRootVisibility = !formVisible ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData viewModelButtonEnabled = null;
                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
                updateLiveDataRegistration(7, viewModelButtonEnabled);
                buttonEnabled = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? (Boolean) viewModelButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData viewModelPasswordInformationVisible = null;
                if (viewModel != null) {
                    viewModelPasswordInformationVisible = viewModel.getPasswordInformationVisible();
                }
                updateLiveDataRegistration(8, viewModelPasswordInformationVisible);
                boolean passwordInformationVisible = ViewDataBinding.safeUnbox(viewModelPasswordInformationVisible != null ? (Boolean) viewModelPasswordInformationVisible.getValue() : null);
                if ((dirtyFlags & 0x6100L) != 0) {
                    dirtyFlags |= passwordInformationVisible ? 0x10000L : 0x8000L;
                }
                // Inverted: true hides optionSubtitle.
                optionSubtitleVisibility = passwordInformationVisible ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData viewModelLabelUsernameFooterVisibility = null;
                if (viewModel != null) {
                    viewModelLabelUsernameFooterVisibility = viewModel.getLabelUsernameFooterVisibility();
                }
                updateLiveDataRegistration(9, viewModelLabelUsernameFooterVisibility);
                boolean labelUsernameFooterVisible = ViewDataBinding.safeUnbox(viewModelLabelUsernameFooterVisibility != null ? (Boolean) viewModelLabelUsernameFooterVisibility.getValue() : null);
                if ((dirtyFlags & 0x6200L) != 0) {
                    dirtyFlags |= labelUsernameFooterVisible ? 0x10000000L : 0x8000000L;
                }
                // Hidden uses INVISIBLE, so footerText keeps its space.
                footerTextVisibility = labelUsernameFooterVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData viewModelPasswordVisible = null;
                if (viewModel != null) {
                    viewModelPasswordVisible = viewModel.getPasswordVisible();
                }
                updateLiveDataRegistration(10, viewModelPasswordVisible);
                boolean passwordVisible = ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? (Boolean) viewModelPasswordVisible.getValue() : null);
                if ((dirtyFlags & 0x6400L) != 0) {
                    dirtyFlags |= passwordVisible ? 0x4000000L : 0x2000000L;
                }
                // One value sets the visibility of both infoIcon and footerIcon.
                infoIconVisibility = passwordVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(11, viewModelPassword);
                if (viewModelPassword != null) {
                    password = (String) viewModelPassword.getValue();
                }
            }
            // The mask 0x7000 is 0x1000 (passwordFooter) combined with 0x2000 and 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData viewModelPasswordFooter = null;
                if (viewModel != null) {
                    viewModelPasswordFooter = viewModel.getPasswordFooter();
                }
                updateLiveDataRegistration(12, viewModelPasswordFooter);
                if (viewModelPasswordFooter != null) {
                    passwordFooter = (String) viewModelPasswordFooter.getValue();
                }
            }
        }

        // Each view write below uses the same mask as the block that computed its value, so only
        // fresh values are applied and the defaults above never reach a view.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.formRoot.setVisibility(formRootVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.firstInput, firstInputPadding);
            this.firstLabel.setVisibility(usernameInformationVisibility);
            this.acceptCheckBox.setVisibility(usernameInformationVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // Text is set before the selection, so usernameLength is within the new text when the
            // cursor moves to its end.
            TextViewBindingAdapter.setText(this.firstInput, username);
            this.firstInput.setSelection(usernameLength);
        }
        // Listeners are installed only on a full rebind, that is after construction or
        // invalidateAll. firstInput gets both the text handler and the inverse listener, while
        // secondInput gets only the inverse listener. Clicks go through
        // ViewClickUtils.setDebouncedClickListener.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.firstInput.setOnFocusChangeListener(mEmailFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, mEmailTextWatcher, null, emailAttrChanged);
            this.secondInput.setOnFocusChangeListener(mPasswordFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, passwordAttrChanged);
            ViewClickUtils.setDebouncedClickListener(this.secondLabel, mPasswordClickListener);
            ViewClickUtils.setDebouncedClickListener(this.helperText, mLoginClickListener);
            // The checkbox gets only the inverse listener, which writes remember. The switch gets
            // only handler id 6, which calls setRememberMe.
            CompoundButtonBindingAdapter.setListeners(this.acceptCheckBox, null, rememberAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchControl, mSwitchCheckedListener, null);
            ViewClickUtils.setDebouncedClickListener(this.infoIcon, mSecondClickListener);
            ViewClickUtils.setDebouncedClickListener(this.infoText, mThirdClickListener);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, password);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstLabelText);
            // The checkbox reflects remember, the same value its inverse listener writes.
            CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, rememberChecked);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.helperText.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.optionSubtitle.setVisibility(optionSubtitleVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The included binding gets the view model on a view model change or a full rebind.
            this.includedLoginError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.switchLabel.setVisibility(switchLabelVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // The switch's checked state comes from rememberVisible, while its visibility comes
            // from rememberEnabled.
            CompoundButtonBindingAdapter.setChecked(this.switchControl, rememberVisible);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.switchControl.setVisibility(switchControlVisibility);
            this.switchHint.setVisibility(switchControlVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.infoIcon.setVisibility(infoIconVisibility);
            this.footerIcon.setVisibility(infoIconVisibility);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // passwordFooter becomes secondInputLayout's hint; null is passed through when it is
            // missing.
            this.secondInputLayout.setHint(passwordFooter);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.footerText.setVisibility(footerTextVisibility);
        }
        // Runs the included binding's pending work after this binding's writes.
        executeBindingsOn(this.includedLoginError);
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // The model is stored before bit 0x2000 is set, so the scheduled pass reads the new model.
        // Because every block mask includes 0x2000, all thirteen LiveData are re-registered
        // against it. notifyPropertyChanged(137) announces the change to observers of this
        // binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
                    dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Only the switch's handler (id 6) calls this, so sourceId is not checked. The new checked
        // state goes to setRememberMe and is dropped when there is no view model.
        LoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setRememberMe(callbackArg_1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Routes by source id: 8 infoText, 5 secondLabel, 7 helperText, 1 infoIcon. Any other id
        // does nothing, as does a missing view model.
        switch(sourceId) {

            case 8: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onForgotPasswordClicked();
                }
                break;
            }
            case 5: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCreateAccountClicked();
                }
                break;
            }
            case 7: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.login();
                }
                break;
            }
            case 1: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onInfoIconClicked();
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Only firstInput's handler (id 4) calls this. It forwards the text, its start index and
        // whether firstInput currently has focus to onPasswordTextChanged.
        LoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
            View firstInputView = firstInput;
            if (firstInputView != null) {
                firstInputView.hasFocus();
                viewModel.onPasswordTextChanged(callbackArg_0, callbackArg_1, firstInput.hasFocus());
            }
        }
    }

    @Override
    public final void onFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        // Id 3 is firstInput's focus handler and calls onPasswordFocusChanged; id 2 is
        // secondInput's and calls onUsernameFocusChanged. Both pass the new focus state.
        switch(sourceId) {

            case 3: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPasswordFocusChanged(callbackArg_1);
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUsernameFocusChanged(callbackArg_1);
                }
                break;
            }
        }
    }
}
