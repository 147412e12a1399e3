/*
 * Base of the preference layer: one lazily opened SharedPreferences file, named by Monitor's
 * config and opened through Monitor's app context, backs all the static getters and puts here. The
 * first getPrefs call opens the file and stamps its creation time under KEY_PREF_FILE_INIT_TS if
 * absent; later calls return the cached instance. Each put opens a PreferencesEditor and applies
 * one key at once. The encoded-string pair wraps putString and getStringWithDefault with Base64,
 * using the platform default charset.
 */
package device.telemetry;

import android.content.SharedPreferences;
import android.util.Base64;

import app.monitor.Monitor;

import app.device4.StorageUtils;

abstract class PreferenceStore {
    /**
     * Null until the first getPrefs call; nothing in this class resets it.
     */
    private static SharedPreferences prefs;

    public static int readInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static long getInitTimestamp() {
        return getLong("KEY_PREF_FILE_INIT_TS", 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static String getString(String key) {
        return getPrefs().getString(key, null);
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    static SharedPreferences getPrefs() {
        if (prefs == null) {
            String prefsName = Monitor.getConfig().getLocalPrefsName();
            prefs = Monitor.getAppContext().getSharedPreferences(prefsName, 0);
            // Stamped only when the key is missing, so reopening the file keeps the first time.
            if (prefs != null && !prefs.contains("KEY_PREF_FILE_INIT_TS")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("KEY_PREF_FILE_INIT_TS", StorageUtils.getCurrentTime());
                editor.apply();
            }
        }
        return prefs;
    }

    public static String getDecodedString(String key, String defaultValue) {
        String encoded = getStringWithDefault(key, defaultValue);
        try {
            // defaultValue is replaced only when decoding succeeds, so malformed text returns the
            // caller's default rather than the stored text. When the key is absent, the default
            // text itself is what gets decoded.
            defaultValue = new String(Base64.decode(encoded.getBytes(), 2));
        } catch (IllegalArgumentException e) {
            Monitor.logError(e);
        }
        return defaultValue;
    }

    public static void putInt(String key, int value) {
        new PreferencesEditor().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        new PreferencesEditor().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        new PreferencesEditor().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        new PreferencesEditor().putString(key, value).apply();
    }

    public static void putEncodedString(String key, String value) {
        try {
            // Any exception, including a NullPointerException for a null value, is logged, and
            // nothing is stored.
            putString(key, Base64.encodeToString(value.getBytes(), 2));
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }
}
