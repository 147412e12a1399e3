/*
 * While active, sets event mask bit 1 on the PhoneStateDispatcher. It wraps each reported
 * ServiceState in a ServiceStateInfo and passes it, with the current network type, to every
 * ServiceStateListener2.
 */
package telephony;

import android.telephony.ServiceState;

import platform.bridge.TelephonyInfo;
import qos.ServiceStateInfo;

public final class ServiceStateMonitor extends PhoneStateDispatcher {

    public ServiceStateMonitor(TelephonyInfo telephonyManager) {
        super(telephonyManager);
    }

    private final void notifyServiceState(ServiceStateInfo serviceState) {
        for (Object listener : getListeners()) {
            ((ServiceStateListener2) listener).onServiceState(serviceState, getTelephonyManager().getNetworkType());
        }
    }

    @Override
    public void onActive() {
        addEventMask(1);
    }

    @Override
    public void onInactive() {
        removeEventMask(1);
    }

    @Override // telephony.PhoneStateDispatcher
    public void onServiceStateChanged2(ServiceState serviceState) {
        // A null state is dropped, so listeners never receive a ServiceStateInfo built from null.
        if (serviceState == null) {
            return;
        }
        // One wrapper is built per event and shared by all listeners.
        ServiceStateInfo serviceStateInfo = new ServiceStateInfo(serviceState);
        notifyServiceState(serviceStateInfo);
    }
}
