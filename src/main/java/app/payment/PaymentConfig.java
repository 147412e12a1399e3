package app.payment;

/**
 * The payment set-up that Payments.getConfig names; it never hands one out.
 */
public final class PaymentConfig {
}
