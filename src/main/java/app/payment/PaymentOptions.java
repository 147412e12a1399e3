package app.payment;

/** The options a host hands with a PaymentRequest. */
public class PaymentOptions {
}
