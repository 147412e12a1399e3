/*
 * Samples the device's total received and sent byte counters into snapshots tagged with the
 * current data-capable cell, signal and connectivity state, then turns bursts of traffic into peak
 * download or upload speed notifications. Callers call start, then call trySample or
 * periodicUpdate repeatedly. Each recorded sample goes both to the TrafficSession store and to an
 * in-memory window that reportSpeedLimits evaluates once the window spans more than 20 seconds.
 * Cell and signal callbacks update the fields that later snapshots copy, and stop or onActive end
 * a run by clearing running.
 */
package app.speed;

import android.net.TrafficStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.cellinfo.CellLocationInfo;
import app.cellinfo.CellRecord;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.monitor.Describable;
import app.monitor.Monitor;
import cell.signal.SignalInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import telephony.SpeedListener;
import telephony.LocationListener2;

public final class SpeedMonitor implements Describable, LocationListener2, SpeedListener {
    public static final SpeedMath MATH = new SpeedMath(null);
    private final BackgroundDataTracker recorder;
    private final TrafficSession sampleStore;
    /**
     * Both counters start at 0, so the first read with nonzero totals always counts as traffic.
     */
    private long lastRxBytes;
    private long lastTxBytes;
    private boolean dataConnected;
    private boolean running;
    /**
     * Counts every takeSample call, idle ones included. trySample stops the run at 30, and
     * periodicUpdate flushes at 20.
     */
    private int sampleCount;
    private int idleCount;
    /**
     * Holds TrafficSnapshot objects and is trimmed back to the newest one after each evaluation.
     */
    private final List samples;
    private CellLocationInfo cellLocation;
    private SignalInfo signalStrength;
    private final Monitor mediator;

    public SpeedMonitor(Monitor tmCoreMediator) {
        super();
        Intrinsics.checkNotNullParameter(tmCoreMediator, "tmCoreMediator");
        // A default value, so snapshots taken before the first data-type signal callback still
        // carry signal data.
        this.signalStrength = SignalInfo.getDefault();
        this.recorder = new BackgroundDataTracker();
        this.sampleStore = new TrafficSession(this.getSummary());
        this.samples = new ArrayList();
        // The initial location is replaced only by locations that support the DATA service.
        this.cellLocation = ServiceRegistry.Companion.getSubscriptionState().getVoiceCallProvider();
        this.mediator = tmCoreMediator;
        tmCoreMediator.getScheduler().addListener(this);
        tmCoreMediator.getScheduler().addObserver(this);
        tmCoreMediator.addHeader(this);
    }

    /**
     * Both branches clear running. true stops the recorder and discards the session, while false
     * restarts the recorder, flushes the session and sends the report. Any exception is logged
     * rather than thrown to the caller.
     */
    private final void updateState(boolean stopRecording) {
        try {
            this.running = false;
            if(stopRecording) {
                this.recorder.stopSampling();
                this.sampleStore.resetSession();
                return;
            }
            this.recorder.restartSampling();
            this.flushLog();
            this.sendReport();
        }
        catch(Exception e) {
            Monitor.logError(e);
        }
    }

    private final void takeSample() {
        this.running = true;
        ++this.sampleCount;
        // TrafficStats totals cover all interfaces since boot, so only the difference from the
        // last recorded values matters.
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        // An unchanged read counts as idle and adds no snapshot. The last values stay as they
        // were.
        if(rx == this.lastRxBytes && tx == this.lastTxBytes) {
            ++this.idleCount;
            return;
        }

        TrafficSnapshot sample = new TrafficSnapshot();
        sample.timestamp = StorageUtils.getCurrentTime();
        sample.rxBytes = rx;
        sample.txBytes = tx;
        sample.charging = NetworkUtils.isConnectedToNetwork(false);
        sample.connection = this.cellLocation;
        sample.connectionName = sample.connection.getNetwork().getName();
        sample.roaming = this.dataConnected;
        sample.deviceInfo = this.signalStrength.toMessage();
        sample.durationMs = this.signalStrength.getCreateTime();
        sample.networkType = this.cellLocation.getRadioTypeCode();
        sample.sampleIndex = ServiceRegistry.Companion.getWifiProvider().getCurrent();
        sample.dataEnabled = this.mediator.getTimeSource().isDataEnabled();
        this.sampleStore.addSample(sample);
        this.samples.add(sample);
        Collection collection = Monitor.getTMListener().getBackgroundSpeedListener();
        Intrinsics.checkNotNullExpressionValue(collection, "getTMListener().backgroundSpeedListener");
        // With no background speed listeners, only the newest sample is kept, so the window never
        // grows.
        if(!collection.isEmpty()) {
            this.reportSpeedLimits();
        }
        else {
            this.samples.clear();
            this.samples.add(sample);
        }

        // These are updated only after a recorded sample, so idle checks always compare against
        // the last recorded totals.
        this.lastRxBytes = rx;
        this.lastTxBytes = tx;
    }

