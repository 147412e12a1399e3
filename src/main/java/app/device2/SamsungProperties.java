/*
 * Forwards property reads to SystemPropertiesAccess only when the manufacturer string contains
 * "samsung" in any case, decided once at class load; otherwise it returns null.
 */
package app.device2;

import android.os.Build;

public abstract class SamsungProperties {
    private static boolean enabled;

    static {
        String manufacturer = Build.MANUFACTURER;
        enabled = manufacturer != null && manufacturer.toLowerCase().contains("samsung");
    }

    public static String getProperty(String key) {
        if (enabled) {
            return SystemPropertiesAccess.getSystemProperty(key);
        }
        return null;
    }

}
