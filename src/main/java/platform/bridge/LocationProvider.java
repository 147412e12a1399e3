/*
 * Wraps location queries: provider enabled state, last known fix and provider names. It also
 * registers and removes a LocationListener for updates by minimum time and distance.
 */
package platform.bridge;

import android.location.Location;
import android.location.LocationListener;

import java.util.List;

public interface LocationProvider {
    boolean isProviderEnabled(String provider);
    Location getLastKnownLocation(String provider);
    List getAllProviders();
    void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener);
    void removeUpdates(LocationListener listener);
}
