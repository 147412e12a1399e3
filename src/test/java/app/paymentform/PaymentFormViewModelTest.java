package app.paymentform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import card.BindableCardDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentFormViewModelTest {

    @Test
    public void addCardFormFormatsTheExpiryAndShowsFieldErrorsOnFocusLoss() {
        PaymentFormViewModel model = new PaymentFormViewModel();
        BindableCardDetails form = (BindableCardDetails) model.getFormState().getValue();

        // Typing the second month digit while the expiry field has focus adds the slash.
        model.getExpirationValidator().invoke(true);
        form.getExpirationDate().n("12");
        model.getTextWatcher().onTextChanged("12", 1, 0, 1);
        assertEquals("12/", form.getExpirationDate().m());
        model.getExpirationValidator().invoke(false);
        assertNotNull(model.getExpireDateError().getValue());

        form.getCardNumber().n("4111");
        model.getCardNumberValidator().invoke(false);
        assertNotNull(model.getCardNumberError().getValue());
        model.getCardNumberValidator().invoke(true);
        assertNull(model.getCardNumberError().getValue());
        // An empty field shows no error.
        form.getCardNumber().n("");
        model.getCardNumberValidator().invoke(false);
        assertNull(model.getCardNumberError().getValue());

        form.getNameOnCard().n(" Anna Rossi ");
        model.getNameOnCardValidator().invoke(false);
        assertEquals("Anna Rossi", form.getNameOnCard().m());
        assertNull(model.getNameOnCardError().getValue());
        assertFalse((Boolean) model.getFormValid().getValue());

        form.getCardNumber().n("4111111111111111");
        form.getExpirationDate().n("01/99");
        form.getCvvNumber().n("123");
        form.getCardName().n("Work");
        model.getTextWatcher().onTextChanged("Work", 0, 0, 4);
        assertTrue((Boolean) model.getFormValid().getValue());
    }
}
