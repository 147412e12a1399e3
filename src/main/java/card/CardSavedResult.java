package card;

/**
 * What a saved payment card yields: the content of PaymentFormViewModel's message events, which
 * the add-card screen consumes without reading.
 */
public final class CardSavedResult {
}
