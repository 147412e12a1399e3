/*
 * Keeps a current SignalInfo fed from two sources. update sends each signal's level to the SSC
 * policy, and updateFromCellInfos sends each cell's level to the CIC policy, both through
 * finishEvent. The policies' isEnabled answers for a connection class decide which source may
 * replace the current signal. update adopts its signal when SSC is enabled or when neither policy
 * is. Cell signals are adopted only when CIC is enabled and SSC is not.
 */
package cell.signal;

import android.telephony.CellInfo;

import app.cellinfo.CellRecord;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import net.telrerix.ConnectionPolicy;
import network.NetworkInfo2;
import network.NetworkTypes;

import java.util.List;

public class SignalTracker {
    private ConnectionPolicy sscTracker = new ConnectionPolicy(true, "SSC");
    private ConnectionPolicy cicTracker = new ConnectionPolicy(false, "CIC");
    private SignalInfo current;

    public SignalTracker() {
        // Starting from the placeholder means getCurrent returns a signal even before the first
        // update.
        current = SignalInfo.getDefault();
    }

    private void applyLevel(SignalInfo signalInfo, ConnectionPolicy connectionPolicy) {
        if (connectionPolicy != null) {
            connectionPolicy.finishEvent(signalInfo.getLevel());
        }
    }

    private void processEvent(CellRecord event) {
        if (event == null) {
            return;
        }

        SignalInfo signal = event.getSignalStrength();
        NetworkInfo2 network = NetworkUtils.getNetworkTechnology();
        if (signal != null) {
            // The level reaches the CIC policy even when the signal is not adopted.
            applyLevel(signal, cicTracker);
            // The connection class here comes from the current network technology. Example: with
            // SSC disabled and CIC enabled for that class, each cell's signal becomes current in
            // turn, so the last cell in the list wins.
            if (!sscTracker.isEnabled(network.getConnectionClass()) && cicTracker.isEnabled(network.getConnectionClass())) {
                setCurrent(signal);
            }
        }
    }

    private void setCurrent(SignalInfo current) {
        this.current = current;
    }

    public SignalInfo getCurrent() {
        return current;
    }

    /**
     * Passes the signal to the SSC tracker and makes it current unless only the CIC tracker is enabled.
     */
    public void update(SignalInfo signal) {
        applyLevel(signal, sscTracker);

        // Here the class comes from the signal's own network info, unlike processEvent, which
        // reads the current technology.
        NetworkTypes.ConnectionClass connectionClass = signal.getNetworkType().getConnectionClass();

        // The condition reduces to: adopt the signal unless only CIC is enabled for this class.
        if (sscTracker.isEnabled(connectionClass) ||
                (!sscTracker.isEnabled(connectionClass) && !cicTracker.isEnabled(connectionClass))) {
            setCurrent(signal);
        }
    }

    /**
     * Passes the signal of each cell info to the CIC tracker.
     */
    public void updateFromCellInfos(List<CellInfo> cellInfos) {
        if (cellInfos == null) {
            return;
        }

        // All records in one batch share a single time taken before the loop.
        long now = StorageUtils.getCurrentTime();
        for (CellInfo info : cellInfos) {
            CellRecord signal = new CellRecord(now, info, CellRecord.InitType.SIGNAL_STRENGTH);
            processEvent(signal);
        }
    }
}
