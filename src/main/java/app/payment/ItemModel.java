package app.payment;

/** One payment item (method) of a PaymentRequest. */
public class ItemModel {
}
