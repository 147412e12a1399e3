package app.payment;

/**
 * Each check takes one string and answers yes or no about it.
 */
public interface PaymentChecker {

    boolean isAllowed(String value);

    boolean isBlocked(String value);

    boolean isEnabled(String value);

    boolean isReady(String value);

    boolean isValid(String value);
}