    private final void reportSpeedLimits() {
        int len;
        if(this.samples.size() < 2) {
            return;
        }

        TrafficSnapshot earliestSample = (TrafficSnapshot)this.samples.get(0);
        TrafficSnapshot latestSample = (TrafficSnapshot)this.samples.get(this.samples.size() - 1);
        // A zero timestamp at the start makes the whole window unusable, so it is dropped.
        if(earliestSample.timestamp == 0L) {
            this.samples.clear();
            return;
        }

        // Waits until the window spans more than 20000 ms. For example, samples at 0 and 15000 ms
        // are kept and evaluated later.
        if(SpeedMath.timeDeltaOf(SpeedMonitor.MATH, latestSample, earliestSample) <= 20000L) {
            return;
        }

        // Per-interval speeds in bits per millisecond, attributed to the dominant direction
        int[] rxDeltas = new int[this.samples.size()];
        int[] txDeltas = new int[this.samples.size()];
        // Walks the adjacent pairs from newest to oldest. Index 0, and any pair with a
        // non-positive time gap, stays 0 in both arrays.
        for(len = this.samples.size() - 1; true; --len) {
            if(len <= 0) {
                break;
            }

            TrafficSnapshot current = (TrafficSnapshot)this.samples.get(len);
            TrafficSnapshot previous = (TrafficSnapshot)this.samples.get(len - 1);
            long timeDelta = SpeedMath.timeDeltaOf(SpeedMonitor.MATH, current, previous);
            if(timeDelta <= 0L) {
                continue;
            }

            if(!(SpeedMath.isRxDominantOf(SpeedMonitor.MATH, previous, current))) {
                // For example, 125000 bytes over 1000 ms gives 8 * 125000 / 1000 = 1000. The
                // result is truncated by the int cast.
                txDeltas[len] = (int)(8L * (current.txBytes - previous.txBytes) / timeDelta);
            }
            else {
                rxDeltas[len] = (int)(8L * (current.rxBytes - previous.rxBytes) / timeDelta);
            }
        }

        // Both arrays have samples.size() entries, so after sorting the peak interval speed sits
        // at the last index.
        Arrays.sort(rxDeltas);
        Arrays.sort(txDeltas);

        long maxRxSpeed = (long)rxDeltas[this.samples.size() - 1];
        long maxTxSpeed = (long)txDeltas[this.samples.size() - 1];
        // The direction comes from the growth over the whole window. Upload is reported only when
        // the download branch does not apply and the upload peak is positive.
        if(maxRxSpeed > 0L && SpeedMath.isRxDominantOf(SpeedMonitor.MATH, earliestSample, latestSample)) {
            Monitor.getTMListener().notifyDownloadSpeed(maxRxSpeed);
        }
        else if(maxTxSpeed > 0L) {
            Monitor.getTMListener().notifyUploadSpeed(maxTxSpeed);
        }

        this.samples.clear();
        // The newest sample becomes the start of the next window.
        this.samples.add(latestSample);
    }

    public static final boolean isMonitoringAllowed() {
        return SpeedMonitor.MATH.isMonitoringAllowed();
    }

    public final boolean isRunning() {
        return this.running;
    }

    /**
     * Clears the counters but leaves running unchanged.
     */
    public final void reset() {
        this.sampleCount = 0;
        this.idleCount = 0;
    }

    public final void start() {
        // Does nothing unless permissions allow monitoring and the scheduler is not blocked.
        if(SpeedMonitor.MATH.isMonitoringAllowed() && !this.isBlocked()) {
            this.running = true;
            this.sampleCount = 0;
            this.idleCount = 0;
            this.recorder.resetSnapshot();
            this.sampleStore.refreshUidTraffic();
        }
    }

