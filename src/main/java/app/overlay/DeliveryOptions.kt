package app.overlay

/** The delivery options of an upgrade order; the summary step hands them to the repository's submitOrder. */
class DeliveryOptions
