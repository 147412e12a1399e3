/*
 * View model for the card form. It resolves localized labels, exposes one focus validator per
 * field and mirrors card details from the shared payment store into the form state. It also builds
 * a delete-confirmation dialog model on demand. The constructor wires all of this and registers a
 * forever observer on the store; onCleared removes that observer and then nulls the store value. A
 * non-null card key makes initState switch the visibilities and enable submit.
 */
package app.paymentform;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.payment.PaymentChecker;
import app.payment.Payments;
import app.localization.LocalizedStrings;
import app.quickaction.CardFormViewModel;
import app.viewmodel2.OneTimeEvent;

import card.BindableCardDetails;
import card.CardDetails;
import card.CardSavedResult;
import card.DeleteCardDetails;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import resources.DrawableIds;

public class PaymentFormViewModel extends CardFormViewModel {

  /**
   * Key of the card this form works on; the no-arg constructor leaves it null, which makes
   * initState and requestDelete return early.
   */
  private final String cardKey;

  /**
   * Kept so onCleared can remove the exact observer passed to observeForever.
   */
  private final Observer storeObserver;

  public PaymentFormViewModel() {
    this(null);
  }

  public PaymentFormViewModel(String cardKey) {
    this.cardKey = cardKey;
    Payments payment = Payments.instance;

    MediatorLiveData enabled = new MediatorLiveData();
    // Submit starts disabled; initState enables it when a key is present.
    enabled.setValue(Boolean.FALSE);
    submitEnabled = enabled;

    LocalizedStrings localizedStrings = LocalizedStrings.instance;
    // Labels are looked up once here and stored in final fields, so each instance keeps the
    // strings resolved at construction.
    expirationHintLabel =
        LocalizedStrings.getString$default(localizedStrings, "payment_add_form_expiration_date_hint_message", null, 2, null);
    cardNumberLabel =
        LocalizedStrings.getString$default(localizedStrings, "payment_add_form_card_number", null, 2, null);
    nameOnCardLabel =
        LocalizedStrings.getString$default(localizedStrings, "payment_add_form_name_on_card", null, 2, null);
    expirationLabel =
        LocalizedStrings.getString$default(localizedStrings, "payment_add_form_expiration_date", null, 2, null);
    cvvLabel =
        LocalizedStrings.getString$default(localizedStrings, "payment_add_form_cvv_number", null, 2, null);
    cardNameLabel =
        LocalizedStrings.getString$default(localizedStrings, "payment_add_form_card_name", null, 2, null);

    // Each validator takes a Boolean focus flag and returns Unit, as a Kotlin Function1 must.
    cardNumberValidator =
        focused -> {
          validateCardNumber((Boolean) focused);
          return Unit.INSTANCE;
        };
    nameOnCardValidator =
        focused -> {
          validateNameOnCard((Boolean) focused);
          return Unit.INSTANCE;
        };
    expirationValidator =
        focused -> {
          validateExpirationDate((Boolean) focused);
          return Unit.INSTANCE;
        };
    cvvValidator =
        focused -> {
          validateCvv((Boolean) focused);
          return Unit.INSTANCE;
        };
    cardNameValidator =
        focused -> {
          validateCardName((Boolean) focused);
          return Unit.INSTANCE;
        };

    LiveData store = payment.getStore();
    // dataCallback is set by a field initializer, and Java runs field initializers before the
    // constructor body, so it is already non-null here.
    Function1 callback = dataCallback;
    storeObserver = details -> invokeCallback(callback, (CardDetails) details);
    // observeForever ignores lifecycles, so this observer stays registered until onCleared removes
    // it. If the store already holds a value, LiveData delivers it right away, filling the form
    // state during construction.
    store.observeForever(storeObserver);
    // Has to come after the submitEnabled assignment above, because initState writes to it.
    initState();
  }

  private static final void invokeCallback(Function1 function, CardDetails cardDetails) {
    function.invoke(cardDetails);
  }

