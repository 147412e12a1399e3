/*
 * Holds one traffic reading: time and device-wide byte totals, plus radio, operator and per-app
 * state for detailed samples.
 */
package app.speed;

import java.util.HashMap;

import state.StateSnapshot;
import telephony.ServiceStateInfo;

class TrafficSample {
    StateSnapshot snapshot;
    long timestamp;
    long rxBytes;
    long txBytes;
    boolean dataEnabled;
    StateSnapshot signalSnapshot;
    long duration;
    Boolean connected;
    ServiceStateInfo serviceState = new ServiceStateInfo();
    boolean roaming = false;
    int networkType = 0;
    String operatorName = "";
    /**
     * Stays empty on total-only samples, which keeps them out of the top-app comparison.
     */
    HashMap<Integer, AppTraffic> appTraffic = new HashMap<>();
    int subscriptionId = -2;
}
