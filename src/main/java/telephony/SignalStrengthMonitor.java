/*
 * While active, sets event mask bit 256 on the PhoneStateDispatcher. It converts each
 * SignalStrength into a SignalInfo and passes it, with the current network type, to every
 * SignalStrengthListener.
 */
package telephony;

import android.telephony.SignalStrength;

import app.monitor.Monitor;
import cell.signal.SignalInfo;
import platform.bridge.TelephonyInfo;

public final class SignalStrengthMonitor extends PhoneStateDispatcher {

    public SignalStrengthMonitor(TelephonyInfo telephonyManager) {
        super(telephonyManager);
    }

    private final void notifySignal(SignalInfo signal) {
        for (Object listener : getListeners()) {
            ((SignalStrengthListener) listener).onSignal(signal, getTelephonyManager().getNetworkType());
        }
    }

    @Override
    public void onActive() {
       addEventMask(256);
    }

    @Override
    public void onInactive() {
        removeEventMask(256);
    }

    @Override // telephony.PhoneStateDispatcher
    public void onSignalStrengthsChanged2(SignalStrength signalStrength) {
        // The base class handling runs before conversion, so it still happens when conversion
        // fails.
        super.onSignalStrengthsChanged2(signalStrength);
            // A failure in conversion or in any listener is logged and swallowed; listeners after
            // a throwing one miss that event.
            try {
                SignalInfo signal = SignalInfo.fromSignalStrength(signalStrength);
                notifySignal(signal);
            }
            catch (Exception ignored) {
                Monitor.logError(ignored);
            }
    }
}
