package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's attributes as last set on this device.
 */
public class StoredAttributeDatabase {

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("MCE_ATTRIBUTES", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        store(context).edit().putString(key, value).commit();
    }

    public static String get(Context context, String key) {
        return store(context).getString(key, null);
    }

    public static void clear(Context context) {
        store(context).edit().clear().commit();
    }
}
