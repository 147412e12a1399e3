/*
 * Turns battery-change intents into BatterySnapshot records and keeps the significant ones in a
 * timestamp-keyed map restored from the stats database. onIntent stores and publishes a snapshot
 * only when the status changes, the level moves by at least the configured threshold, or the
 * thermal status enters or leaves the severe range. As a scheduled job, shouldRun copies snapshots
 * from nextRecordTime on into pendingSnapshots. configure writes that copy, and on success moves
 * nextRecordTime past it and prunes old entries; execute empties it. The display and mode states
 * are static and shared by all instances.
 */
package battery;

import android.content.Intent;
import android.content.IntentFilter;

import app.ixnebex.ReceiverCompat;
import app.device.DeviceInfo;
import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.monitor.Describable;
import app.monitor.Monitor;
import com.ixnebex.util.Logger2;
import com.ixnebex.util.PermissionChecks;
import com.ixnebex.util.ScheduledJob;
import com.ixnebex.util.StatsDatabase;
import device.telemetry.AppPreferences;
import telephony.IntentListener;
import telephony.PowerStateListener;

import java.util.Iterator;
import java.util.TreeMap;

public class BatteryTrace implements Describable, ScheduledJob, PowerStateListener, IntentListener {
    /**
     * 0 means unset, 2 is set by onScreenOn and 1 by onScreenOff; refreshDeviceState uses the same
     * codes.
     */
    private static int displayState = 0;
    private static PowerSaveMode powerSaveMode = PowerSaveMode.UNKNOWN;
    private static DozeMode dozeMode = DozeMode.UNKNOWN;
    private static BatteryOptimizationState batteryOptimizationState = BatteryOptimizationState.UNKNOWN;
    private final int levelThreshold;
    /**
     * Batch handed to the database by configure; refilled by shouldRun and emptied by execute and
     * reset.
     */
    private TreeMap pendingSnapshots;
    private BatterySnapshot lastSnapshot;
    /**
     * Earliest timestamp not yet written to the database; saved in AppPreferences whenever it
     * advances.
     */
    private long nextRecordTime;
    private int lastStatus;
    private Integer lastLevel;
    private ThermalStatus lastThermalStatus;
    TreeMap snapshots;

    public BatteryTrace() {
        this.pendingSnapshots = new TreeMap();
        this.lastSnapshot = null;
        this.nextRecordTime = 0L;
        this.lastStatus = -1;
        this.lastLevel = null;
        this.lastThermalStatus = ThermalStatus.UNKNOWN;
        // Must run before adjustNextRecordTime below, which reads the last restored key.
        this.snapshots = this.restoreSnapshots();
        Monitor.getInstance().getScheduler().addPowerStateListener(this);
        Monitor.getInstance().getScheduler().addIntentListener(this);
        this.nextRecordTime = AppPreferences.getBatLastDbStoreTransaction();
        this.adjustNextRecordTime();
        this.levelThreshold = Monitor.getConfig().getLevelThreshold();
    }

    private TreeMap restoreSnapshots() {
        try {
            StatsDatabase db = Monitor.getStatsDatabase();
            if (db != null) {
                return db.loadBatteryLevels();
            }
        } catch (Exception e) {
            Logger2.logWithDetails("RO.BatteryTrace", e, "restore from database: BatteryTrace");
        }
        // Reached when there is no database or loading threw, so construction goes on with an
        // empty map.
        return new TreeMap();
    }

    @Override
    public Describable.TextBuilder getDetails() {
        return null;
    }

    @Override
    public boolean shouldRun() {
        this.pendingSnapshots.clear();
        // tailMap includes a key equal to nextRecordTime. The entries are copied rather than kept
        // as a view, so later stores into snapshots do not change the batch configure writes.
        this.pendingSnapshots.putAll(this.snapshots.tailMap(Long.valueOf(this.nextRecordTime)));
        return true;
    }

    @Override
    public String getTitle() {
        return "v{1}";
    }

    @Override
    public String getSummary() {
        return "BAT";
    }

    @Override
    public void execute() {
        this.pendingSnapshots.clear();
    }

