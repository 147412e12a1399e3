package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

public class LocationPreferences extends Preferences {

    private static final String ENABLE_LOCATIONS = "enableLocations";

    public static boolean isEnableLocations(Context context) {
        return getBoolean(context, ENABLE_LOCATIONS, false);
    }

    public static void setEnableLocations(Context context, boolean enabled) {
        setBoolean(context, ENABLE_LOCATIONS, enabled);
    }
}
