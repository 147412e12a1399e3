/*
 * Registers itself for updates from the network and/or GPS providers, keeps the latest accepted
 * fix and forwards it to the current session's LocationTracker. startListening or startProvider
 * must run first. onLocationChanged then decides per update whether to unregister, using gpsActive
 * as set by the last startListening call.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.device.ServiceRegistry;
import app.device4.LocationUtils;
import app.device4.NetworkUtils;
import app.monitor.Monitor;
import app.monitor.MonitorCore;
import platform.bridge.LocationProvider;

public class LocationTracker2 implements LocationListener {

  /**
   * Bit values for the providers argument: 1 asks for network, 2 for GPS, 3 for both.
   */
  private final int networkFlag=1;
  private final int gpsFlag=2;

  private Location lastLocation;
  private boolean gpsActive;

  public LocationTracker2() {
  }

  public android.location.Location getLastLocation() {
    return lastLocation;
  }

  // -----------------------------------------------------------------------------
  // manage location provider listener
  // -----------------------------------------------------------------------------

  public void startListening(int providers) {
    try {

      LocationProvider locProv = ServiceRegistry.getLocationProvider();
      // A requested provider is kept only if the platform reports it enabled, so a request of 3
      // with GPS disabled listens to network only.
      boolean useGps=(providers & this.gpsFlag) != 0;
      boolean useNetwork=(providers & this.networkFlag) != 0;
      if (useNetwork && locProv.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
        useNetwork=true;
      } else {
        useNetwork=false;
      }
      if (useGps && locProv.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
        useGps=true;
      } else {
        useGps=false;
      }
      // gps as last resort
      if (useNetwork && NetworkUtils.isConnected()) {
        // Drops GPS whenever network location is usable and a data connection is up.
        useGps=false;
      }
      gpsActive=useGps;
      if (useNetwork) {
        // Zero minimum time and distance ask for every update the provider produces.
        locProv.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 0, 0, this);
      }
      if (useGps) {
        locProv.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 0, 0, this);
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  public void startProvider(String provider) {
    // Clears the previous fix but leaves gpsActive untouched, so onLocationChanged still follows
    // the last startListening decision.
    lastLocation=null;
    try {
      LocationProvider locProv = ServiceRegistry.getLocationProvider();
      if (locProv.isProviderEnabled(provider)) {
        locProv.requestLocationUpdates(provider, 0, 0, this);
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  public void stopListening() {
    try {
      ServiceRegistry.getLocationProvider().removeUpdates(this);
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  // -----------------------------------------------------------------------------
  // LocationProvider listener
  // -----------------------------------------------------------------------------

  @Override
  public void onLocationChanged(android.location.Location loc) {
    try {
      // if gps on
      if (gpsActive) {
        // While GPS is active, only network fixes keep the listener registered, and only until one
        // arrives with an accuracy of 100 meters or better. A GPS fix or null stops it.
        if (loc!=null && android.location.LocationManager.NETWORK_PROVIDER.equals(loc.getProvider())) {
          // and location quality is good: disable listener
          if (loc.hasAccuracy() && loc.getAccuracy()<=100.0f) {
            stopListening();
          }
        } else {
          // deactivate listener immediately
          stopListening();
        }
      } else {
        // gps off: deactivate listener immediately
        stopListening();
      }
      // Unregistering above does not discard this fix; it is still stored and recorded if its
      // provider passes LocationUtils.isProviderEnabled. With no session or tracker, it is only
      // kept locally.
      if (loc!=null && LocationUtils.isProviderEnabled(loc.getProvider())) {
        lastLocation=loc;
        MonitorCore monitorCore=Monitor.getSession();
        if (monitorCore!=null) {
          LocationTracker locTracker=monitorCore.getLocationTracker();
          if (locTracker!=null) {
            locTracker.recordLocation(loc);
          }
        }
      }
    } catch (Exception e) {
      Monitor.logError(e);
    }
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

}
