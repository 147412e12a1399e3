/*
 * Maps a currency code to its symbol, and returns any other code as it is.
 */
package app.widgets;

import kotlin.jvm.internal.Intrinsics;

public abstract class CurrencySymbols {
    public static final String symbolFor(String unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        switch (unit) {
            case "EUR":
                return "\u20ac";
            case "GBP":
                return "£";
            case "TRY":
            // Both the ISO code and the local abbreviation map to the lira sign.
            case "TL":
                return "\u20ba";
            case "USD":
                return "$";
            default:
                // Unknown codes, including "", come back unchanged.
                return unit;
        }
    }
}
