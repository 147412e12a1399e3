/*
 * Validates card payment fields: implementers supply five checks, and five default aliases forward
 * to them, e.g. isAllowed checks the name on card and isValid the expiration date.
 */
package app.payment;

public interface PaymentChecker {

    /**
     * Each default only forwards, so overriding a check also changes its alias.
     */
    default boolean isAllowed(String value) {
        return isValidNameOnCard(value);
    }

    default boolean isBlocked(String value) {
        return isValidCardNumber(value);
    }

    default boolean isEnabled(String value) {
        return isValidCardName(value);
    }

    default boolean isReady(String value) {
        return isValidCvv(value);
    }

    default boolean isValid(String value) {
        return isValidExpirationDate(value);
    }

    boolean isValidCardNumber(String cardNumber);

    boolean isValidNameOnCard(String nameOnCard);

    boolean isValidExpirationDate(String expirationDate);

    boolean isValidCvv(String cvvNumber);

    boolean isValidCardName(String cardName);
}
