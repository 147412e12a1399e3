/*
 * Base for the service-state trackers: each service-state callback becomes a Record through the
 * subclass's createRecord and dispatchRecord. addRecord then drops the record if an equivalent one
 * is still pending; otherwise it queues it, stores its state as the subscription's latest, and
 * passes the move from the previous state value to TicketReporter. Pending records are flushed
 * every four minutes and whenever newBuilder is called, as JSON metadata under the summary key and
 * into the stats database when one exists. The latest state, and the time of the last move out of
 * state value 0, are kept per subscription id for building tickets. The Companion picks the
 * subclass from the platform level.
 */
package service.state;

import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Describable;
import app.monitor.Monitor;
import cell.Cell;
import com.ixnebex.util.StatsDatabase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import platform.bridge.TelephonyInfo;
import qos.ServiceStateInfo;
import scheduling.Schedulers;
import telephony.ServiceStateListener2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ServiceStateTracker implements ServiceStateListener2, Describable, Describable.TextBuilder {


    public static final Companion Companion = new Companion(null);
    /**
     * Records waiting for the next flush, read and changed under this object's lock in addRecord,
     * addPending, isNewRecord and flushRecords.
     */
    private final List<Record> pendingRecords;
    private final TicketReporter reporter;
    /**
     * Latest service state per subscription id. processRecord reads it as the previous state
     * before overwriting it.
     */
    private final Map<Integer, ServiceStateInfo> serviceStates;
    /**
     * Elapsed-realtime stamp of the most recent move from state value 0 to 1 or 2, per
     * subscription id.
     */
    private final Map<Integer, Long> lastFullServiceTimes;

    @Override
    public String getTitle() {
        return "v{1}";
    }

    private final JsonBuilder buildRecordsMessage(ArrayList<Record> records) {
        return new JsonBuilder().putObjectArray("records", "record", records);
    }

    public ServiceStateTracker() {
        this.pendingRecords = new ArrayList<>();
        this.reporter = new TicketReporter();
        this.serviceStates = new LinkedHashMap<>();
        this.lastFullServiceTimes = new LinkedHashMap<>();
        Monitor.getInstance().addHeader(this);
        // Each constructed tracker schedules its own repeating flush and registers its own header,
        // so creating several trackers multiplies both.
        Schedulers.event().scheduleRepeating(4L, TimeUnit.MINUTES, () -> flushRecords());
    }

    /**
     * Prunes the database with deleteNetworkStatesOlderThan(40), then writes a copy of the flushed
     * batch. Nothing is written when the monitor has no stats database.
     */
    private final void sendToDiagnostics(ArrayList<Record> pendingRecords) {
        StatsDatabase statsDB = Monitor.getStatsDatabase();
        if (statsDB != null) {
            statsDB.deleteNetworkStatesOlderThan(40);
            statsDB.replaceNetworkServiceStates(new ArrayList<>(pendingRecords));
        }
    }

    /**
     * Serialises the batch as a records array of Record objects and attaches it to the monitor
     * under the key returned by getSummary.
     */
    private final void sendRecords(ArrayList<Record> pendingRecords) {
        JsonBuilder jsonBuilder = buildRecordsMessage(pendingRecords);
        Monitor.getInstance().addMetadata(getSummary(), jsonBuilder.toString());
    }

    /**
     * The order matters: the previous state is read before storeServiceState overwrites it, and
     * the last full-service time is read before updateLastFullService may replace it. The reporter
     * therefore sees both as they stood before this record. Example: previous 0, new 1 yields a
     * FULL_SERVICE_LOSS check using the older stamp.
     */
    private final void processRecord(Record record) {
        ServiceStateInfo lastServiceState = getServiceState(record.getSubscriptionId());
        storeServiceState(record);
        long lastFullService = getLastFullServiceTime(record.getSubscriptionId());
        updateLastFullService(record.getSubscriptionId(), record.getServiceState().getStateValue(), lastServiceState.getStateValue());
        this.reporter.reportStateChange(record.getTimestamp(), record.getSubscriptionId(), record.getServiceState(), lastServiceState, lastFullService);
    }

    private final void storeServiceState(Record record) {
        this.serviceStates.put(Integer.valueOf(record.getSubscriptionId()), record.getServiceState());
    }

    /**
     * Each call builds a new tracker through Companion.create. Repeated calls therefore create
     * independent trackers, each with its own listeners, pending queue, reporter and flush.
     */
    public static final ServiceStateTracker getInstance2() {
        return Companion.create();
    }

    /**
     * Copies and clears the queue under the lock, then sends outside it, so addRecord is not held
     * up by the metadata and database writes. An empty queue sends nothing.
     */
    private final void flushRecords() {
        ArrayList<Record> records;
        synchronized (this) {
            if (this.pendingRecords.isEmpty()) {
                return;
            }
            records = new ArrayList<>(this.pendingRecords);
            clearPending();
        }
        sendRecords(records);
        sendToDiagnostics(records);
    }

    @Override
    public StringBuilder newBuilder() {
        // Flushes what is pending first, then feeds fresh service states through onServiceState.
        // Those go through dispatchRecord, so on the legacy tracker they arrive only after its
        // delay and wait for the next flush. The returned builder is empty.
        flushRecords();
        reportCurrentState();
        return new StringBuilder("");
    }

    @Override
    public String getSummary() {
        return "ServiceStateTrace";
    }

    /**
     * Falls back to ServiceStateInfo.empty() for a subscription with no stored state, so the first
     * record of a subscription is compared against that empty state's value.
     */
    public final ServiceStateInfo getServiceState(int subscriptionId) {
        ServiceStateInfo empty;
        if (this.serviceStates.containsKey(Integer.valueOf(subscriptionId))) {
            Object obj = this.serviceStates.get(Integer.valueOf(subscriptionId));
            Intrinsics.checkNotNull(obj);
            empty = (ServiceStateInfo) obj;
        } else {
            ServiceStateInfo empty2 = ServiceStateInfo.empty();
            Intrinsics.checkNotNullExpressionValue(empty2, "defaultServiceState()");
            empty = empty2;
        }
        return empty;
    }

    /**
     * Only a move from 0 to 1, or from 0 to 2, stamps the time; every other transition, including
     * the return to 0, leaves the stored time unchanged. Example: 0 then 2 at elapsed 50000 stores
     * 50000.
     */
    public final void updateLastFullService(int subscriptionId, int newState, int lastState) {
        if (newState == 1 && lastState == 0) {
            this.lastFullServiceTimes.put(Integer.valueOf(subscriptionId), Long.valueOf(StorageUtils.getElapsedRealtime()));
        } else if (newState == 2 && lastState == 0) {
            this.lastFullServiceTimes.put(Integer.valueOf(subscriptionId), Long.valueOf(StorageUtils.getElapsedRealtime()));
        }
    }

    @Override
    public Describable.TextBuilder getDetails() {
        return this;
    }

    /**
     * Deduplication, queuing and processRecord all run inside the lock, so ticket decisions follow
     * the order in which records are added.
     */
    public final synchronized void addRecord(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        if (isNewRecord(record)) {
            addPending(record);
            processRecord(record);
        }
    }

    public final boolean isSameCell(Cell cellIdentity1, Cell cellIdentity2) {
        Intrinsics.checkNotNullParameter(cellIdentity1, "cellIdentity1");
        Intrinsics.checkNotNullParameter(cellIdentity2, "cellIdentity2");
        return cellIdentity1.equals(cellIdentity2);
    }

    /**
     * Only these seven fields decide sameness; any other part of the service state is ignored for
     * deduplication.
     */
    public final boolean isSameServiceState(ServiceStateInfo serviceState1, ServiceStateInfo serviceState2) {
        Intrinsics.checkNotNullParameter(serviceState1, "serviceState1");
        Intrinsics.checkNotNullParameter(serviceState2, "serviceState2");
        return serviceState1.getStateValue() == serviceState2.getStateValue() && serviceState1.hasService() == serviceState2.hasService() && Intrinsics.areEqual(serviceState1.getOperatorCode(), serviceState2.getOperatorCode()) && Intrinsics.areEqual(serviceState1.getOperatorName(), serviceState2.getOperatorName()) && serviceState1.isManualSelection() == serviceState2.isManualSelection() && serviceState1.isRoaming() == serviceState2.isRoaming() && serviceState1.getNrState() == serviceState2.getNrState();
    }

    /**
     * With no stored time, returns the current elapsed realtime, which makes the gap about zero.
     * TicketReporter.shouldReport then holds back a FULL_SERVICE ticket for a subscription that
     * never recorded a move out of 0.
     */
    public final long getLastFullServiceTime(int subscriptionId) {
        return this.lastFullServiceTimes.containsKey(Integer.valueOf(subscriptionId)) ? this.lastFullServiceTimes.get(Integer.valueOf(subscriptionId)).longValue() : StorageUtils.getElapsedRealtime();
    }

    public abstract Record createRecord(ServiceStateInfo serviceState, int subscriptionId);

    @Override
    public void onServiceState(ServiceStateInfo serviceState, int subscriptionId) {
        Intrinsics.checkNotNullParameter(serviceState, "serviceState");
        dispatchRecord(createRecord(serviceState, subscriptionId));
    }

    public final void clearPending() {
        this.pendingRecords.clear();
    }

    /**
     * Skips the record when any pending one has exactly the same timestamp, whatever its other
     * fields; otherwise appends it.
     */
    public final synchronized void addPending(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        List<Record> records = this.pendingRecords;
        boolean isNew = true;
        if (!(records instanceof Collection) || !records.isEmpty()) {
            Iterator<Record> it = records.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Record pending = it.next();
                if (pending.getTimestamp() == record.getTimestamp()) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                this.pendingRecords.add(record);
                return;
            }
            return;
        }
        this.pendingRecords.add(record);
    }

    // A record is new unless a pending one has the same subscription, state and cell within two minutes
    public final synchronized boolean isNewRecord(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        List<Record> records = this.pendingRecords;
        if (!(records instanceof Collection) || !records.isEmpty()) {
            Iterator<Record> it = records.iterator();
            while (it.hasNext()) {
                Record pending = it.next();
                // Example: a pending record at 10000 and an otherwise equal one at 130000 differ
                // by 120000, which still counts as a duplicate; at 130001 the new one is accepted.
                // Only records not yet flushed are compared.
                if (pending.getSubscriptionId() == record.getSubscriptionId() && isSameServiceState(pending.getServiceState(), record.getServiceState()) && isSameCell(pending.getCellIdentity(), record.getCellIdentity()) && Math.abs(pending.getTimestamp() - record.getTimestamp()) <= 120000L) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public abstract void dispatchRecord(Record record);

    /**
     * With an ICC card present, service states are reported from the data and voice telephony info
     * separately; otherwise only from the primary subscription state.
     */
    public final void reportCurrentState() {
        TelephonyInfo primary = ServiceRegistry.Companion.getSubscriptionState();
        if (primary.hasIccCard()) {
            TelephonyInfo secondary = ServiceRegistry.Companion.getDataTelephonyInfo();
            onServiceState(secondary.getCarrierConfig(), secondary.getNetworkType());
            TelephonyInfo voice = ServiceRegistry.Companion.getVoiceTelephonyInfo();
            onServiceState(voice.getCarrierConfig(), voice.getNetworkType());
            return;
        }
        onServiceState(primary.getCarrierConfig(), primary.getNetworkType());
    }


    /**
     * Numeric fields fixed at construction; subclasses supply the subscription id and timestamp
     * through the abstract getters.
     */
    public abstract static class BaseRecord {
        private final long timestamp;
        private final int subscriptionId;
        private final int stateValue;
        private final int mcc;
        private final int mnc;
        private final int networkTypeCode;

        public BaseRecord(long timestamp, int subscriptionId, int stateValue, int mcc, int mnc, int networkTypeCode) {
            this.timestamp = timestamp;
            this.subscriptionId = subscriptionId;
            this.stateValue = stateValue;
            this.mcc = mcc;
            this.mnc = mnc;
            this.networkTypeCode = networkTypeCode;
        }

        public final int getMcc() {
            return this.mcc;
        }

        public final int getMnc() {
            return this.mnc;
        }

        public final int getNetworkTypeCode() {
            return this.networkTypeCode;
        }

        public final int getStateValue() {
            return this.stateValue;
        }

        public abstract int getSubscriptionId();

        public abstract long getTimestamp();
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        // Android 11 (API 30) and later read the cell from the network registration info
        public final ServiceStateTracker create() {
            return ServiceRegistry.Companion.getServiceState() >= 30 ? new NetworkRegistrationTracker() : new LegacyCellTracker();
        }
    }


    /**
     * One observed service state for a subscription, with its cell. Equality and hash use
     * timestamp, subscription id, service state and cell, and only the cell can change after
     * construction.
     */
    public static final class Record extends BaseRecord implements JsonSerializable {
        private final long timestamp;
        private final int subscriptionId;
        private final ServiceStateInfo serviceState;
        private Cell cellIdentity;

        public Record(long timestamp, int subscriptionId, ServiceStateInfo serviceState, Cell cellIdentity) {
            // mcc, mnc and network-type code are copied from the cell given here, and a later
            // setCellIdentity does not update those copies.
            super(timestamp, subscriptionId, serviceState.getStateValue(), cellIdentity.getMcc(), cellIdentity.getMnc(), cellIdentity.getNetworkType().getSubtype());
            Intrinsics.checkNotNullParameter(serviceState, "serviceState");
            Intrinsics.checkNotNullParameter(cellIdentity, "cellIdentity");
            this.timestamp = timestamp;
            this.subscriptionId = subscriptionId;
            this.serviceState = serviceState;
            this.cellIdentity = cellIdentity;
        }

        @Override
        public int getSubscriptionId() {
            return this.subscriptionId;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp;
        }

        public final ServiceStateInfo getServiceState() {
            return this.serviceState;
        }

        public final Cell getCellIdentity() {
            return this.cellIdentity;
        }

        public final void setCellIdentity(Cell cell) {
            Intrinsics.checkNotNullParameter(cell, "<set-?>");
            this.cellIdentity = cell;
        }

        @Override
        public void writeTo(JsonBuilder message) {
            Intrinsics.checkNotNullParameter(message, "message");
            // isWifi is read when the record is serialised at flush time, not when the state was
            // observed; ts is written as a string.
            message.putLongAsString("ts", getTimestamp()).putBoolean("isWifi", NetworkUtils.isWifiConnected()).putSerializable("ss", this.serviceState).putSerializable("ci", this.cellIdentity).putInt("subId", getSubscriptionId());
        }

        @Override
        public String toString() {
            return "Record(ts=" + getTimestamp() + ", subscriptionId=" + getSubscriptionId() + ", serviceState=" + this.serviceState + ", cellIdentity=" + this.cellIdentity + ")";
        }

        @Override
        public int hashCode() {
            return (((((Long.hashCode(getTimestamp()) * 31) + Integer.hashCode(getSubscriptionId())) * 31) + this.serviceState.hashCode()) * 31) + this.cellIdentity.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Record)) {
                return false;
            }
            Record record = (Record) other;
            if (getTimestamp() != record.getTimestamp()) {
                return false;
            }
            if (getSubscriptionId() != record.getSubscriptionId()) {
                return false;
            }
            if (!Intrinsics.areEqual(this.serviceState, record.serviceState)) {
                return false;
            }
            return Intrinsics.areEqual(this.cellIdentity, record.cellIdentity);
        }
    }
}
