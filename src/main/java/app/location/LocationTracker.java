package app.location;

import android.location.Location;

/**
 * The session's location tracker: LocationTracker2 hands it each fix, and the tasks read the last
 * one back.
 */
public class LocationTracker {
    private Location lastLocation;

    public synchronized void recordLocation(Location location) {
        lastLocation = location;
    }

    public synchronized Location getLastLocation() {
        return lastLocation;
    }
}
