package co.ralbevio.mobile.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * The SDK's key-value store: one SharedPreferences file, read and written through static accessors.
 * A date is kept as its epoch milliseconds; null removes the key.
 */
public class Preferences {

    private static final String FILE = "MCE";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static Date getDate(Context context, String key, Date defaultValue) {
        return prefs(context).contains(key) ? new Date(prefs(context).getLong(key, 0)) : defaultValue;
    }

    public static void setDate(Context context, String key, Date value) {
        if (value == null) {
            prefs(context).edit().remove(key).commit();
        } else {
            setLong(context, key, value.getTime());
        }
    }
}
