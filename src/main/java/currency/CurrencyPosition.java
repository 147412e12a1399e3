/*
 * Whether the currency text goes before or after the formatted amount.
 */
package currency;

public enum CurrencyPosition {
    PREFIX,
    SUFFIX
}