  /**
   * Built on the first getDialogState call and then cached. The title embeds the card name present
   * in the form at that moment, falling back to an empty name when the form, field or value is
   * null, and later name edits do not change it.
   */
  private final Lazy dialogStateLazy =
      LazyKt.lazy(
          () -> {
            LocalizedStrings localizedStrings = LocalizedStrings.instance;

            String name = "";
            BindableCardDetails value = (BindableCardDetails) getFormState().getValue();
            if (value != null) {
              ObservableField cardName = value.getCardName();
              if (cardName != null) {
                String str = (String) cardName.get();
                if (str != null) {
                  name = str;
                }
              }
            }
            // The card name is passed as the format argument of the title string.
            String title =
                localizedStrings.getString("payment_add_form_title_toggle", new String[] {name});
            String subTitle =
                LocalizedStrings.getString$default(localizedStrings, "payment_add_form_description_toggle", null, 2, null);
            // The primary action runs the delete path through performDelete; the cancel action
            // does nothing.
            kotlin.jvm.functions.Function1 action = v -> {
              performDelete(PaymentFormViewModel.this);
              return Unit.INSTANCE;
            };
            Function0 cancelAction = () -> Unit.INSTANCE;;
            String primaryButtonLabel =
                LocalizedStrings.getString$default(localizedStrings, "payment_delete_form_delete_button", null, 2, null);
            String secondaryButtonLabel =
                LocalizedStrings.getString$default(localizedStrings, "payment_delete_form_keep_card_button", null, 2, null);
            int iconResourceId = DrawableIds.cardIcon;

            return  new DeleteCardDetails(title, subTitle, action, cancelAction, primaryButtonLabel, secondaryButtonLabel, iconResourceId);
          });

  private void initState() {
    // Without a key, the initial visibilities and the disabled submit stay as they are.
    if (cardKey == null) {
      return;
    }

    // With a key, the secondary area is shown, the primary area is hidden and submit is enabled at
    // once.
    getSecondaryVisibility().setValue(View.VISIBLE);
    getPrimaryVisibility().setValue(View.GONE);
    getSubmitEnabled().setValue(true);

    Payments.instance.requirePayment();
    throw null;
  }

  /**
   * Static bridge that lets the dialog's lambda reach the private requestDelete.
   */
  public static final void performDelete(PaymentFormViewModel paymentFormViewModel) {
    paymentFormViewModel.requestDelete();
  }

  private final DeleteCardDetails getDialogState() {
    return (DeleteCardDetails) dialogStateLazy.getValue();
  }

  public final String getKey() {
    return this.cardKey;
  }

  public String getCardNameLabel() {
    return cardNameLabel;
  }

  public String getCardNumberLabel() {
    return cardNumberLabel;
  }

  public String getCvvLabel() {
    return cvvLabel;
  }

  public final MutableLiveData getSecondaryVisibility() {
    return secondaryVisibility;
  }


  public String getExpirationHintLabel() {
    return expirationHintLabel;
  }

  public String getExpirationLabel() {
    return expirationLabel;
  }

  public final MediatorLiveData<OneTimeEvent<Boolean>> getErrorEvents() {
    return errorEvents;
  }

  public String getNameOnCardLabel() {
    return nameOnCardLabel;
  }

  private final String expirationHintLabel;

  private final String cardNameLabel;

  private final String cardNumberLabel;

  private final String cvvLabel;

  private final String expirationLabel;

  private final String nameOnCardLabel;

  private final MutableLiveData inputLiveData = new MutableLiveData();

  private final Function1 cardNameValidator;

  private final Function1 cardNumberValidator;

  private final Function1 cvvValidator;

  private final Function1 expirationValidator;

  private final Function1 nameOnCardValidator;

  public final MutableLiveData<OneTimeEvent<Boolean>> getInputLiveData() {
    return this.inputLiveData;
  }

  public Function1 getCardNameValidator() {
    return cardNameValidator;
  }

  public Function1 getCardNumberValidator() {
    return cardNumberValidator;
  }

  public Function1 getCvvValidator() {
    return cvvValidator;
  }

  public Function1 getExpirationValidator() {
    return expirationValidator;
  }

  public Function1 getNameOnCardValidator() {
    return nameOnCardValidator;
  }

