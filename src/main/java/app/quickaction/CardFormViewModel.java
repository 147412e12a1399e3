/*
 * Holds the shared state of a payment-card form: five LiveData error slots, a LiveData that wraps
 * the bound BindableCardDetails, a validity flag, and the length of the expiry text. A single
 * SimpleTextWatcher is the entry point for text edits. On each edit it may reformat the expiry
 * date through the inner ExpireDateWatcher, and it always recomputes formValid by running the
 * PaymentChecker from Payments over all five fields. The watcherEnabled flag gates only the
 * formatting step, and a subclass must switch it on before typed expiry digits get a '/' inserted
 * or removed.
 */
package app.quickaction;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payment.PaymentChecker;
import app.payment.Payments;

import app.paymentform.NameInputFilter;
import app.paymentform.SimpleTextWatcher;

import card.BindableCardDetails;

import kotlin.text.StringsKt;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a public getter for each field except expiryDateWatcher, which opts out at its
 * own declaration; the inner watcher and subclasses reach formState, textLength and the error
 * slots only through these getters.
 */
@Getter
public abstract class CardFormViewModel extends ViewModel {
    /**
     * Each error LiveData holds a localized message string or null; a subclass fills it when a
     * field loses focus and clears it when the field gains focus.
     */
    private final MutableLiveData cardNumberError = new MutableLiveData();
    private final MutableLiveData nameOnCardError = new MutableLiveData();
    private final MutableLiveData expireDateError = new MutableLiveData();
    private final MutableLiveData cvvError = new MutableLiveData();
    private final MutableLiveData cardNameError = new MutableLiveData();

    /**
     * Starts with a non-null BindableCardDetails, so the bound fields exist before any input
     * arrives; readers still null-check getValue() and do nothing when it is null.
     */
    private final MutableLiveData formState = new MutableLiveData(new BindableCardDetails(null, null, null, null, null, null, 63, null));

    // Inserts or removes the '/' of an MM/YY expiry date while it is typed.
    private final class ExpireDateWatcher {

        /**
         * Arguments follow TextWatcher.onTextChanged: str is the whole new text, and count
         * characters starting at start replaced before old ones. Exactly one branch runs, and
         * textLength is then refreshed from the stored field.
         */
        public final void formatExpiryDate(CharSequence str, int start, int before, int count) {
            BindableCardDetails cd = (BindableCardDetails) getFormState().getValue();
            if (cd != null) {
                // A single character typed at index 1 completes the month: typing "2" after "1"
                // gives start 1, count 1, str "12", and the stored value becomes "12/".
                if (start == 1 && start + count == 2 && str != null && !StringsKt.contains(str, '/', false)) {
                    cd.getExpirationDate().set(str + "/");
                } else if (start == 3 && start - before == 2 && str != null && StringsKt.contains(str, '/', false)) {
                    String str2 = str.toString();
                    cd.getExpirationDate().set(StringsKt.replace(str2, "/", "", false));
                } else {
                    // The fallback reads the stored field, not str. A 3- or 4-character value with
                    // no '/' gets one inserted after the first two characters, so pasted "123"
                    // becomes "12/3" and "1234" becomes "12/34".
                    String text = (String) cd.getExpirationDate().get();
                    boolean readyForSlash = text != null && text.length() == 3;
                    if (!readyForSlash) {
                        String text2 = (String) cd.getExpirationDate().get();
                        readyForSlash = text2 != null && text2.length() == 4;
                    }
                    if (readyForSlash) {
                        String text4 = (String) cd.getExpirationDate().get();
                        if (text4 != null && !StringsKt.contains(text4, '/', false)) {
                            androidx.databinding.ObservableField expirationDate = cd.getExpirationDate();
                            StringBuilder append = new StringBuilder();
                            String text5 = (String) cd.getExpirationDate().get();
                            String substring = null;
                            if (text5 != null) {
                                substring = text5.substring(0, 2);
                            }
                            StringBuilder append2 = append.append((Object) substring).append('/');
                            String text6 = (String) cd.getExpirationDate().get();
                            String substring2 = null;
                            if (text6 != null) {
                                substring2 = text6.substring(2);
                            }
                            expirationDate.set(append2.append((Object) substring2).toString());
                        }
                    }
                }
                // Published after every pass, including when no branch changed the text; it is
                // null when the expiry field holds null.
                MutableLiveData textLength2 = CardFormViewModel.this.getTextLength();
                String text7 = (String) cd.getExpirationDate().get();
                textLength2.setValue(text7 != null ? text7.length() : null);
            }
        }
    }

    /**
     * Exposed only through its Lombok getter; nothing in this class applies it.
     */
    private final NameInputFilter textFormatter = new app.paymentform.NameInputFilter();

    @Getter(AccessLevel.NONE)
    private final ExpireDateWatcher expiryDateWatcher = new ExpireDateWatcher();

    /**
     * Starts FALSE and is overwritten by isFormValid() on every text change that reaches
     * textWatcher.
     */
    private final MutableLiveData formValid = new MutableLiveData(Boolean.FALSE);

    private final MutableLiveData textLength = new MutableLiveData();

    /**
     * Only the generated setter changes this flag. The subclass ties it to focus on the expiry
     * field, so slash formatting happens only while that field is focused.
     */
    @Setter
    private boolean watcherEnabled;

    /**
     * Formatting is gated by watcherEnabled, but validity is recomputed on every change, so an
     * edit in any field this watcher is attached to refreshes formValid.
     */
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            if (watcherEnabled) {
                expiryDateWatcher.formatExpiryDate(text, start, before, count);
            }
            getFormValid().setValue(isFormValid());
        }
    };

    /**
     * Returns false when formState holds null; otherwise the result is true only if all five
     * PaymentChecker calls accept their field.
     */
    private boolean isFormValid() {
        PaymentChecker detector = Payments.instance.getDetector();
        BindableCardDetails cd = (BindableCardDetails) getFormState().getValue();
        boolean isValidForm = false;
        if (cd != null) {
            // The card-number result from isBlocked seeds the flag, and each later failed check
            // forces it to false; none of the checks short-circuit, so all five run on every call.
            isValidForm = detector.isBlocked((String) cd.getCardNumber().get());
            if (!detector.isValid((String) cd.getExpirationDate().get())) {
                isValidForm = false;
            }
            if (!detector.isReady((String) cd.getCvvNumber().get())) {
                isValidForm = false;
            }
            if (!detector.isAllowed((String) cd.getNameOnCard().get())) {
                isValidForm = false;
            }
            if (!detector.isEnabled((String) cd.getCardName().get())) {
                isValidForm = false;
            }
        }
        return isValidForm;
    }
}
