package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

/**
 * The SDK's alarm records, kept in Preferences under "alarm_" and the alarm's name.
 */
public class AlarmScheduler {

    private static final String PREFIX = "alarm_";

    public static void clear(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("MCE", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(PREFIX)) editor.remove(key);
        }
        editor.commit();
    }
}
