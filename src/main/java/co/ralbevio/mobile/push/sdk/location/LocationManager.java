package co.ralbevio.mobile.push.sdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Location support of the SDK: switched on by the app, and kept only while the app may read the
 * device's location.
 */
public class LocationManager {

    private static final String TAG = "LocationManager";

    public static void enableLocationSupport(Context context) {
        LocationPreferences.setEnableLocations(context, true);
        verifyLocationTasks(context, false);
    }

    /** Switches location support off when the location permission has been taken away. */
    public static void verifyLocationTasks(Context context, boolean fromJob) {
        if (LocationPreferences.isEnableLocations(context)
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.d(TAG, "No location permission; location support is off" + (fromJob ? " (job)" : ""));
            LocationPreferences.setEnableLocations(context, false);
        }
    }
}
