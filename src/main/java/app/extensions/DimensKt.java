/*
 * Converts dp to pixels using the system display density, and unboxes a nullable Integer with 0
 * for null.
 */
package app.extensions;

import android.content.res.Resources;

public abstract class DimensKt {
    public static final int orZero(Integer num) {
        return num != null ? num.intValue() : 0;
    }

    public static final float dpToPx(float f) {
        return Resources.getSystem().getDisplayMetrics().density * f;
    }

    public static final float dpToPxOfInt(int i) {
        return dpToPx(i);
    }

    public static final int dpToPxRounded(int i) {
        // Adding 0.5 before truncating rounds to the nearest pixel: density 1.5 and 3 dp give 4.5
        // + 0.5 = 5.
        return (int) ((Resources.getSystem().getDisplayMetrics().density * i) + 0.5f);
    }
}