    // Drops all snapshots older than 35 days before the given time.
    void pruneBefore(long max) {
        TreeMap expired = new TreeMap();
        // headMap excludes the cutoff key; 3024000000 ms is 35 × 86400000. Keys are gathered into
        // a separate map first, so snapshots is not changed while one of its own views is
        // iterated.
        expired.putAll(this.snapshots.headMap(Long.valueOf(max - 3024000000L)));
        if (expired.size() > 0) {
            Iterator iterator = expired.keySet().iterator();

            while (iterator.hasNext()) {
                Long key = (Long) iterator.next();
                this.snapshots.remove(key);
            }
        }

    }

    @Override
    public void configure(StatsDatabase db) {
        // Writes the batch last prepared by shouldRun. nextRecordTime moves only when the write
        // reports success, so after a failure the next batch starts from the same time.
        if (db.replaceBatteryLevels(this.pendingSnapshots, 35)) {
            this.advanceRecordTime();
        }

    }

    void store(BatterySnapshot snapshot) {
        this.snapshots.put(snapshot.getTimestamp(), snapshot);
    }

    private static void refreshDeviceState() {
        // Uses the same display codes as onScreenOn and onScreenOff. A true package check maps to
        // INACTIVE optimization, the reverse of the other checks.
        displayState = PermissionChecks.checkPermissionLegacy() ? 2 : 1;
        if (PermissionChecks.checkPermissionApi21()) {
            powerSaveMode = PowerSaveMode.ACTIVE;
        } else {
            powerSaveMode = PowerSaveMode.INACTIVE;
        }

        if (PermissionChecks.checkPermissionApi23()) {
            dozeMode = DozeMode.ACTIVE;
        } else {
            dozeMode = DozeMode.INACTIVE;
        }

        if (PermissionChecks.checkPermissionForPackage()) {
            batteryOptimizationState = BatteryOptimizationState.INACTIVE;
        } else {
            batteryOptimizationState = BatteryOptimizationState.ACTIVE;
        }

    }

    public void onScreenOn() {
        displayState = 2;
    }

    public void onScreenOff() {
        displayState = 1;
    }

    public BatterySnapshot getLastSnapshot() {
        // Until an intent arrives, each call reads the current battery broadcast anew and does not
        // cache it.
        BatterySnapshot snapshot = this.lastSnapshot != null ? this.lastSnapshot : readCurrentSnapshot();
        return snapshot;
    }

    @Override
    public void onIntent(Intent batteryIntent) {
        if (batteryIntent != null) {
            try {
                // Replaced for every intent, recorded or not, so getLastSnapshot returns the
                // newest reading.
                this.lastSnapshot = fromIntent(batteryIntent);
                int status = this.lastSnapshot.getStatus();
                int level = this.lastSnapshot.getLevel();
                boolean shouldRecord = false;
                if (this.lastStatus != status) {
                    this.lastStatus = status;
                    shouldRecord = true;
                }

                if (this.lastLevel == null) {
                    this.lastLevel = level;
                    shouldRecord = true;
                } else if (Math.abs(this.lastLevel.intValue() - level) >= this.levelThreshold) {
                    this.lastLevel = level;
                    shouldRecord = true;
                }

                ThermalStatus thermalStatus = this.lastSnapshot.getThermalStatus();
                boolean record;
                // lastThermalStatus starts as UNKNOWN, so the first intent always records. After
                // that, a thermal change records only if isSevereChange holds, and a mild change
                // such as NONE to LIGHT leaves lastThermalStatus as it was.
                if (this.lastThermalStatus != ThermalStatus.UNKNOWN && (this.lastThermalStatus == thermalStatus || !this.isSevereChange(thermalStatus))) {
                    record = shouldRecord;
                } else {
                    this.lastThermalStatus = thermalStatus;
                    record = true;
                }

                if (record) {
                    this.store(this.lastSnapshot);
                    this.publish(this.lastSnapshot);
                }
            } catch (Exception e) {
                Monitor.logError(e);
            }

        }
    }

    @Override
    public void onThermalStatusChanged(ThermalStatus thermalStatus) {
    }

