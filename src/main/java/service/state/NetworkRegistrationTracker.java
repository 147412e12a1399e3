/*
 * Builds service-state records where the cell identity comes from the service state itself.
 * createRecord scans the service state's network registration list and turns a registered entry's
 * cell identity into a Cell, falling back to an empty cell when none is registered. Records go
 * straight to addRecord without the delayed cell lookup of the location-based tracker, and the
 * constructor registers only a service-state listener.
 */
package service.state;

import android.telephony.NetworkRegistrationInfo;

import app.device4.StorageUtils;
import app.monitor.Monitor;
import cell.Cell;
import kotlin.jvm.internal.Intrinsics;
import qos.ServiceStateInfo;
import telephony.TelephonyObserverRegistry;

import java.util.List;

public final class NetworkRegistrationTracker extends ServiceStateTracker {
    public NetworkRegistrationTracker() {
        TelephonyObserverRegistry registry = Monitor.getInstance().getObserverRegistry();
        Intrinsics.checkNotNullExpressionValue(registry, "getInstance().roObserver");
        registry.addServiceStateListener2(this);
    }

    @Override
    public Record createRecord(ServiceStateInfo serviceState, int subscriptionId) {
        Intrinsics.checkNotNullParameter(serviceState, "serviceState");
        // Stays empty when no entry in the list reports itself as registered.
        Cell cellIdentity = Cell.createEmpty();
        Intrinsics.checkNotNullExpressionValue(cellIdentity, "defaultIdentity()");
        List<NetworkRegistrationInfo> networkRegistrationInfos = serviceState.getServiceState().getNetworkRegistrationInfoList();
        Intrinsics.checkNotNullExpressionValue(networkRegistrationInfos, "serviceState.serviceStat\u2026tworkRegistrationInfoList");
        // The last registered entry supplies the cell identity
        for (Object element : networkRegistrationInfos) {
            Intrinsics.checkNotNullExpressionValue(element, "networkRegistrationInfos");
            NetworkRegistrationInfo info = (NetworkRegistrationInfo) element;
            if (info.isRegistered()) {
                cellIdentity = Cell.fromIdentity(info.getCellIdentity());
                Intrinsics.checkNotNullExpressionValue(cellIdentity, "buildFromCellIdentity(ne\u2026trationInfo.cellIdentity)");
            }
        }
        return new Record(StorageUtils.getCurrentTime(), subscriptionId, serviceState, cellIdentity);
    }

    @Override
    public void dispatchRecord(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        // Added at once, because the cell is already fixed from the registration list and nothing
        // waits for a later location callback.
        addRecord(record);
    }
}
