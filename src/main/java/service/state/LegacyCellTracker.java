/*
 * Tracks service-state changes where the cell comes from cell-location callbacks. onCellLocation
 * caches the latest cell per subscription id, and createRecord builds a record with whatever cell
 * is cached at that moment. dispatchRecord waits five seconds, reads the cache again, swaps in a
 * newer cell if one arrived, and hands the record to the base class addRecord. Signal-strength
 * callbacks are accepted but ignored. The constructor registers the instance with the monitor's
 * observer registry for both location and service-state events.
 */
package service.state;

import app.cellinfo.CellLocationInfo;
import app.device4.StorageUtils;
import app.monitor.Monitor;
import cell.Cell;
import cell.signal.SignalInfo;
import kotlin.jvm.internal.Intrinsics;
import qos.ServiceStateInfo;
import scheduling.Schedulers;
import telephony.LocationListener2;
import telephony.TelephonyObserverRegistry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LegacyCellTracker extends ServiceStateTracker implements LocationListener2 {

    /**
     * Latest cell per subscription id, overwritten by each onCellLocation. Entries are never
     * removed here, so a subscription keeps its last cell until a new one arrives.
     */
    private Map<Integer, Cell> cellIdentities = new LinkedHashMap<>();

    public LegacyCellTracker() {
        super();
        TelephonyObserverRegistry registry = Monitor.getInstance().getObserverRegistry();
        Intrinsics.checkNotNullExpressionValue(registry, "getInstance().roObserver");
        registry.addLocationListener2(this);
        registry.addServiceStateListener2(this);
    }

    /**
     * Returns the cached cell for the subscription, or a new empty cell when none has been seen
     * yet.
     */
    private Cell getCellIdentity(int subscriptionId) {
        Cell cell = Cell.createEmpty();
        Intrinsics.checkNotNullExpressionValue(cell, "defaultIdentity()");
        if (this.cellIdentities.containsKey(Integer.valueOf(subscriptionId))) {
            Object obj = this.cellIdentities.get(Integer.valueOf(subscriptionId));
            Intrinsics.checkNotNull(obj);
            cell = (Cell) obj;
        }
        return cell;
    }

    public final void applyCachedCell(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        Cell cellIdentity = getCellIdentity(record.getSubscriptionId());
        // The record's cell is written back only when the cached one differs, so a cell that
        // arrived during the delay replaces the one captured by createRecord.
        if (!Intrinsics.areEqual(cellIdentity, record.getCellIdentity())) {
            record.setCellIdentity(cellIdentity);
        }
        addRecord(record);
    }

    @Override
    public void onCellLocation(CellLocationInfo roCellLocation, int subscriptionId) {
        Intrinsics.checkNotNullParameter(roCellLocation, "roCellLocation");
        Cell cell = Cell.fromLocation(roCellLocation);
        Intrinsics.checkNotNullExpressionValue(cell, "buildFromCellLocation(roCellLocation)");
        this.cellIdentities.put(Integer.valueOf(subscriptionId), cell);
    }

    @Override
    public void onSignalStrength(SignalInfo roSignalStrength, int subscriptionId) {
        Intrinsics.checkNotNullParameter(roSignalStrength, "roSignalStrength");
    }

    @Override
    public Record createRecord(ServiceStateInfo serviceState, int subscriptionId) {
        Intrinsics.checkNotNullParameter(serviceState, "serviceState");
        Cell cellIdentity = getCellIdentity(subscriptionId);
        return new Record(StorageUtils.getCurrentTime(), subscriptionId, serviceState, cellIdentity);
    }

    // Delayed so that a cell location arriving shortly after the service state can still be applied
    @Override
    public void dispatchRecord(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        Schedulers.event().scheduleDelayed(5L, TimeUnit.SECONDS, () -> runDelayedDispatch(this, record));
    }

    /**
     * Runs on the event scheduler after the delay. Deduplication in addRecord therefore compares
     * against the records pending at that later time, not when the state arrived.
     */
    private static void runDelayedDispatch(LegacyCellTracker tracker, Record record) {
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        Intrinsics.checkNotNullParameter(record, "$record");
        tracker.applyCachedCell(record);
    }
}
