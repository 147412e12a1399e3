/*
 * Registers a TelephonyCallback that reports precise data connection states and network
 * registration failures, and forwards each event to every PreciseDataListener with the current
 * network type. Registration happens in onActive and only if the TelephonyInfo reports the network
 * as available at that moment. onInactive always unregisters. When nothing was registered, no
 * events arrive until a later onActive finds the network available.
 */
package telephony;

import android.telephony.CellIdentity;
import android.telephony.PreciseDataConnectionState;
import android.telephony.TelephonyCallback;

import cell.Cell;
import platform.bridge.TelephonyInfo;

public final class PreciseDataMonitor extends ObservableBase {
    private final TelephonyInfo telephonyManager;
    /**
     * One callback instance is kept so that unregister receives the same object that register did.
     */
    private final PreciseDataCallback callback;

    public PreciseDataMonitor(TelephonyInfo telephonyManager) {
        this.telephonyManager = telephonyManager;
        this.callback = new PreciseDataCallback();
    }

    @Override // telephony.ObservableBase
    public void onActive() {
        // There is no retry: if the network is unavailable at activation, this registry stays
        // silent for the whole active period.
        if (telephonyManager.isNetworkAvailable()) {
            telephonyManager.registerTelephonyCallback(callback);
        }
    }

    @Override // telephony.ObservableBase
    public void onInactive() {
        telephonyManager.unregisterTelephonyCallback(callback);
    }

    public final TelephonyInfo getTelephonyManager() {
        return this.telephonyManager;
    }

    public final class PreciseDataCallback extends TelephonyCallback implements TelephonyCallback.PreciseDataConnectionStateListener, TelephonyCallback.RegistrationFailedListener {

        public PreciseDataCallback() {
        }

        @Override // android.telephony.TelephonyCallback.PreciseDataConnectionStateListener
        public void onPreciseDataConnectionStateChanged(PreciseDataConnectionState state) {
            Iterable iterable = PreciseDataMonitor.this.getListeners();
            PreciseDataMonitor monitor = PreciseDataMonitor.this;
            for (Object object : iterable) {
                PreciseDataListener listener = (PreciseDataListener) object;
                // The network type is read again for each listener, not once per event.
                listener.onPreciseDataState(state, monitor.getTelephonyManager().getNetworkType());
            }
        }

        @Override // android.telephony.TelephonyCallback.RegistrationFailedListener
        public void onRegistrationFailed(CellIdentity cellIdentity, String chosenPlmn, int domain, int causeCode, int additionalCauseCode) {
            // The CellIdentity is converted once per failure event, and the same Cell is shared by
            // all listeners.
            Cell cell = Cell.fromIdentity(cellIdentity);
            Iterable iterable = PreciseDataMonitor.this.getListeners();
            PreciseDataMonitor monitor = PreciseDataMonitor.this;
            for (Object object : iterable) {
                PreciseDataListener listener = (PreciseDataListener) object;
                // The PLMN string and the three int codes are passed through unchanged from the
                // callback.
                listener.onDataConnection(cell, chosenPlmn, domain, causeCode, additionalCauseCode, monitor.getTelephonyManager().getNetworkType());
            }
        }
    }
}
