package telephony;

import qos.ServiceStateInfo;

/**
 * Receives each service state that ServiceStateMonitor converts, with the network type.
 */
public interface ServiceStateListener2 {
    void onServiceState(ServiceStateInfo serviceState, int networkType);
}
