package app.device4;

import android.location.Location;

import java.util.List;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import platform.bridge.LocationProvider;

/**
 * Last known locations from the platform's providers.
 */
public final class LocationUtils {
    private LocationUtils() {
    }

    /** The most accurate last known location of the enabled providers; null without one. */
    public static Location getBestLocation() {
        Location best = null;
        try {
            LocationProvider provider = ServiceRegistry.getLocationProvider();
            for (String name : (List<String>) provider.getAllProviders()) {
                if (!provider.isProviderEnabled(name)) {
                    continue;
                }
                Location location = provider.getLastKnownLocation(name);
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
        return best;
    }

    /** Seconds since the fix was taken, by its wall-clock time. */
    public static long getLocationAgeSeconds(Location location) {
        return (System.currentTimeMillis() - location.getTime()) / 1000L;
    }

    /**
     * A fix beats the current one when there is no current one, when it is more than two minutes
     * newer, or when it is at most two minutes older and more accurate.
     */
    public static boolean isBetterLocation(Location location, Location current) {
        if (location == null) {
            return false;
        }
        if (current == null) {
            return true;
        }
        long newer = location.getTime() - current.getTime();
        if (newer > 120000L) {
            return true;
        }
        return newer >= -120000L && location.getAccuracy() < current.getAccuracy();
    }

    /** The ISO country code of the network the device is registered with; "" without one. */
    public static String getCountryCode() {
        String code = NetworkUtils.getCurrentNetworkInfo().getCountryCode();
        return code != null ? code : "";
    }

    public static boolean isProviderEnabled(String provider) {
        return provider != null && ServiceRegistry.getLocationProvider().isProviderEnabled(provider);
    }
}