  /**
   * Gaining focus clears the error. Losing focus runs the detector on the number; an error message
   * is set only when the check fails and the field holds text, so an empty field shows no error. A
   * missing form or field hands null to the detector.
   */
  private void validateCardNumber(boolean focused) {
    if (focused) {
      getCardNumberError().setValue(null);
    } else {
      PaymentChecker checker = Payments.instance.getDetector();
      BindableCardDetails details = (BindableCardDetails) getFormState().getValue();
      String number;
      ObservableField field;
      if (details != null && (field = details.getCardNumber()) != null) {
        number = (String) field.get();
      } else {
        number = null;
      }
      if (!checker.isValidCardNumber(number)) {
        BindableCardDetails current = (BindableCardDetails) getFormState().getValue();
        if (current != null) {
          ObservableField currentField = current.getCardNumber();
          if (currentField != null) {
            String text = (String) currentField.get();
            if (text != null && text.length() > 0) {
              getCardNumberError()
                  .setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "payment_add_form_card_number_error_message", null, 2, null));
              return;
            }
          }
        }
      }
      getCardNumberError().setValue(null);
    }
  }

  /**
   * Same focus rule as validateCardNumber, but on focus loss the field is first replaced by its
   * trimmed text, so "ab " is stored and checked as "ab".
   */
  private void validateNameOnCard(boolean focused) {
    if (focused) {
      getNameOnCardError().setValue(null);
    } else {
      BindableCardDetails details = (BindableCardDetails) getFormState().getValue();
      if (details != null) {
        ObservableField field = details.getNameOnCard();
        if (field != null) {
          BindableCardDetails current = (BindableCardDetails) getFormState().getValue();
          String trimmed;
          ObservableField currentField;
          String text;
          if (current != null && (currentField = current.getNameOnCard()) != null && (text = (String) currentField.get()) != null) {
            trimmed = StringsKt.trim((CharSequence) text).toString();
          } else {
            trimmed = null;
          }
          // Writes the trimmed text back into the form; a null field value stays null.
          field.set(trimmed);
        }
      }
      PaymentChecker checker = Payments.instance.getDetector();
      BindableCardDetails latest = (BindableCardDetails) getFormState().getValue();
      String name;
      ObservableField nameField;
      if (latest != null && (nameField = latest.getNameOnCard()) != null) {
        name = (String) nameField.get();
      } else {
        name = null;
      }
      if (!checker.isValidNameOnCard(name)) {
        BindableCardDetails current = (BindableCardDetails) getFormState().getValue();
        if (current != null) {
          ObservableField currentField = current.getNameOnCard();
          if (currentField != null) {
            String text = (String) currentField.get();
            if (text != null && text.length() > 0) {
              // The error here is a single-space string rather than a localized message, but it is
              // still non-null like the other errors.
              getNameOnCardError().setValue(" ");
              return;
            }
          }
        }
      }
      getNameOnCardError().setValue(null);
    }
  }

  private void validateExpirationDate(boolean focused) {
    // Toggles the base class text watcher with the focus flag before any validation runs.
    setWatcherEnabled(focused);
    if (focused) {
      getExpireDateError().setValue(null);
    } else {
      PaymentChecker checker = Payments.instance.getDetector();
      BindableCardDetails details = (BindableCardDetails) getFormState().getValue();
      String date;
      ObservableField field;
      if (details != null && (field = details.getExpirationDate()) != null) {
        date = (String) field.get();
      } else {
        date = null;
      }
      if (!checker.isValidExpirationDate(date)) {
        BindableCardDetails current = (BindableCardDetails) getFormState().getValue();
        if (current != null) {
          ObservableField currentField = current.getExpirationDate();
          if (currentField != null) {
            String text = (String) currentField.get();
            if (text != null && text.length() > 0) {
              getExpireDateError()
                  .setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "payment_add_form_expiration_date_error_message", null, 2, null));
              return;
            }
          }
        }
      }
      getExpireDateError().setValue(null);
    }
  }

  /**
   * Same focus and empty-field rules as the other validators, with the detector's CVV check.
   */
  private void validateCvv(boolean focused) {
    if (focused) {
      getCvvError().setValue(null);
    } else {
      PaymentChecker checker = Payments.instance.getDetector();
      BindableCardDetails details = (BindableCardDetails) getFormState().getValue();
      String cvv;
      ObservableField field;
      if (details != null && (field = details.getCvvNumber()) != null) {
        cvv = (String) field.get();
      } else {
        cvv = null;
      }
      if (!checker.isValidCvv(cvv)) {
        BindableCardDetails current = (BindableCardDetails) getFormState().getValue();
        if (current != null) {
          ObservableField currentField = current.getCvvNumber();
          if (currentField != null) {
            String text = (String) currentField.get();
            if (text != null && text.length() > 0) {
              getCvvError()
                  .setValue(LocalizedStrings.getString$default(LocalizedStrings.instance, "payment_add_form_cvv_number_error_message", null, 2, null));
              return;
            }
          }
        }
      }
      getCvvError().setValue(null);
    }
  }

  /**
   * Which names count as valid is up to the detector; as with the other fields, an empty field
   * shows no error.
   */
  private void validateCardName(boolean focused) {
    if (focused) {
      getCardNameError().setValue(null);
    } else {
      PaymentChecker checker = Payments.instance.getDetector();
      BindableCardDetails details = (BindableCardDetails) getFormState().getValue();
      String name;
      ObservableField field;
      if (details != null && (field = details.getCardName()) != null) {
        name = (String) field.get();
      } else {
        name = null;
      }
      // A failed check on a non-empty field sets the same single-space error used for name on
      // card.
      if (!checker.isValidCardName(name)) {
        BindableCardDetails current = (BindableCardDetails) getFormState().getValue();
        if (current != null) {
          ObservableField currentField = current.getCardName();
          if (currentField != null) {
            String text = (String) currentField.get();
            if (text != null && text.length() > 0) {
              getCardNameError().setValue(" ");
              return;
            }
          }
        }
      }
      getCardNameError().setValue(null);
    }
  }

  /**
   * Fixed at construction from whether Payments is initialized; initState may hide it later.
   */
  private final MutableLiveData primaryVisibility = new MutableLiveData(Payments.instance.isInitialized() ? View.VISIBLE : View.GONE);


  public final MutableLiveData getPrimaryVisibility() {
    return this.primaryVisibility;
  }

  /**
   * Null store values are ignored, so the form keeps its last state; any other value is wrapped as
   * BindableCardDetails and becomes the new form state.
   */
  private final Function1 dataCallback =
      cardDetails -> {
        if (cardDetails != null) {
          getFormState().setValue(new BindableCardDetails((CardDetails) cardDetails));
        }
        return Unit.INSTANCE;
      };
  private final MutableLiveData secondaryVisibility = new MutableLiveData(View.GONE);


  private final MediatorLiveData submitEnabled;


  /**
   * Set to true on each submit and on each delete request that has a key, wrapped in a new
   * OneTimeEvent every time.
   */
  private final MediatorLiveData errorEvents =
      new MediatorLiveData();

  public final MediatorLiveData getSubmitEnabled() {
    return this.submitEnabled;
  }

  public final MutableLiveData<OneTimeEvent<DeleteCardDetails>> getFormModelLiveData() {
    return this.formModelLiveData;
  }
  /**
   * Each call posts a fresh event, but the dialog model inside it comes from the lazy cache, so
   * repeated calls reuse the same title.
   */
  public final void refreshFormModel() {
    this.formModelLiveData.setValue(new OneTimeEvent(this.getDialogState()));
  }

  private final MutableLiveData formModelLiveData = new MutableLiveData();

  private final MutableLiveData messageLiveData = new MutableLiveData();

  public final MutableLiveData<OneTimeEvent<CardSavedResult>> getMessageLiveData() {
    return this.messageLiveData;
  }

  public final void onSubmitClicked(View view) {
    // The error event fires before the null check, so it is emitted even when the form state is
    // unset.
    errorEvents.setValue(new OneTimeEvent(true));

    Object formState = getFormState();
    Object value = ((MutableLiveData) formState)
        .getValue();
    // There is nothing to submit when the form state holds no value.
    if (value == null) {return;}
    Object local = value;
    formState = ((BindableCardDetails)local)
        .toCardDetails();
    Object cardDetails = formState;
    ((CardDetails)cardDetails).setCardId(getKey());
    formState = ((CardDetails) cardDetails)
        .getCardId();
    if (formState == null) {
      Payments.instance.requirePayment();
      throw null;
    }
    Payments.instance.requirePayment();
    throw null;
  }


  public final void runDismissCallback() {
    // Invokes the Payments initializer function only when one is set.
    Function0 cb = Payments.instance.getInitializer();
    if (cb != null) {
      cb.invoke();
    }
  }


  private final void requestDelete() {
    String string = cardKey;
    // Without a key there is no card to delete, so no event is emitted.
    if (string==null) {
      return;
    }
    errorEvents.setValue(new OneTimeEvent(true));
    Payments.instance.requirePayment();
    throw null;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    Payments payments = Payments.instance;

    // The observer is removed before the store is cleared, so the null written next never reaches
    // dataCallback. LiveData requires both calls on the main thread.
    payments.getStore().removeObserver(storeObserver);
    payments.getStore().setValue(null);
  }

  private static final void invokeDataCallback(Function1 function, CardDetails cardDetails) {
    function.invoke(cardDetails);
  }


}
