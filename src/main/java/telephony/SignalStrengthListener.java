/*
 * Callback that receives a SignalInfo together with an int network type.
 */
package telephony;

import cell.signal.SignalInfo;

public interface SignalStrengthListener {
    abstract void onSignal(SignalInfo signal, int networkType);
}
