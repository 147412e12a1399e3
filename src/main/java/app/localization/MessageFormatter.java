/*
 * Fills a printf-style template with string arguments. Any formatting failure is logged, and the
 * unformatted template is returned instead of an exception being thrown.
 */
package app.localization;

import java.util.Arrays;
import java.util.IllegalFormatException;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;

public abstract class MessageFormatter {
    public static final String formatMessage(String template, String[] params) {
        return formatSafely(template, params);
    }

    private static final String formatSafely(String str, String[] strArr) {
        // If there are no arguments, the template is returned as it is, so a literal "%" in it is
        // never parsed.
        if (strArr == null || strArr.length == 0) {
            return str;
        }
        try {
            Object[] copyOf = Arrays.copyOf(strArr, strArr.length);
            String format = String.format(str, Arrays.copyOf(copyOf, copyOf.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            return format;
        } catch (IllegalFormatException e) {
            AppLogger.instance.error("Formatting error", String.valueOf(e.getMessage()), e);
            return str;
        }
    }
}
