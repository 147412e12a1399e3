/*
 * Connects a password form to a FingerprintPasswordViewModel in both directions. executeBindings
 * reads five LiveData values from the model, registers each under its own slot, and writes them
 * into titleText, subtitleText, inputField, errorText, checkBox and hintText, including padding
 * and visibility. Edits flow back through two InverseBindingListeners, which write the field text
 * into getPassword and the check box state into getCredentialsChecked. A change to a registered
 * LiveData or to the model sets a dirty bit, and the next pass reruns only the branches whose
 * masks include a set bit.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.FocusHandler;
import fingerprint.FingerprintPasswordViewModel;
import it.vodafone.myVodafoneBusiness.R;

public class LoginPasswordBindingImpl extends TextInputFormBinding implements FocusHandler.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with this binding as listener and 1 as its id. It is installed
     * on inputField only on a bit-64 pass.
     */
    private final View.OnFocusChangeListener focusChangeListener;
    /**
     * Two-way bindings: each runs when its view changes and writes the new state into the model's
     * MutableLiveData. Each does nothing while the model or that LiveData is null.
     */
    private InverseBindingListener passwordCheckedListener;
    private InverseBindingListener passwordTextListener;
    /**
     * Bit map: 1 is the dialog message, 2 credentials-checked, 4 the dialog title, 8
     * password-error-visible and 16 the password (the LiveData in slots 0 to 4); 32 is a new view
     * model and 64 a full rebind. Each mask pairs one data bit with 32 and 64; for example, 97 is
     * 64+32+1 and 112 is 64+32+16. So a new model or invalidateAll refreshes every view, while one
     * LiveData change refreshes only its own views.
     */
    private long mDirtyFlags;
    private final ScrollView scrollRoot;

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only id 137 is accepted, and it must carry a FingerprintPasswordViewModel or the cast
        // throws. Any other id returns false and the value is dropped.
        if (137 != i) {
            z = false;
        } else {
            setViewModel((FingerprintPasswordViewModel) obj);
        }
        return z;
    }

    static {
        SparseIntArray positions = new SparseIntArray();
        sViewsWithIds = positions;
        positions.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.header_logo, 9);
        sViewsWithIds.put(R.id.fingerprint_password_view, 10);
        sViewsWithIds.put(R.id.psw_field_container, 11);
        sViewsWithIds.put(R.id.psw_field, 12);
        sViewsWithIds.put(R.id.psw_field_helper_txt, 13);
        sViewsWithIds.put(R.id.fingerprint_password_cancel_button, 14);
    }

    public LoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 15 slots: 0 is the ScrollView root, 7 to 14 come from sViewsWithIds, and 1 to
        // 6 have no entry there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // 5 is the number of LiveData slots that updateLiveDataRegistration uses, 0 to 4, each
        // mapped back in onFieldChange.
        super(bindingComponent, root, 5, (AppCompatTextView) objArray[2], (AppCompatTextView) objArray[1], (TextInputEditText) objArray[3], (AppCompatTextView) objArray[4], (AppCompatTextView) objArray[14], (AppCompatTextView) objArray[6], (ConstraintLayout) objArray[10], (Guideline) objArray[8], (Guideline) objArray[7], (AppCompatImageView) objArray[9], (AppCompatCheckBox) objArray[5], (TextInputLayout) objArray[12], (ConstraintLayout) objArray[11], (AppCompatTextView) objArray[13]);
        this.passwordTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writing the model here sets bit 16, and the rebind that follows sets the same
                // text back. TextViewBindingAdapter.setText leaves the field alone when the
                // contents match, so the round trip stops there.
                String password = TextViewBindingAdapter.getTextString(LoginPasswordBindingImpl.this.inputField);
                if (LoginPasswordBindingImpl.this.viewModel != null) {
                    MutableLiveData<String> password2 = LoginPasswordBindingImpl.this.viewModel.getPassword();
                    if (password2 != null) {
                        password2.setValue(password);
                    }
                }
            }
        };
        this.passwordCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the box's current state after it changes and pushes it into the model as a
                // boxed Boolean.
                boolean credentialsChecked = LoginPasswordBindingImpl.this.checkBox.isChecked();
                if (LoginPasswordBindingImpl.this.viewModel != null) {
                    MutableLiveData<Boolean> credentialsChecked2 = LoginPasswordBindingImpl.this.viewModel.getCredentialsChecked();
                    if (credentialsChecked2 != null) {
                        credentialsChecked2.setValue(Boolean.valueOf(credentialsChecked));
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // These views have no entry in sViewsWithIds; their tags are cleared once the views are
        // held in fields.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.inputField.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.scrollRoot = (ScrollView) objArray[0];
        this.scrollRoot.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        this.focusChangeListener = new FocusHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings, so the next pass refreshes all views and
            // also installs the focus, text and check listeners. It replaces the -1 set in the
            // constructor.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only fieldId 0, a change
        // of the LiveData value, marks a bit; any other id or slot returns false and asks for no
        // rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeViewModelPasswordState((MutableLiveData) object, fieldId);
                    }
                    return onChangeViewModelHint((MutableLiveData) object, fieldId);
                }
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            }
            return onChangeViewModelPasswordVisible((MutableLiveData) object, fieldId);
        }
        return onChangeViewModelMessage((MutableLiveData) object, fieldId);
    }

    /**
     * Slot 0 holds getDialogMessage, and bit 1 refreshes titleText.
     */
    private boolean onChangeViewModelMessage(MutableLiveData<String> mutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getCredentialsChecked, and bit 2 refreshes the suffix text and the check box
     * state.
     */
    private boolean onChangeViewModelPasswordVisible(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getDialogTitle, and bit 4 refreshes subtitleText.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> mutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getPasswordErrorVisible, and bit 8 refreshes the field padding and the
     * visibility of errorText and checkBox.
     */
    private boolean onChangeViewModelHint(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getPassword, and bit 16 refreshes the field text and hintText's enabled state.
     */
    private boolean onChangeViewModelPasswordState(MutableLiveData<String> mutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FingerprintPasswordViewModel fingerprintPasswordViewModel) {
        this.viewModel = fingerprintPasswordViewModel;
        synchronized (this) {
            // Bit 32 is in all five data masks, so the next pass reads every LiveData from the new
            // model and re-registers each slot. A null model clears the registrations and binds
            // null text and false flags.
            this.mDirtyFlags |= 32;
        }
        // Notifies observers of property 137, the same id that setVariable accepts.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChange(int i, View view, boolean z) {
        FingerprintPasswordViewModel fingerprintPasswordViewModel = this.viewModel;
        // Events that arrive while no model is set are dropped.
        if (fingerprintPasswordViewModel != null) {
            fingerprintPasswordViewModel.onFingerprintToggled(z);
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        LiveData<Boolean> liveData;
        LiveData<String> liveData2;
        LiveData<String> liveData3;
        LiveData<Boolean> liveData4;
        LiveData<String> liveData5;
        String suffixText;
        boolean z;
        String password;
        boolean passwordEntered;
        int errorVisibility;
        String title_res_dialogTitle;
        String hint_res_dialogMessage;
        float dim = 0.0f;
        synchronized (this) {
            // Flags are copied and zeroed under the lock. A change that lands during this pass
            // therefore sets fresh bits and schedules another rebind instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FingerprintPasswordViewModel fingerprintPasswordViewModel = this.viewModel;
        // 127 covers bits 1 to 64. With none set, every value keeps its default and no view is
        // written below.
        if ((127 & j) != 0) {
            if ((j & 97) != 0) {
                if (fingerprintPasswordViewModel != null) {
                    liveData3 = fingerprintPasswordViewModel.getDialogMessage();
                } else {
                    liveData3 = null;
                }
                // Registering null, as with a null model, drops the observer in slot 0;
                // registering a different LiveData replaces the old one.
                updateLiveDataRegistration(0, liveData3);
                if (liveData3 != null) {
                    hint_res_dialogMessage = (String) liveData3.getValue();
                } else {
                    hint_res_dialogMessage = null;
                }
            } else {
                hint_res_dialogMessage = null;
            }
            long j2 = 98 & j;
            if (j2 != 0) {
                if (fingerprintPasswordViewModel != null) {
                    liveData4 = fingerprintPasswordViewModel.getCredentialsChecked();
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(1, liveData4);
                // safeUnbox turns a null value into false. A model with no value yet therefore
                // shows the show-password suffix and an unchecked box.
                z = ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
                if (j2 != 0) {
                    j = z ? j | 256 : j | 128;
                }
                if (z) {
                    suffixText = this.errorText.getResources().getString(R.string.login_suffix_password_hide);
                } else {
                    suffixText = this.errorText.getResources().getString(R.string.login_suffix_password_show);
                }
            } else {
                suffixText = null;
                z = false;
            }
            if ((j & 100) != 0) {
                if (fingerprintPasswordViewModel != null) {
                    liveData2 = fingerprintPasswordViewModel.getDialogTitle();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    title_res_dialogTitle = (String) liveData2.getValue();
                } else {
                    title_res_dialogTitle = null;
                }
            } else {
                title_res_dialogTitle = null;
            }
            long j3 = j & 104;
            if (j3 != 0) {
                if (fingerprintPasswordViewModel != null) {
                    liveData = fingerprintPasswordViewModel.getPasswordErrorVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                boolean z2 = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (j3 != 0) {
                    j = z2 ? j | 5120 : j | 2560;
                }
                // Example: a true error flag picks login_password_text_padding_max and visibility
                // 0, VISIBLE. False or null picks login_password_text_padding and 8, GONE.
                dim = this.inputField.getResources().getDimension(z2 ? R.dimen.login_password_text_padding_max : R.dimen.login_password_text_padding);
                errorVisibility = z2 ? 0 : 8;
            } else {
                errorVisibility = 0;
            }
            if ((j & 112) != 0) {
                if (fingerprintPasswordViewModel != null) {
                    liveData5 = fingerprintPasswordViewModel.getPassword();
                } else {
                    liveData5 = null;
                }
                updateLiveDataRegistration(4, liveData5);
                if (liveData5 != null) {
                    password = (String) liveData5.getValue();
                } else {
                    password = null;
                }
                // TextUtils.isEmpty is true for null and for an empty string, so hintText stays
                // disabled until the password has at least one character.
                passwordEntered = !TextUtils.isEmpty(password);
            } else {
                password = null;
                passwordEntered = false;
            }
        } else {
            dim = 0.0f;
            password = null;
            hint_res_dialogMessage = null;
            errorVisibility = 0;
            passwordEntered = false;
            suffixText = null;
            title_res_dialogTitle = null;
            z = false;
        }
        // Only invalidateAll sets bit 64, so the listeners are installed on the first pass and not
        // again on later model or data changes.
        if ((j & 64) != 0) {
            this.inputField.setOnFocusChangeListener(this.focusChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.passwordTextListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.passwordCheckedListener);
        }
        if ((j & 97) != 0) {
            TextViewBindingAdapter.setText(this.titleText, hint_res_dialogMessage);
        }
        if ((j & 100) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, title_res_dialogTitle);
        }
        // The same visibility value drives errorText and checkBox, so both show and hide together.
        if ((j & 104) != 0) {
            ViewBindingAdapter.setPadding(this.inputField, dim);
            this.errorText.setVisibility(errorVisibility);
            this.checkBox.setVisibility(errorVisibility);
        }
        if ((j & 112) != 0) {
            TextViewBindingAdapter.setText(this.inputField, password);
            this.hintText.setEnabled(passwordEntered);
        }
        if ((j & 98) != 0) {
            TextViewBindingAdapter.setText(this.errorText, suffixText);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, z);
        }
    }
}
