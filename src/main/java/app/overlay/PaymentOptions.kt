package app.overlay

/** The payment options of an upgrade order; the summary step hands them to the repository's submitOrder. */
class PaymentOptions
