/*
 * Holds the editable fields of an address form as LiveData, seeded from the address model in
 * AddressConfig.instance, together with localized texts and a country list. A MediatorLiveData
 * recomputes completeness whenever any of the five fields emits, so the UI can observe whether the
 * form may be submitted. submit() posts a true event on submitResult, builds an Address2 from the
 * current values, passes it to the configured save callback and observes the LiveData that
 * callback returns. The first emission of that LiveData detaches it and posts a false event.
 * Because buildAddress throws on an incomplete form, submit should only be called while
 * validationResult is true.
 */
package app.address;

import address.Address2;
import address.AddressConfig;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ext.LiveDataExtKt;
import app.localization.LocalizedStrings;
import app.viewmodel2.OneTimeEvent;

import dp.q_2;

import resources.AddonConstants;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFormViewModel extends ViewModel {
    private final String captionText;
    private final MutableLiveData<String> city;
    private final MutableLiveData<String> country;
    private final MutableLiveData<Object> errorEvent;
    private final MutableLiveData<String> flatNumber;
    private final String footerText;
    private final String headerText;
    /**
     * Raw-typed; holds the country list from AddressConfig, read once at construction.
     */
    private final MutableLiveData hint;
    private final MutableLiveData<OneTimeEvent<Boolean>> loading;
    private final MutableLiveData<String> postcode;
    private final String placeholderText;
    /**
     * Plain int rather than LiveData, so changing it notifies no observer.
     */
    private int selectedIndex;
    private final MutableLiveData<String> street;
    /**
     * Receives a true event when submit starts and a false event once the save LiveData first
     * emits; it is also the mediator that observes that save LiveData.
     */
    private final MediatorLiveData<OneTimeEvent<Boolean>> submitResult;
    private final String subheaderText;
    /**
     * Starts false and is recomputed from all five fields whenever any of them emits.
     */
    private final MediatorLiveData<Boolean> validationResult;
    /**
     * Initialised in its declaration, which Java runs before the constructor body, so the seeding
     * below can read it.
     */
    private final Address2 formState = AddressConfig.instance.getAddressModel();

    public AddressFormViewModel() {
        MutableLiveData<String> postcodeData = new MutableLiveData<>();
        // Each field starts with the matching value of the stored model, so edits begin from those
        // values rather than from null.
        postcodeData.setValue(this.formState.getPostcode());
        this.postcode = postcodeData;
        MutableLiveData<String> flatNumberData = new MutableLiveData<>();
        flatNumberData.setValue(this.formState.getHouseNumber());
        this.flatNumber = flatNumberData;
        MutableLiveData<String> streetData = new MutableLiveData<>();
        streetData.setValue(this.formState.getStreetName());
        this.street = streetData;
        MutableLiveData<String> cityData = new MutableLiveData<>();
        cityData.setValue(this.formState.getCity());
        this.city = cityData;
        MutableLiveData<String> countryData = new MutableLiveData<>();
        countryData.setValue(this.formState.getCountry());
        this.country = countryData;
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.setValue(false);
        this.validationResult = mediatorLiveData;
        this.submitResult = new MediatorLiveData<>();
        this.loading = new MutableLiveData<>(new OneTimeEvent(false));
        this.errorEvent = new MutableLiveData<>();
        // Localized texts are resolved once, here; later locale changes do not reach this
        // instance.
        this.headerText = LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.address_form_header, null, 2, null);
        this.subheaderText = LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.address_form_subheader, null, 2, null);
        this.captionText = LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.address_form_caption, null, 2, null);
        this.placeholderText = LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.address_form_placeholder, null, 2, null);
        this.footerText = LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.address_form_footer, null, 2, null);
        this.hint = new MutableLiveData(AddressConfig.instance.getCountriesList());
        // A MediatorLiveData observes its sources only while it has an active observer of its own,
        // so validation runs only while something observes validationResult.
        this.validationResult.addSource(LiveDataExtKt.distinctLiveData(this.postcode), given -> validationResult$lambda1$lambda0(this, (String) given));
        this.validationResult.addSource(LiveDataExtKt.distinctLiveData(this.flatNumber), given -> validationResult$lambda1$lambda2(this, (String) given));
        this.validationResult.addSource(LiveDataExtKt.distinctLiveData(this.street), given -> validationResult$lambda1$lambda4(this, (String) given));
        this.validationResult.addSource(LiveDataExtKt.distinctLiveData(this.city), given -> validationResult$lambda1$lambda6(this, (String) given));
        this.validationResult.addSource(LiveDataExtKt.distinctLiveData(this.country), given -> validationResult$lambda1$lambda8(this, (String) given));
    }

    /**
     * The five handlers are identical: each ignores the emitted value and re-reads every field
     * through isAddressComplete, so it does not matter which field triggered it.
     */
    private static final void validationResult$lambda1$lambda0(AddressFormViewModel addressFormViewModel, String value) {
        Intrinsics.checkNotNullParameter(addressFormViewModel, "this$0");
        addressFormViewModel.validationResult.setValue(Boolean.valueOf(addressFormViewModel.isAddressComplete()));
    }

    private static final void validationResult$lambda1$lambda2(AddressFormViewModel addressFormViewModel, String value) {
        Intrinsics.checkNotNullParameter(addressFormViewModel, "this$0");
        addressFormViewModel.validationResult.setValue(Boolean.valueOf(addressFormViewModel.isAddressComplete()));
    }

    private static final void validationResult$lambda1$lambda4(AddressFormViewModel addressFormViewModel, String value) {
        Intrinsics.checkNotNullParameter(addressFormViewModel, "this$0");
        addressFormViewModel.validationResult.setValue(Boolean.valueOf(addressFormViewModel.isAddressComplete()));
    }

    private static final void validationResult$lambda1$lambda6(AddressFormViewModel addressFormViewModel, String value) {
        Intrinsics.checkNotNullParameter(addressFormViewModel, "this$0");
        addressFormViewModel.validationResult.setValue(Boolean.valueOf(addressFormViewModel.isAddressComplete()));
    }

    private static final void validationResult$lambda1$lambda8(AddressFormViewModel addressFormViewModel, String value) {
        Intrinsics.checkNotNullParameter(addressFormViewModel, "this$0");
        addressFormViewModel.validationResult.setValue(Boolean.valueOf(addressFormViewModel.isAddressComplete()));
    }

    /**
     * Repeats the checks of isAddressComplete and throws IllegalStateException if any fails, so it
     * must only run on a complete form; the postcode passed on may still be null or empty when it
     * is not required.
     */
    private final Address2 buildAddress() {
        String postcodeValue = (String) this.postcode.getValue();
        String flatNumberValue = (String) this.flatNumber.getValue();
        String streetValue = (String) this.street.getValue();
        String cityValue = (String) this.city.getValue();
        String countryValue = (String) this.country.getValue();
        if (!isPostcodeValid() || flatNumberValue == null || flatNumberValue.length() == 0 || streetValue == null || streetValue.length() == 0
                || cityValue == null || cityValue.length() == 0 || countryValue == null || countryValue.length() == 0) {
            throw new IllegalStateException("postcode, flatNumber, street, city and country shouldn't be null or empty");
        }
        return new Address2(postcodeValue, flatNumberValue, streetValue, cityValue, countryValue);
    }

    /**
     * True only when the postcode passes isPostcodeValid and the flat number, street, city and
     * country are all non-null and non-empty. Example: the postcode is not required and null, the
     * flat is "12", the street and city are set and the country is ""; the country check fails, so
     * the result is false.
     */
    private final boolean isAddressComplete() {
        if (isPostcodeValid()) {
            CharSequence flatNumberText = (CharSequence) this.flatNumber.getValue();
            if (flatNumberText != null && flatNumberText.length() != 0) {
                CharSequence streetText = (CharSequence) this.street.getValue();
                if (streetText != null && streetText.length() != 0) {
                    CharSequence cityText = (CharSequence) this.city.getValue();
                    if (cityText != null && cityText.length() != 0) {
                        CharSequence countryText = (CharSequence) this.country.getValue();
                        if (countryText != null && countryText.length() != 0) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * A required postcode must be non-null and non-empty; when not required, any value passes,
     * null included. The requirement is read from AddressConfig.instance.isReady() on every call,
     * so validationResult does not change when only the config does.
     */
    private final boolean isPostcodeValid() {
        CharSequence postcodeText;
        return isPostcodeRequired() && (postcodeText = (CharSequence) this.postcode.getValue()) != null && postcodeText.length() != 0
                || !isPostcodeRequired();
    }

    /**
     * Handles each value from the save LiveData. submitResult goes back to a false event, and
     * loading becomes true only when q_2.d holds for the value.
     */
    private static final void submitResult$lambda11(AddressFormViewModel addressFormViewModel, LiveData liveData, Object result) {
        Intrinsics.checkNotNullParameter(addressFormViewModel, "this$0");
        Intrinsics.checkNotNullParameter(liveData, "$result");
        // Removing the source first means only the first emission of the save LiveData is handled;
        // later ones reach no handler.
        addressFormViewModel.submitResult.removeSource(liveData);
        // The false event is posted for every handled result, before and regardless of the q_2
        // check below.
        addressFormViewModel.submitResult.setValue(new OneTimeEvent(false));
        Object value = q_2.e(result);
        if (q_2.d(value)) {
            addressFormViewModel.getLoading().setValue(new OneTimeEvent(true));
        }
        q_2.b(value);
    }

    public final MutableLiveData<String> getCity() {
        return this.city;
    }

    public final String getCaptionText() {
        return this.captionText;
    }

    public final MutableLiveData<String> getCountry() {
        return this.country;
    }

    public final MutableLiveData<Object> getErrorEvent() {
        return this.errorEvent;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    public final MutableLiveData<String> getFlatNumber() {
        return this.flatNumber;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    public final MutableLiveData getHint() {
        return this.hint;
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getLoading() {
        return this.loading;
    }

    public final String getPlaceholderText() {
        return this.placeholderText;
    }

    public final MutableLiveData<String> getPostcode() {
        return this.postcode;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MutableLiveData<String> getStreet() {
        return this.street;
    }

    public final String getSubheaderText() {
        return this.subheaderText;
    }

    public final MediatorLiveData<OneTimeEvent<Boolean>> getSubmitResult() {
        return this.submitResult;
    }

    public final MediatorLiveData<Boolean> getValidationResult() {
        return this.validationResult;
    }

    public final boolean isPostcodeRequired() {
        return AddressConfig.instance.isReady();
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    /**
     * The true event is posted before building, so if buildAddress throws, that event stays posted
     * and no source is added. The callback's result is cast to LiveData, so any other type fails
     * with ClassCastException.
     */
    public final void submit() {
        this.submitResult.setValue(new OneTimeEvent(true));
        Address2 newAddress = buildAddress();
        final LiveData liveData = (LiveData) AddressConfig.instance.getOnSaveButtonClick().invoke(newAddress);
        // Capturing liveData lets the handler remove exactly this source. Because submitResult is
        // a mediator, the save LiveData is observed only while submitResult itself has an active
        // observer.
        this.submitResult.addSource(liveData, given -> submitResult$lambda11(this, liveData, given));
    }
}
