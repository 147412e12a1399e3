/*
 * Keeps the device's default locale as it was when the class loaded. The private constructor runs
 * once, for the shared instance, and is the only place that sets the static field.
 */
package app.localization;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultLocale {
    public static final DefaultLocale instance = new DefaultLocale();
    public static final DefaultLocale INSTANCE = instance;

    private static Locale locale;

    private DefaultLocale() {
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
        // Later changes to the system default are not read again, so getLocale keeps returning
        // this first value.
        locale = locale2;
    }

    public final Locale getLocale() {
        return locale;
    }
}
