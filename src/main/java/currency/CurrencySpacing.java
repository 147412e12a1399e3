/*
 * Whether a single space separates the currency text from the amount.
 */
package currency;

public enum CurrencySpacing {
    NONE,
    SPACE
}