    private final boolean isBlocked() {
        return this.mediator.getScheduler().getBlockingState().isBlocked();
    }

    public final void stop() {
        this.updateState(false);
    }

    @Override
    public void onActive() {
        this.startSampling();
    }

    private final void startSampling() {
        this.updateState(true);
    }

    @Override
    public void onInactive() {
        // Delegates to the listener's default handling instead of touching sampling state.
        SpeedListener.SpeedListenerDefaults.attach(this);
    }

    private final void flushLog() {
        this.sampleStore.flushSession();
    }

    private final void sendReport() {
        // The recorder's report is attached under the "BGT" summary key only when permissions
        // allow it.
        if(!SpeedMonitor.MATH.isMonitoringAllowed()) {
            return;
        }

        StringBuilder report = new StringBuilder();
        this.recorder.appendReport(report);
        this.mediator.addMetadata(this.getSummary(), report.toString());
    }

    @Override
    public String getTitle() {
        return "version{13}";
    }

    @Override
    public String getSummary() {
        return "BGT";
    }

    @Override
    public Describable.TextBuilder getDetails() {
        return () -> SpeedMonitor.buildDetails();
    }

    private static final StringBuilder buildDetails() {
        return null;
    }

    /**
     * Returns true only when a sample was taken. Once 30 calls have accumulated, it ends the run
     * through stop, which flushes and reports.
     */
    public final boolean trySample() {
        if(!this.running) {
            return false;
        }

        if(this.sampleCount >= 30) {
            this.stop();
            return false;
        }

        this.takeSample();
        // The recorder itself decides whether to begin sampling after each new snapshot.
        if(this.recorder.shouldStartSampling()) {
            this.recorder.start();
        }

        return true;
    }

    public final void periodicUpdate() {
        if(!this.running) {
            return;
        }

        // Below 20 calls it samples. At 20 it flushes the session and starts counting again
        // without stopping the run.
        if(this.sampleCount < 20) {
            this.takeSample();
        }
        else {
            this.flushLog();
            this.sampleCount = 0;
        }

        // More than 4 means five unchanged reads since the last reset, which flushes and restarts
        // both counters.
        if(this.idleCount > 4) {
            this.flushLog();
            this.sampleCount = 0;
            this.idleCount = 0;
        }
    }

    @Override
    public void onCellLocation(CellLocationInfo roCellLocation, int status) {
        Intrinsics.checkNotNullParameter(roCellLocation, "roCellLocation");
        if(roCellLocation.supportsService(CellRecord.ServiceType.DATA)) {
            this.cellLocation = roCellLocation;
        }

        // Updated on every callback, even when the location itself is ignored.
        this.dataConnected = NetworkUtils.isDefaultSimEnabled();
    }

    @Override
    public void onSignalStrength(SignalInfo roSignalStrength, int status) {
        Intrinsics.checkNotNullParameter(roSignalStrength, "roSignalStrength");
        // Only signal readings of the DATA type replace the stored value.
        if(roSignalStrength.hasType(CellRecord.ServiceType.DATA)) {
            this.signalStrength = roSignalStrength;
        }
    }

    /**
     * Static helpers take the shared MATH instance and forward to private methods that compare two
     * snapshots.
     */
    public static final class SpeedMath {
        private SpeedMath() {
            super();
        }

        public SpeedMath(DefaultConstructorMarker marker) {
            this();
        }

        public static final boolean isRxDominantOf(SpeedMath math, TrafficSnapshot roFirst, TrafficSnapshot roLast) {
            return math.isRxDominant(roFirst, roLast);
        }

        private final boolean isRxDominant(TrafficSnapshot roFirst, TrafficSnapshot roLast) {
            // For example, rx growth of 5000 against tx growth of 300 returns true. Equal growth
            // returns false, which counts as upload.
            return roLast.rxBytes - roFirst.rxBytes > roLast.txBytes - roFirst.txBytes;
        }

        public static final long timeDeltaOf(SpeedMath math, TrafficSnapshot later, TrafficSnapshot earlier) {
            return math.timeDelta(later, earlier);
        }

        private final long timeDelta(TrafficSnapshot later, TrafficSnapshot earlier) {
            return later.timestamp - earlier.timestamp;
        }

        public final boolean isMonitoringAllowed() {
            return Monitor.getPermissions().isAllowed();
        }
    }

}
