/*
 * Two modes, TOBI and TOBILESS.
 */
package tobi;

public enum TobiMode {
    TOBI,
    TOBILESS
}
