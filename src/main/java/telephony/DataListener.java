/*
 * Callback contract for a display-state update paired with a network type.
 */
package telephony;

import qos.TelephonyDisplayState;

public interface DataListener {
   void onDataEvent(TelephonyDisplayState displayState, int networkType);
}
