/*
 * Renders a byte count as a number and a binary unit. The unit is picked from the absolute value,
 * and the value is divided by 1024, 1024² or 1024³. It is then formatted by one of three shared
 * patterns built with US symbols, so the decimal separator is always a dot.
 */
package com.ixnebex.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class DataSizeFormatter {
    private static DecimalFormat decimalFormat;
    private static DecimalFormat integerFormat;
    private static DecimalFormat shortFormat;

    static {
        decimalFormat = new DecimalFormat("#####.##", new DecimalFormatSymbols(Locale.US));
        integerFormat = new DecimalFormat("###", new DecimalFormatSymbols(Locale.US));
        shortFormat = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US));
    }

    public static String formatBytes(double bytes, FormatStyle style) {
        double abs = Math.abs(bytes);
        ByteUnit unit;
        if (abs < 1024.0D) {
            unit = ByteUnit.B;
        } else if (abs < 1048576.0D) {
            bytes /= 1024.0D;
            unit = ByteUnit.KB;
        } else if (abs < 1.073741824E9D) {
            bytes /= 1048576.0D;
            unit = ByteUnit.MB;
        } else {
            bytes /= 1.073741824E9D;
            unit = ByteUnit.GB;
        }

        String formatted;
        // INTEGER style keeps one decimal only for scaled values under 10: 1536 gives 1.5 KB,
        // 15360 gives 15 KB, and plain bytes such as 900 stay whole.
        if (style == FormatStyle.DECIMAL) {
            formatted = decimalFormat.format(bytes);
        } else if (unit != ByteUnit.B && bytes < 10.0D) {
            // one decimal place for small values above bytes
            formatted = shortFormat.format(bytes);
        } else {
            formatted = integerFormat.format(bytes);
        }

        return formatted + " " + unit.name();
    }

    public static enum ByteUnit {
        B,
        KB,
        MB,
        GB
    }

    public static enum FormatStyle {
        INTEGER,
        DECIMAL
    }
}
