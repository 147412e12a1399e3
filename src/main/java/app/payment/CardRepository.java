package app.payment;

/**
 * The saved-card store that Payments hands to the add-card screen. Its callers only fetch it; the
 * card sources they read from it are not in the code.
 */
public final class CardRepository {
}
