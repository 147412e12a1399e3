/*
 * Forwards data connection state changes from a TelephonyCallback to TripleIntListener listeners.
 * The callback is registered on onActive and unregistered on onInactive. Each listener receives
 * the reported state, the callback's network type, and the TelephonyInfo's current network type,
 * which is read again for each listener.
 */
package telephony;

import android.telephony.TelephonyCallback;

import platform.bridge.TelephonyInfo;

public class DataConnectionMonitor extends PhoneStateDispatcher {
    /**
     * Created once in the constructor so that the same object is both registered and unregistered.
     */
    private final DataConnectionCallback callback;

    public DataConnectionMonitor(TelephonyInfo telephonyManager) {
        super(telephonyManager);
        this.callback = new DataConnectionCallback();
    }

    public final void notifyDataConnectionState(int state, int networkType) {
        for (Object listener : getListeners()) {
            ((TripleIntListener) listener).onValues(state, networkType, getTelephonyManager().getNetworkType());
        }
    }

    @Override
    public void onActive() {
        getTelephonyManager().registerTelephonyCallback(callback);
    }

    @Override
    public void onInactive() {
        getTelephonyManager().unregisterTelephonyCallback(callback);
    }

    public final class DataConnectionCallback extends TelephonyCallback implements TelephonyCallback.DataConnectionStateListener {
        public DataConnectionCallback() {
        }

        @Override // android.telephony.TelephonyCallback.DataConnectionStateListener
        public void onDataConnectionStateChanged(int state, int networkType) {
            notifyDataConnectionState(state, networkType);
        }
    }
}