    @Override
    public void onPowerSaveModeChanged(PowerSaveMode mode) {
        // Overwritten the next time fromIntent calls refreshDeviceState.
        powerSaveMode = mode;
    }

    @Override
    public void onIdleModeChanged(DozeMode mode) {
        dozeMode = mode;
    }

    private boolean isSevereChange(ThermalStatus currentStatus) {
        boolean droppedFromSevere = false;
        ThermalStatus severe = ThermalStatus.SEVERE;
        boolean isSevere = currentStatus.isAtLeast(severe);
        // SEVERE to MODERATE counts as a drop from the severe range, MODERATE to LIGHT counts as
        // neither, and any status of SEVERE or higher counts on its own.
        if (this.lastThermalStatus.isAtLeast(severe) && currentStatus.isBelow(this.lastThermalStatus)) {
            droppedFromSevere = true;
        }

        return isSevere || droppedFromSevere;
    }

    private void advanceRecordTime() {
        if (this.pendingSnapshots.size() > 0) {
            Long lastKey = (Long) this.pendingSnapshots.lastKey();
            // Pending keys 100 and 200 give nextRecordTime 201, so the next shouldRun starts after
            // the written batch; pruning then drops entries older than 35 days before that point.
            this.nextRecordTime = lastKey + 1L;
            AppPreferences.setBatLastDbStoreTransaction(this.nextRecordTime);
            this.pruneBefore(this.nextRecordTime);
        }

    }

    private void adjustNextRecordTime() {
        if (!this.snapshots.isEmpty()) {
            long lastKey = (Long) this.snapshots.lastKey();
            // A saved time of 500 with last key 1000 becomes 11000, so restored entries are not
            // handed to the database again.
            if (this.nextRecordTime <= lastKey) {
                this.nextRecordTime = lastKey + 10000L;
            }
        }

    }

    private static BatterySnapshot fromIntent(Intent batteryIntent) {
        if (batteryIntent == null) {
            return new BatterySnapshot();
        }
        // Missing extras fall back to -1, or to 1 for status and health, matching the defaults of
        // BatterySnapshot's mask constructor.
        int level = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);
        int voltage = batteryIntent.getIntExtra("voltage", -1);
        int temperature = batteryIntent.getIntExtra("temperature", -1);
        String technology = batteryIntent.getStringExtra("technology");
        if (technology == null) {
            technology = "";
        }

        int status = batteryIntent.getIntExtra("status", 1);
        int health = batteryIntent.getIntExtra("health", 1);
        int plugged = batteryIntent.getIntExtra("plugged", -1);
        // Refreshes the shared static states first, so the snapshot carries current values; this
        // replaces whatever the power-save and idle callbacks last set.
        refreshDeviceState();
        ThermalStatus thermalStatus = app.device.ServiceRegistry.getDataUsageProvider().getThermalLog();
        return new BatterySnapshot(StorageUtils.getCurrentTime(), level, status, voltage, temperature, technology, health, plugged, scale, displayState, dozeMode, powerSaveMode, batteryOptimizationState, thermalStatus);
    }

    public static BatterySnapshot readCurrentSnapshot() {
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // If no intent comes back, fromIntent yields an all-default snapshot.
        return fromIntent(ReceiverCompat.registerReceiverCompat(Monitor.getContext(), null, filter, ReceiverCompat.ReceiverVisibility.RECEIVER_NOT_EXPORTED));
    }

    private void publish(BatterySnapshot snapshot) {
        if (Monitor.getInstance() != null) {
            JsonBuilder message = new JsonBuilder();
            // Version 1 with the snapshot under bi, filed under the summary BAT.
            message.putInt("v", 1).putSerializable("bi", snapshot);

            String summary = this.getSummary();
            Monitor.getInstance().addMetadata(summary, message.toString());
        }

    }

    public void reset() {
        this.nextRecordTime = 0L;
        // Clears the persisted start and both maps, so all later snapshots form the next batch;
        // displayState is the only static state reset.
        AppPreferences.setBatLastDbStoreTransaction(0L);
        displayState = 0;
        this.snapshots.clear();
        this.pendingSnapshots.clear();
    }
}
