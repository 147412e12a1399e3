package app.paymentform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.payment.PaymentChecker;
import app.payment.Payments;
import java.util.Calendar;
import org.junit.Test;

public class CardFormValidatorTest {
    private final PaymentChecker checker = Payments.instance.getDetector();

    @Test
    public void cardNumberNeedsABrandPatternAndLength() {
        assertTrue(checker.isValidCardNumber("4111111111111111"));
        assertTrue(checker.isBlocked("378282246310005"));
        assertFalse(checker.isValidCardNumber("411111111111111"));
        assertFalse(checker.isValidCardNumber("9111111111111111"));
        assertFalse(checker.isValidCardNumber(""));
    }

    @Test
    public void expiryRefusesAPastMonthAndABadMonth() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR) % 100;
        int month = now.get(Calendar.MONTH) + 1;
        assertTrue(checker.isValid(String.format("%02d/%02d", month, year)));
        assertTrue(checker.isValidExpirationDate(String.format("01/%02d", (year + 1) % 100)));
        assertFalse(checker.isValidExpirationDate(String.format("12/%02d", (year + 99) % 100)));
        if (month > 1) {
            assertFalse(checker.isValidExpirationDate(String.format("%02d/%02d", month - 1, year)));
        }
        assertFalse(checker.isValidExpirationDate(String.format("13/%02d", year)));
        assertFalse(checker.isValidExpirationDate("1/30"));
    }

    @Test
    public void cvvAndNames() {
        assertTrue(checker.isReady("123"));
        assertFalse(checker.isValidCvv("12345"));
        assertTrue(checker.isAllowed("Anna De-Luca"));
        assertFalse(checker.isValidNameOnCard("Anna  Luca"));
        assertFalse(checker.isEnabled(""));
    }
}
