/*
 * Formats speeds for display: a value is divided by 1000 and rounded to one decimal under the unit
 * Mbit/s. A pixel count converts to dp using the system density.
 */
package app.core;

import android.content.res.Resources;

public final class SpeedFormatter {

    public static final SpeedFormatter INSTANCE = new SpeedFormatter();

    private SpeedFormatter() {

    }

    private double roundOneDecimal(double d) {

        // Example: 12345 becomes 12.345, then 123.45 rounds to 123, giving 12.3. Exact halves
        // round to the even neighbour.
        return Math.rint(10 * d) / 10;
    }

    public double convertToMbps(float mValue) {
        float result = mValue / 1000;
        return roundOneDecimal(result);
    }

    public String getUnit() {
        return "Mbit/s";
    }

    public static float pxToDp(int px) {

        // Example: 300 px at density 2.0 gives 150.0 dp.
        return (float) px / (Resources.getSystem().getDisplayMetrics().density);
    }
}
