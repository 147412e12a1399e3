package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.List;

import platform.bridge.LocationProvider;

/**
 * Location through the LocationManager; callers hold the location permission.
 */
@SuppressLint("MissingPermission")
public final class LocationAccessor implements LocationProvider {
    private final LocationManager locationManager;

    public LocationAccessor(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public boolean isProviderEnabled(String provider) {
        return locationManager.isProviderEnabled(provider);
    }

    @Override
    public Location getLastKnownLocation(String provider) {
        return locationManager.getLastKnownLocation(provider);
    }

    @Override
    public List getAllProviders() {
        return locationManager.getAllProviders();
    }

    @Override
    public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
        locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
    }

    @Override
    public void removeUpdates(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }
}
