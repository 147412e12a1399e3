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

    public static boolean isProviderEnabled(String provider) {
        return provider != null && ServiceRegistry.getLocationProvider().isProviderEnabled(provider);
    }
}
