/*
 * While active, sets event mask bit 128 on the PhoneStateDispatcher. It passes each data activity
 * value, together with the current network type, to every DataActivityListener.
 */
package telephony;

import platform.bridge.TelephonyInfo;

public final class DataStateMonitor extends PhoneStateDispatcher {
    public DataStateMonitor(TelephonyInfo telephonyManager) {
        super(telephonyManager);
    }

    private final void notifyListeners(int dataActivity) {
        for (Object listener : getListeners()) {
            ((DataActivityListener) listener).onDataActivity(dataActivity, getTelephonyManager().getNetworkType());
        }
    }

    @Override
    public void onActive() {
        addEventMask(128);
    }

    @Override
    public void onInactive() {
        removeEventMask(128);
    }

    @Override // telephony.PhoneStateDispatcher
    public void onDataActivity2(int dataActivity) {
        // The base class handling runs first, and listeners are notified after it returns.
        super.onDataActivity2(dataActivity);
        notifyListeners(dataActivity);
    }
}
