/*
 * Listens for cell location, service state, idle and thermal callbacks and sends short tagged text
 * records to the monitor's metadata under the summary "J". Cell locations are reported at most
 * once every 15 minutes. When history is enabled at construction, their hash codes also go into a
 * time-keyed map. Every two hours that map is copied and pruned, and the copy is handed to
 * CellStabilityTracker on the computation scheduler. openSample and closeSample bracket a period
 * and report it only if the data level changed. openSample also asks the SensorSampler for a
 * summary at most once a minute, and the answer arrives in handleMessage as message 2.
 */
package app.diagnostics;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.cellinfo.CellLocationInfo;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.location.CellStabilityTracker;
import app.location.SensorSampler;
import app.monitor.Describable;
import app.monitor.Monitor;
import app.roaming.RoamingDetector;
import app.time.DateUtils;
import battery.DozeMode;
import battery.PowerSaveMode;
import battery.ThermalStatus;
import cell.signal.SignalInfo;
import platform.bridge.TelephonyInfo;
import scheduling.Schedulers;
import telephony.LocationListener2;
import telephony.PowerStateListener;
import telephony.ServiceStateListener;

import com.ixnebex.util.ConnectionState;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class PeriodicReporter implements Describable, Handler.Callback, LocationListener2, PowerStateListener, ServiceStateListener {
    private SensorSampler scheduler;
    private final int channel;
    private final Handler handler;
    private final TelephonyInfo signalSource;
    private final Monitor core;
    private long lastStartTime;
    /**
     * Time of the last summary request made in openSample.
     */
    private long lastSendTime;
    /**
     * Time of the last history cleanup or flush; it starts at construction time.
     */
    private long lastCheckTime;
    private final long sampleIntervalMs;
    private final long reportIntervalMs;
    private final long cleanupIntervalMs;
    private final long retentionMs;
    /**
     * Time of the last cell-location report.
     */
    private long lastSentTime;
    /**
     * null when cell history is disabled; otherwise it maps the current time to a location hash
     * code.
     */
    private TreeMap history;
    private final int maxHistorySize;
    /**
     * Guards history writes and the copy-and-prune step in takeHistory.
     */
    private final Object lock;
    private PeriodicReporter.TimedSample pendingSample;

    @Override
    public String getTitle() {
        return "v{1}";
    }

    private StringBuilder appendHeader(StringBuilder builder, int type, long timestamp) {
        // Returns null for a null builder; the types used are 1 for an interval, 5 for a summary
        // and 6 for a cell location.
        if (builder == null) {
            return null;
        }

        builder.append("t{");
        builder.append(DateUtils.toDebugString(timestamp));
        builder.append("|");
        builder.append(type);
        builder.append("}");
        return builder;
    }

    public PeriodicReporter(SensorSampler sampler, Monitor monitor) {
        this.channel = 2;
        this.handler = new Handler(this);
        this.lastSendTime = 0L;
        this.lastStartTime = 0L;
        this.lastCheckTime = 0L;
        // Derived values: reports every 900000 ms, cleanup every 7200000 ms, retention 1800000 ms.
        this.sampleIntervalMs = 60000L;
        this.reportIntervalMs = 15L * this.sampleIntervalMs;
        this.cleanupIntervalMs = 2L * 3600000L;
        this.retentionMs = 30L * this.sampleIntervalMs;
        this.lastSentTime = 0L;
        this.signalSource = ServiceRegistry.getTelephonyInfo();
        this.history = null;
        this.maxHistorySize = 1000;
        this.lock = new Object();
        this.pendingSample = null;
        this.core = monitor;
        this.scheduler = sampler;
        this.lastCheckTime = StorageUtils.getCurrentTime();

        // Decided once; without the permission, history stays null and every history step is
        // skipped.
        if (Monitor.getPermissions().isCellHistoryEnabled()) {
            this.history = new TreeMap();
        }

        monitor.getScheduler().addLocationListener(this);
        monitor.getScheduler().addPowerStateListener(this);
        monitor.getScheduler().addServiceStateListener(this);
        monitor.addHeader(this);
    }

    private int getDataState() {
        return this.core.getSettings().getLevel();
    }

    private StringBuilder appendCellInfo(CellLocationInfo location, StringBuilder builder) {
        // A null location leaves the builder unchanged.
        if (location == null) {
            return builder;
        }

        builder.append("c{|");
        ConnectionState state = new ConnectionState();
        state.update(location, NetworkUtils.isDefaultSimEnabled());
        builder.append(state.toString());
        builder.append("}");
        return builder;
    }

    // Returns a copy of the history and drops entries older than 30 minutes from the live map.
    private TreeMap takeHistory(long now) {
        synchronized (this.lock) {
            TreeMap clone = (TreeMap)this.history.clone();
            if (clone != null) {
                // headMap excludes the cutoff itself. With now at 10000000, keys below 8200000
                // leave the live map, but the returned copy still contains them.
                SortedMap headMap = clone.headMap(now - 30L * this.sampleIntervalMs);
                if (headMap != null) {
                    for (Long key : (Set<Long>) headMap.keySet()) {
                        if (this.history.containsKey(key)) {
                            this.history.remove(key);
                        }
                    }
                }

                return clone;
            }
        }
        return null;
    }

    private void send(StringBuilder builder) {
        if (this.core != null) {
            this.core.addMetadata(getSummary(), builder.toString());
        }

    }

    private void appendInterval(StringBuilder builder, PeriodicReporter.TimedSample from, PeriodicReporter.TimedSample to) {
        if (from != null && to != null) {
            // Rounded to whole seconds and written in hex, so 1499 ms gives 1 and 900000 ms gives
            // "384".
            long duration = Math.round((to.getTime() - from.getTime()) / 1000.0D); // to seconds
            builder.append("bi2{");
            builder.append(Long.toHexString(duration));
            builder.append("|");
            builder.append(from.getValue());
            builder.append("|");
            builder.append(to.getValue());
            builder.append("}");
        }

    }

    private void sendHistory(TreeMap history) {
        (new CellStabilityTracker(getSummary())).report(history);
    }

    private void appendState(StringBuilder builder) {
        builder.append("t{");
        builder.append(DateUtils.toDebugString(StorageUtils.getCurrentTime()));
        builder.append("}");
        builder.append("bi{");
        builder.append(this.getDataState());
        builder.append("}");
        builder.append("nwt{");
        builder.append(NetworkUtils.getNetworkTechnology().getId());
        builder.append("}");
    }

    @Override
    public String getSummary() {
        return "J";
    }

    @Override
    public void onServiceStateChanged(RoamingDetector.RoamingState roamingState) {
        this.sendRadioChange(roamingState);
    }

    @Override
    public Describable.TextBuilder getDetails() {
        return null;
    }

    @Override
    public void onCellLocation(CellLocationInfo cellLocationInfo, int i) {
        try {
            if (this.core != null && cellLocationInfo != null) {
                long time = StorageUtils.getCurrentTime();
                // Strictly more than 15 minutes since the last report is required.
                if (time - this.lastSentTime > this.reportIntervalMs) {
                    this.lastSentTime = time;
                    StringBuilder cellLocationInfoStrBuilder = this.appendHeader(new StringBuilder(), 6, StorageUtils.getCurrentTime());
                    cellLocationInfoStrBuilder = this.appendCellInfo(cellLocationInfo, cellLocationInfoStrBuilder);
                    if (cellLocationInfoStrBuilder != null) {
                        this.send(cellLocationInfoStrBuilder);
                    }
                }

                if (this.history != null) {
                    // The size check runs outside the lock and allows a put at exactly 1000, so
                    // the map can reach 1001 entries.
                    if (this.history.size() <= this.maxHistorySize) {
                        synchronized (this.lock) {
                            this.history.put(StorageUtils.getCurrentTime(), cellLocationInfo.hashCode());
                        }
                    }

                    // Called on every location so cleanup happens without a separate timer.
                    this.scheduleCleanup();
                }

            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            // Only message 2 carrying a non-empty String is sent, under header type 5; returning
            // false lets the Handler carry on as if the message was not handled.
            if (message.what == 2 && message.obj != null && !TextUtils.isEmpty((String)message.obj)) {
                StringBuilder headerBuilder = this.appendHeader(new StringBuilder(), 5, StorageUtils.getCurrentTime());
                headerBuilder.append(message.obj);
                this.send(headerBuilder);
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }

        return false;
    }

    @Override
    public void onSignalStrength(SignalInfo signalInfo, int i) {
    }

    @Override
    public void onPowerSaveModeChanged(ThermalStatus thermalStatus) {
    }

    public void scheduleCleanup() {
        if (this.history == null) {
            return;
        }

        long now = StorageUtils.getCurrentTime();
        // Cleanup runs only after more than two hours, and the copy is reported off the calling
        // thread.
        if (now - this.lastCheckTime <= this.cleanupIntervalMs) {
            return;
        }

        this.lastCheckTime = now;
        TreeMap historyCopy = this.takeHistory(now);
        if (historyCopy != null) {
            PeriodicReporter task = this;
            Schedulers.computation().execute(() -> task.sendHistory(historyCopy));
        }
    }

    @Override
    public void onIdleModeChanged(PowerSaveMode mode) {
        // Sends psm{...} with the mode's ordinal followed by the time, data level and network
        // technology.
        StringBuilder powerSaveBuilder = new StringBuilder();
        powerSaveBuilder.append("psm{");
        powerSaveBuilder.append("st{");
        powerSaveBuilder.append(mode.ordinal());
        powerSaveBuilder.append("}");
        this.appendState(powerSaveBuilder);
        powerSaveBuilder.append("}");
        this.send(powerSaveBuilder);
    }

    @Override
    public void onThermalStatusChanged(DozeMode mode) {
        // Sends doz{...} with the mode's ordinal and the same state fields as the psm record.
        StringBuilder dozeBuilder = new StringBuilder();
        dozeBuilder.append("doz{");
        dozeBuilder.append("st{");
        dozeBuilder.append(mode.ordinal());
        dozeBuilder.append("}");
        this.appendState(dozeBuilder);
        dozeBuilder.append("}");
        this.send(dozeBuilder);
    }

    public void sendRadioChange(RoamingDetector.RoamingState roamingState) {
        // rsc{...} holds the time, the roaming code and the network technology, plus cell info
        // when a telephony source exists.
        StringBuilder stateBuilder = new StringBuilder(1024);
        stateBuilder.append("rsc{");
        stateBuilder.append("t{");
        stateBuilder.append(DateUtils.toDebugString(StorageUtils.getCurrentTime()));
        stateBuilder.append("}");
        stateBuilder.append("roa{");
        stateBuilder.append(roamingState.getCode());
        stateBuilder.append("}");
        stateBuilder.append("nwt{");
        stateBuilder.append(NetworkUtils.getNetworkTechnology().getId());
        stateBuilder.append("}");
        if (this.signalSource != null) {
            this.appendCellInfo(Monitor.getTrackingData(this.signalSource), stateBuilder);
        }

        stateBuilder.append("}");
        this.send(stateBuilder);
    }

    public void flushHistory() {
        if (this.history != null) {
            // Unlike scheduleCleanup, this reports on the calling thread and ignores the two-hour
            // gate, though it still resets it.
            TreeMap historyCopy = this.takeHistory(this.lastCheckTime = StorageUtils.getCurrentTime());
            CellStabilityTracker tracker = new CellStabilityTracker(this.getSummary());
            tracker.report(historyCopy);
        }
    }

    public void closeSample() {
        long timestamp = StorageUtils.getStartTime();
        int value = this.getDataState();
        // With no open sample, closing does nothing.
        if (this.pendingSample == null) {
            return;
        }

        // Any change in level is reported as an interval from the open sample; equal levels are
        // dropped. The pending sample is cleared in both cases.
        if (Math.abs(this.pendingSample.getValue() - value) > 0) {
            StringBuilder headerBuilder = this.appendHeader(new StringBuilder(), 1, StorageUtils.getCurrentTime());
            this.appendInterval(headerBuilder, this.pendingSample, new PeriodicReporter
               .TimedSample(timestamp, value));
            if (headerBuilder != null) {
                this.send(headerBuilder);
            }
        }

        this.pendingSample = null;
    }

    public void openSample() {
        long timestamp = StorageUtils.getStartTime();
        // A second open before a close discards the pending sample, so the next close reports
        // nothing.
        if (this.pendingSample == null) {
            this.pendingSample = new PeriodicReporter.TimedSample(timestamp, this.getDataState());
        } else {
            this.pendingSample = null;
        }

        // The summary is requested when more than a minute separates this start time from the last
        // request.
        if (Math.abs(timestamp - this.lastSendTime) > this.sampleIntervalMs) {
            this.lastSendTime = timestamp;
            this.scheduler.registerCallback(PeriodicReporter.class.getName(), this.handler, 2);
            this.scheduler.requestSummary(PeriodicReporter.class.getName());
        }

    }

    /**
     * A start time with the data level read at that time.
     */
    private class TimedSample {
        private long time;
        private int value;

        public TimedSample(long time, int value) {
            this.time = time;
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        public long getTime() {
            return this.time;
        }
    }
}
