/*
 * Supplies one focus-change handler for each of the five card fields, plus localized labels and an
 * expand/collapse flag for the add-card quick action. Each handler is a Function1 that receives
 * the focus state as a Boolean. Gaining focus clears that field's error. Losing focus runs the
 * matching PaymentChecker call and stores a localized error only when the check fails and the
 * field is non-empty; in every other case it clears the error. Before checking, the name handler
 * trims the name in place. The expiry handler also turns the base class's slash formatting on or
 * off. buildUiState packages the current form and expanded flag for the caller.
 */
package app.quickaction;

import androidx.lifecycle.MutableLiveData;

import addcard2.AddCardFormResult;
import app.localization.LocalizedStrings;
import app.payment.PaymentChecker;
import app.payment.Payments;

import card.BindableCardDetails;

import kotlin.Unit;

import kotlin.text.StringsKt;

import lombok.Getter;

import kotlin.jvm.functions.Function1;

@Getter
public final class QuickActionAddPaymentCardViewModel extends CardFormViewModel {
    /**
     * Card-number focus handler, invoked with the new focus state; it writes only to
     * cardNumberError.
     */
    private final Function1 cardNumberValidator = new Function1() {
        public final void onFocusChanged(boolean focused) {
            if (focused) {
                getCardNumberError().setValue(null);
            } else {
                // Always true here, because the outer branch already handled focused == true.
                if (!focused) {
                    PaymentChecker detector = Payments.instance.getDetector();
                    BindableCardDetails cd = (BindableCardDetails) getFormState().getValue();
                    androidx.databinding.ObservableField cardNumberField = cd != null ? cd.getCardNumber() : null;
                    // As in isFormValid, the isBlocked result counts as the card number being
                    // valid. A null form state or field passes null to the checker.
                    boolean isValid = detector.isBlocked(cardNumberField != null ? (String) cardNumberField.get() : null);
                    if (!isValid) {
                        BindableCardDetails cd2 = (BindableCardDetails) getFormState().getValue();
                        if (cd2 != null) {
                            androidx.databinding.ObservableField cardNumber = cd2.getCardNumber();
                            if (cardNumber != null) {
                                String text = (String) cardNumber.get();
                                // An empty or null field never gets an error, so leaving a blank
                                // field without typing shows nothing. Only a failed check on a
                                // non-empty value sets the message and returns early.
                                if (text != null && text.length() > 0) {
                                    getCardNumberError().setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_card_number_error_message", null, 2, null));
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when the number passes the check or is empty, so any earlier error
                    // is cleared.
                    getCardNumberError().setValue(null);
                }
            }
        }

        @Override
        public Object invoke(Object o) {
            // The cast then unboxes to boolean, so the argument must be a non-null Boolean; the
            // Unit return satisfies the Kotlin function type.
            onFocusChanged((Boolean) o);
            return Unit.INSTANCE;
        }
    };

    /**
     * Name-on-card focus handler; unlike the others it changes the field value itself before
     * validating.
     */
    private final Function1 nameOnCardValidator = new Function1() {
        public final void onFocusChanged(boolean focused) {
            if (focused) {
                getNameOnCardError().setValue(null);
                return;
            }
            if (!focused) {
                BindableCardDetails cd = (BindableCardDetails) getFormState().getValue();
                if (cd != null) {
                    androidx.databinding.ObservableField nameOnCard = cd.getNameOnCard();
                    if (nameOnCard != null) {
                        String text = null;
                        BindableCardDetails cd2 = (BindableCardDetails) getFormState().getValue();
                        if (cd2 != null) {
                            androidx.databinding.ObservableField nameOnCard2 = cd2.getNameOnCard();
                            if (nameOnCard2 != null) {
                                String text2 = (String) nameOnCard2.get();
                                if (text2 != null) {
                                    text = StringsKt.trim((CharSequence) text2).toString();
                                }
                            }
                        }
                        // Writes the trimmed value back into the bound field, so "  AB  " is
                        // stored as "AB" before isAllowed sees it. A null value stays null.
                        nameOnCard.set(text);
                    }
                }
                PaymentChecker detector = Payments.instance.getDetector();
                BindableCardDetails cd3 = (BindableCardDetails) getFormState().getValue();
                androidx.databinding.ObservableField nameOnCardField = cd3 != null ? cd3.getNameOnCard() : null;
                // The check runs on the already-trimmed value read fresh from formState, so
                // surrounding spaces never cause the error.
                boolean isValid = detector.isAllowed(nameOnCardField != null ? (String) nameOnCardField.get() : null);
                if (!isValid) {
                    BindableCardDetails cd4 = (BindableCardDetails) getFormState().getValue();
                    if (cd4 != null) {
                        androidx.databinding.ObservableField nameOnCard3 = cd4.getNameOnCard();
                        if (nameOnCard3 != null) {
                            String text3 = (String) nameOnCard3.get();
                            // As in the other handlers, a failed check shows the message only for
                            // a non-empty value; a name that is empty after trimming clears the
                            // error instead.
                            if (text3 != null && text3.length() > 0) {
                                getNameOnCardError().setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_name_on_card_error_message", null, 2, null));
                                return;
                            }
                        }
                    }
                }
                getNameOnCardError().setValue(null);
            }
        }

        @Override
        public Object invoke(Object o) {
            onFocusChanged((Boolean) o);
            return Unit.INSTANCE;
        }
    };

    private final Function1 expireDateValidator = new Function1() {
        public final void onFocusChanged(boolean focused) {
            // Runs before any branching, so slash formatting in the base watcher starts as soon as
            // this field gains focus and stops as soon as it loses it.
            setWatcherEnabled(focused);
            if (focused) {
                getExpireDateError().setValue(null);
            } else {
                if (!focused) {
                    PaymentChecker detector = Payments.instance.getDetector();
                    BindableCardDetails cd = (BindableCardDetails) getFormState().getValue();
                    androidx.databinding.ObservableField expirationDateField = cd != null ? cd.getExpirationDate() : null;
                    // isValid decides the expiry field, as in isFormValid; the value checked is
                    // whatever the slash formatting left in the field.
                    boolean isValid = detector.isValid(expirationDateField != null ? (String) expirationDateField.get() : null);
                    if (!isValid) {
                        BindableCardDetails cd2 = (BindableCardDetails) getFormState().getValue();
                        if (cd2 != null) {
                            androidx.databinding.ObservableField expirationDate = cd2.getExpirationDate();
                            if (expirationDate != null) {
                                String text = (String) expirationDate.get();
                                if (text != null && text.length() > 0) {
                                    getExpireDateError().setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_expire_date_error_message", null, 2, null));
                                    return;
                                }
                            }
                        }
                    }
                    getExpireDateError().setValue(null);
                }
            }
        }

        @Override
        public Object invoke(Object o) {
            onFocusChanged((Boolean) o);
            return Unit.INSTANCE;
        }
    };

    /**
     * CVV focus handler; it mirrors the card-number handler but uses isReady and cvvError.
     */
    private final Function1 cvvValidator = new Function1() {
        public final void onFocusChanged(boolean focused) {
            if (focused) {
                getCvvError().setValue(null);
            } else {
                if (!focused) {
                    PaymentChecker detector = Payments.instance.getDetector();
                    BindableCardDetails cd = (BindableCardDetails) getFormState().getValue();
                    androidx.databinding.ObservableField cvvField = cd != null ? cd.getCvvNumber() : null;
                    boolean isValid = detector.isReady(cvvField != null ? (String) cvvField.get() : null);
                    if (!isValid) {
                        BindableCardDetails cd2 = (BindableCardDetails) getFormState().getValue();
                        if (cd2 != null) {
                            androidx.databinding.ObservableField cvvNumber = cd2.getCvvNumber();
                            if (cvvNumber != null) {
                                String text = (String) cvvNumber.get();
                                if (text != null && text.length() > 0) {
                                    // A rejected non-empty CVV sets the localized message and
                                    // returns, which skips the clearing step below.
                                    getCvvError().setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_cvv_error_message", null, 2, null));
                                    return;
                                }
                            }
                        }
                    }
                    getCvvError().setValue(null);
                }
            }
        }

        @Override
        public Object invoke(Object o) {
            onFocusChanged((Boolean) o);
            return Unit.INSTANCE;
        }
    };

    /**
     * Card-name focus handler; it mirrors the others but uses isEnabled and cardNameError.
     */
    private final Function1 cardNameValidator = new Function1() {
        public final void onFocusChanged(boolean focused) {
            if (focused) {
                getCardNameError().setValue(null);
            } else {
                if (!focused) {
                    PaymentChecker detector = Payments.instance.getDetector();
                    BindableCardDetails cd = (BindableCardDetails) getFormState().getValue();
                    androidx.databinding.ObservableField cardNameField = cd != null ? cd.getCardName() : null;
                    // Same checker call that isFormValid applies to the card name, so the inline
                    // error and the form-wide flag agree on this field.
                    boolean isValid = detector.isEnabled(cardNameField != null ? (String) cardNameField.get() : null);
                    if (!isValid) {
                        BindableCardDetails cd2 = (BindableCardDetails) getFormState().getValue();
                        if (cd2 != null) {
                            androidx.databinding.ObservableField cardName = cd2.getCardName();
                            if (cardName != null) {
                                String text = (String) cardName.get();
                                if (text != null && text.length() > 0) {
                                    getCardNameError().setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_card_name_error_message", null, 2, null));
                                    return;
                                }
                            }
                        }
                    }
                    getCardNameError().setValue(null);
                }
            }
        }

        @Override
        public Object invoke(Object o) {
            onFocusChanged((Boolean) o);
            return Unit.INSTANCE;
        }
    };

    // Labels
    private final String expireDateHintMessage = LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_expiration_date_hint_message", null, 2, null);

    /**
     * Every label is resolved once, when the view model is constructed, so a language change made
     * later is not reflected in these strings.
     */
    private final String cardNumberLabel = LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_card_number", null, 2, null);

    private final String nameOnCardLabel = LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_name_on_card", null, 2, null);

    private final String expireDateLabel = LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_expire_date", null, 2, null);

    private final String cvvLabel = LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_cvv", null, 2, null);

    private final String cardNameLabel = LocalizedStrings.getString$default(LocalizedStrings.instance, "quick_action_add_new_payment_card_field_card_name", null, 2, null);

    /**
     * Starts FALSE; only toggleExpanded changes it, so its value stays non-null.
     */
    private final MutableLiveData expanded = new MutableLiveData(Boolean.FALSE);

    /**
     * Takes a snapshot of the current form object and expanded flag; the form value is null if
     * formState has been set to null.
     */
    public final AddCardFormResult buildUiState() {
        return new AddCardFormResult((BindableCardDetails) getFormState().getValue(), (Boolean) expanded.getValue());
    }

    /**
     * Flips the flag, so FALSE becomes TRUE; a null value would stay null instead of throwing on
     * unboxing.
     */
    public final void toggleExpanded() {
        MutableLiveData mutableLiveData = expanded;
        Boolean bool = (Boolean) mutableLiveData.getValue();
        mutableLiveData.setValue(bool != null ? Boolean.valueOf(!bool.booleanValue()) : null);
    }
}
