package telephony;

import android.telephony.PreciseDataConnectionState;

import cell.Cell;

/**
 * Receives precise data-connection states and registration failures, each with the network type.
 */
public interface PreciseDataListener {
    void onPreciseDataState(PreciseDataConnectionState state, int networkType);

    void onDataConnection(Cell cell, String chosenPlmn, int domain, int causeCode, int additionalCauseCode, int networkType);
}
