package app.payment;

/**
 * The payment that Payments.requirePayment names; it never hands one out.
 */
public final class CallEnums {
}
