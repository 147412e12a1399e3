/*
 * Binds an address form to an AddressFormViewModel in both directions. executeBindings copies the
 * model's LiveData values and plain getters into the layout's inputs, hints, visibility and submit
 * button. Five text-watcher listeners push edited text back into the model's LiveData. A long bit
 * set, dirtyFlags, is shared state: LiveData change callbacks, setFormModel and invalidateAll set
 * bits under the object lock, and executeBindings snapshots and clears it, then runs only the
 * branches whose mask meets the snapshot. Local field indexes 0 to 6 tie each
 * updateLiveDataRegistration call to its case in onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.address.AddressFormViewModel;
import app.address.DropdownBinder;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;

public class ChangeAddressBinding extends ScrollFormBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The card and divider have no binding expressions; their ids map to slots 14 and 15 of the
     * array that mapBindings fills, and the constructor casts those slots to CardView and View.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.addressCard, 14);
        sViewsWithIds.put(ViewIds.addressDivider, 15);
    }

    /**
     * Inverse binding for the country dropdown: on each text change it stores the dropdown's
     * current text in the model's country LiveData, and it drops the edit when the model or that
     * LiveData is null.
     */
    private InverseBindingListener line1Callback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(countryDropdown);
            AddressFormViewModel viewModel = ChangeAddressBinding.this.mFormModel;
            if (viewModel != null) {
                MutableLiveData<String> countrys = viewModel.getCountry();
                if (countrys != null) {
                    countrys.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern, but copies nameInput text into the city LiveData.
     */
    private InverseBindingListener line2Callback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameInput);
            AddressFormViewModel viewModel = ChangeAddressBinding.this.mFormModel;
            if (viewModel != null) {
                MutableLiveData<String> citys = viewModel.getCity();
                if (citys != null) {
                    citys.setValue(text);
                }
            }
        }
    };
    /**
     * Copies emailInput text into the flat-number LiveData.
     */
    private InverseBindingListener cityCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            AddressFormViewModel viewModel = ChangeAddressBinding.this.mFormModel;
            if (viewModel != null) {
                MutableLiveData<String> flatNumbers = viewModel.getFlatNumber();
                if (flatNumbers != null) {
                    flatNumbers.setValue(text);
                }
            }
        }
    };
    /**
     * Copies passwordInput text into the postcode LiveData.
     */
    private InverseBindingListener stateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            AddressFormViewModel viewModel = ChangeAddressBinding.this.mFormModel;
            if (viewModel != null) {
                MutableLiveData<String> postcodes = viewModel.getPostcode();
                if (postcodes != null) {
                    postcodes.setValue(text);
                }
            }
        }
    };
    /**
     * Copies phoneInput text into the street LiveData; all five listeners are attached only in the
     * 256 branch of executeBindings.
     */
    private InverseBindingListener zipCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            AddressFormViewModel viewModel = ChangeAddressBinding.this.mFormModel;
            if (viewModel != null) {
                MutableLiveData<String> streets = viewModel.getStreet();
                if (streets != null) {
                    streets.setValue(text);
                }
            }
        }
    };
    // Bits mark which bindings must be re-evaluated; -1 forces a full first pass.
    private long dirtyFlags = -1;
    /**
     * Built once here and attached to the submit button in the full pass, so clicks reach
     * onItemClick.
     */
    private final View.OnClickListener clickListener;

    public ChangeAddressBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    private ChangeAddressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, indexes 0 to 6; the casts fix which array
        // slot becomes each widget, so reordering them swaps views.
        super(component, root, 7,
            (ScrollView) bindings[0],
            (CardView) bindings[14],
            (TextInputLayout) bindings[9],
            (TextInputLayout) bindings[11],
            (TextInputLayout) bindings[5],
            (TextInputLayout) bindings[3],
            (TextInputLayout) bindings[7],
            (Button) bindings[13],
            (MaterialAutoCompleteTextView) bindings[12],
            (TextInputEditText) bindings[10],
            (TextInputEditText) bindings[6],
            (TextInputEditText) bindings[4],
            (TextInputEditText) bindings[8],
            (View) bindings[15],
            (TextView) bindings[2],
            (TextView) bindings[1]);
        scrollView.setTag(null);
        nameLayout.setTag(null);
        emailLayout.setTag(null);
        passwordLayout.setTag(null);
        phoneLayout.setTag(null);
        addressLayout.setTag(null);
        submitButton.setTag(null);
        countryDropdown.setTag(null);
        nameInput.setTag(null);
        emailInput.setTag(null);
        passwordInput.setTag(null);
        phoneInput.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // invalidateAll replaces the initial -1 with 256, and every mask tested in executeBindings
        // includes 256, so the first pass still runs every branch.
        invalidateAll();
    }

    /**
     * Local field 6, the city LiveData: only a whole-object change (Indexes._all) counts, setting
     * bit 64 so the next pass refreshes nameInput; returning true asks for a rebind.
     */
    private boolean onChangeObservable6(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Field 1, the dropdown item array: sets bit 2.
     */
    private boolean onChangeObservable1(MutableLiveData<String[]> countrys, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Field 4, country: sets bit 16.
     */
    private boolean onChangeObservable4(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Field 2, flat number: sets bit 4.
     */
    private boolean onChangeObservable2(MutableLiveData<String> citys, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Field 5, validation result: sets bit 32, which drives whether the submit button is enabled.
     */
    private boolean onChangeObservable5(MediatorLiveData<Boolean> hints, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Field 0, postcode: sets bit 1.
     */
    private boolean onChangeObservable0(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Field 3, street: sets bit 8, under the same lock that executeBindings holds while it
     * snapshots the flags.
     */
    private boolean onChangeObservable3(MutableLiveData<String> observable, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((MutableLiveData<String>) observable, fieldId);
            case 1:
                return onChangeObservable1((MutableLiveData<String[]>) observable, fieldId);
            case 2:
                return onChangeObservable2((MutableLiveData<String>) observable, fieldId);
            case 3:
                return onChangeObservable3((MutableLiveData<String>) observable, fieldId);
            case 4:
                return onChangeObservable4((MutableLiveData<String>) observable, fieldId);
            case 5:
                return onChangeObservable5((MediatorLiveData<Boolean>) observable, fieldId);
            case 6:
                return onChangeObservable6((MutableLiveData<String>) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        AddressFormViewModel submit = this.mFormModel;
        if (submit != null) {
            submit.submit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valued = false;
        if (Indexes.viewModel == variableId) {
            setFormModel((AddressFormViewModel) value);
            valued = true;
        }
        return valued;
    }

    @Override
    public void setFormModel(AddressFormViewModel viewModel) {
        this.mFormModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String postcode = null;
        String labelText = null;
        String subheaderText = null;
        String placeholderText = null;
        String captionText = null;
        String hint = null;
        String[] dropdownItems = null;
        String flatNumber = null;
        String street = null;
        String country = null;
        String city = null;
        boolean isPostcodeRequired = false;
        int isPostcodeRequireds = 0;
        boolean isValid = false;
        long preValue = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            preValue = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressFormViewModel viewModel = this.mFormModel;
        // 511 covers all nine bits; each mask below is one field bit plus 128 and 256, e.g. 385 =
        // 1 + 128 + 256, so a postcode change, a new model or full invalidation each re-read the
        // postcode.
        if ((preValue & 511L) != 0L) {
            if ((preValue & 385L) != 0L) {
                LiveData<String> pos = null;
                if (viewModel != null) {
                    pos = viewModel.getPostcode();
                }
                // Moves the observer for index 0 onto the current LiveData, or drops it when pos
                // is null, so changes in a replaced model stop triggering rebinds.
                updateLiveDataRegistration(0, pos);

                if (pos != null) {
                    postcode = pos.getValue();
                }
            }
            // 384 is 128 + 256: these getters are not observed, so they refresh only when the
            // model is replaced or everything is invalidated.
            if ((preValue & 384L) != 0) {
                if (viewModel != null) {
                    labelText = viewModel.getHeaderText();
                    subheaderText = viewModel.getSubheaderText();
                    placeholderText = viewModel.getPlaceholderText();
                    captionText = viewModel.getCaptionText();
                    hint = viewModel.getFooterText();
                    isPostcodeRequired = viewModel.isPostcodeRequired();
                }
                if ((preValue & 384L) != 0) {
                    if (isPostcodeRequired) {
                        preValue |= 1024L;
                    } else {
                        preValue |= 512L;
                    }
                }
                // For example, isPostcodeRequired false, which is also the value with no model,
                // gives GONE and hides phoneLayout.
                isPostcodeRequireds = isPostcodeRequired ? View.VISIBLE : View.GONE;
            }
            if ((preValue & 386L) != 0L) {
                LiveData<String[]> pos = null;
                if (viewModel != null) {
                    pos = viewModel.getHint();
                }
                updateLiveDataRegistration(1, pos);

                if (pos != null) {
                    dropdownItems = pos.getValue();
                }
            }
            if ((preValue & 388L) != 0L) {
                LiveData<String> pos = null;
                if (viewModel != null) {
                    pos = viewModel.getFlatNumber();
                }
                updateLiveDataRegistration(2, pos);

                if (pos != null) {
                    flatNumber = pos.getValue();
                }
            }
            if ((preValue & 392L) != 0L) {
                LiveData<String> pos = null;
                if (viewModel != null) {
                    pos = viewModel.getStreet();
                }
                updateLiveDataRegistration(3, pos);

                if (pos != null) {
                    street = pos.getValue();
                }
            }
            if ((preValue & 400L) != 0L) {
                LiveData<String> pos = null;
                if (viewModel != null) {
                    pos = viewModel.getCountry();
                }
                updateLiveDataRegistration(4, pos);

                if (pos != null) {
                    country = pos.getValue();
                }
            }
            if ((preValue & 416L) != 0) {
                LiveData<Boolean> pos = null;
                if (viewModel != null) {
                    pos = viewModel.getValidationResult();
                }
                updateLiveDataRegistration(5, pos);

                if (pos != null) {
                    // safeUnbox turns a null Boolean into false, keeping the submit button
                    // disabled until a result exists.
                    isValid = ViewDataBinding.safeUnbox(pos.getValue());
                }
            }
            if ((preValue & 448L) != 0L) {
                LiveData<String> pos = null;
                if (viewModel != null) {
                    pos = viewModel.getCity();
                }
                updateLiveDataRegistration(6, pos);

                if (pos != null) {
                    city = pos.getValue();
                }
            }
        }
        if ((preValue & 384L) != 0L) {
            nameLayout.setHint(placeholderText);
            emailLayout.setHint(hint);
            passwordLayout.setHint(subheaderText);
            phoneLayout.setHint(labelText);
            phoneLayout.setVisibility(isPostcodeRequireds);
            addressLayout.setHint(captionText);
            countryDropdown.setHint(hint);
        }

        if ((416L & preValue) != 0L) {
            submitButton.setEnabled(isValid);
        }

        // Bit 256 comes only from invalidateAll, so the click listener, localized texts and text
        // watchers are installed once per full invalidation, not on every data change.
        if ((256L & preValue) != 0L) {
            submitButton.setOnClickListener(clickListener);
            TextBindings.setLocalizedText(submitButton, "change_address_save_button", null);
            TextViewBindingAdapter.setTextWatcher(countryDropdown, null, null, null, line1Callback);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, line2Callback);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, cityCallback);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, stateCallback);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, zipCallback);
            TextBindings.setLocalizedText(titleText, "change_address_subtitle", null);
            TextBindings.setLocalizedText(subtitleText, "change_address_title", null);
        }

        // Writing country back triggers line1Callback through its watcher only if the text
        // differs, since TextViewBindingAdapter.setText returns early on unchanged text, which
        // keeps the two-way loop from repeating.
        if ((preValue & 400L) != 0L) {
            TextViewBindingAdapter.setText(countryDropdown, country);
        }

        if ((preValue & 386L) != 0L) {
            DropdownBinder.setDropdownItems(countryDropdown, dropdownItems);
        }

        if ((preValue & 448L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, city);
        }

        if ((preValue & 388L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, flatNumber);
        }

        if ((preValue & 385L) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, postcode);
        }

        if ((preValue & 392L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, street);
        }
    }

}
