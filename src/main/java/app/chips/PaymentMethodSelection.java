package app.chips;

/** What a payment method chip's selection is handed to; the screen's strategy fills it. */
public interface PaymentMethodSelection {
}
