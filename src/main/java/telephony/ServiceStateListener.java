/*
 * Callback receiving a roaming state, registered on ScreenStateMonitor through the observer
 * registry.
 */
package telephony;

import app.roaming.RoamingDetector;

public interface ServiceStateListener {

  void onServiceStateChanged(RoamingDetector.RoamingState state);

}
