/*
 * Measures short bursts of device-wide background data traffic and turns heavy bursts into compact
 * text reports. A caller checks shouldStart, which compares current byte totals against a stored
 * baseline and a daily cap, and then calls start. A detailed PRE sample is taken, and a scheduled
 * task adds total-only samples every 200 ms until ten seconds pass. stop then adds a detailed POST
 * sample and builds a report if the run was significant. Reports collect until appendReports emits
 * them and resets the sampling state, while telephony callbacks keep the latest data service
 * state, signal and roaming flag for the detailed samples.
 */
package app.speed;

import android.net.TrafficStats;
import android.util.Base64;

import com.ixnebex.util.DataTable;
import com.ixnebex.util.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import apps.AppResolver;
import app.time.DateUtils;
import device.Clock;
import device.DeviceState;
import environment.Environment;
import listeners.TelephonyListener;
import app.monitor.Monitor;
import monitor.RadioStateSnapshots;
import scheduling.ScheduledTask;
import scheduling.TaskScheduler;
import signal.SignalStrengthInfo;
import state.StateSnapshot;
import telephony.ServiceStateInfo;
import telephony.Transport;
import text.StringEncoder;

public class BackgroundDataTracker implements TelephonyListener {

    /**
     * Handle of the pending poll; replaced on every reschedule and cancelled by stop and reset.
     */
    private ScheduledTask mPollTask;
    /**
     * Moves from IDLE to STARTING in start, to RUNNING on the first poll, and back to IDLE in
     * stop, reset or resetBaseline.
     */
    private State mState = State.IDLE;
    private final List<TrafficSample> mSamples = new ArrayList<>();
    /**
     * Finished report strings, kept until appendReports emits and clears them.
     */
    private final List<String> mReports = new ArrayList<>();
    /**
     * Set from elapsedRealtime in start and used by poll for the ten-second limit, so wall-clock
     * changes do not shorten or stretch a run.
     */
    private long mStartTime = 0L;
    /**
     * Counts reports per start-of-day key and holds only the current day, because
     * incrementDailyCount clears it when the day changes.
     */
    private HashMap<Long, Integer> mDailyCounts = new HashMap<>(1);
    /**
     * Baseline for shouldStart. It starts with zero totals, so the first check measures all
     * traffic counted so far; each POST sample or resetBaseline replaces it.
     */
    private TrafficSample mLastSample = new TrafficSample();
    private AppTrafficCollector mAppCollector = new AppTrafficCollector();
    private SignalStrengthInfo mSignalInfo = SignalStrengthInfo.createDefault();
    private boolean mRoaming = false;
    private ServiceStateInfo mServiceState = Environment.getInstance().getServiceState();


    /**
     * Registers as a telephony listener so the callbacks below keep the service, signal and
     * roaming fields current for later detailed samples.
     */
    BackgroundDataTracker() {
        Monitor.getInstance().getListenerRegistry().addListener(this);
    }


    /**
     * Light sample with wall-clock time and device-wide byte totals only. Its snapshot stays null
     * and its app map empty, which keeps it out of the snapshot and top-app sections.
     */
    private TrafficSample takeSample() {
        TrafficSample sample = new TrafficSample();
        sample.timestamp = Clock.currentTimeMillis();
        sample.rxBytes = TrafficStats.getTotalRxBytes();
        sample.txBytes = TrafficStats.getTotalTxBytes();
        return sample;
    }

    /**
     * Runs on the scheduler; the first call moves STARTING to RUNNING, which stop requires before
     * it acts.
     */
    private void poll() {
        mState = State.RUNNING;
        addSample(takeSample());
        // sampling stops after 10 seconds
        if (Math.abs(Clock.elapsedRealtime() - mStartTime) > 10000L) {
            finish();
        } else {
            // Each call schedules only the next one, so at most one poll is pending.
            schedulePoll();
        }
    }

    // Splits the samples into segments and returns the sample index where traffic dropped
    // below half of the first segment's traffic.
    private int countActiveSamples(int segments) {
        // Example with 10 samples and 4 segments: step 2 gives bounds 0, 2, 4, 6, 9. The first
        // segment is active at 750,000 rx or 250,000 tx bytes; with segment traffic 800k, 900k,
        // 300k the loop skips 900k and returns 4. If no later segment falls below half, it returns
        // size; with too few samples or an idle first segment it returns 0.
        int size = mSamples.size();
        if (size > segments && segments > 0) {
            int[] bounds = new int[segments + 1];
            bounds[0] = 0;
            // The last bound is the last index, so the final segment absorbs the remainder of the
            // integer division.
            bounds[segments] = size - 1;
            int step = size / segments;
            for (int s = 1; s < segments; s++) {
                bounds[s] = s * step;
            }
            long[] traffic = new long[segments];
            for (int s = 0; s < segments; s++) {
                TrafficSample start = mSamples.get(bounds[s]);
                TrafficSample end = mSamples.get(bounds[s + 1]);
                traffic[s] += (end.rxBytes - start.rxBytes) + (end.txBytes - start.txBytes);
            }
            if (isFirstSegmentActive(segments, bounds)) {
                for (int s = 1; s < segments; s++) {
                    if (traffic[0] > traffic[s] * 2L) {
                        return bounds[s];
                    }
                }
                return bounds[segments] + 1;
            }
        }
        return 0;
    }

    // uid of the app with the largest traffic growth between both samples
    private Integer findTopApp(TrafficSample first, TrafficSample last) {
        // Starting at zero means only positive growth counts; uids missing from the first sample
        // are skipped, and null is returned if none grew.
        long maxTraffic = 0L;
        Integer topUid = null;
        for (Map.Entry<Integer, AppTraffic> entry : last.appTraffic.entrySet()) {
            if (first.appTraffic.containsKey(entry.getKey())) {
                AppTraffic previous = first.appTraffic.get(entry.getKey());
                long traffic = entry.getValue().rxBytes - previous.rxBytes + entry.getValue().txBytes - previous.txBytes;
                if (traffic > maxTraffic) {
                    topUid = entry.getKey();
                    maxTraffic = traffic;
                }
            }
        }
        return topUid;
    }

    /**
     * Detailed sample for the PRE and POST phases, combining totals with per-app counters and the
     * listener-fed radio state; the operator name falls back to empty when no operator is known.
     */
    private TrafficSample createSample(RadioStateSnapshots.Phase phase) {
        TrafficSample sample = takeSample();
        sample.appTraffic = mAppCollector.snapshot();
        sample.dataEnabled = DeviceState.isDataEnabled(false);
        sample.serviceState = mServiceState;
        sample.operatorName = mServiceState.getNetworkOperator() != null ? mServiceState.getNetworkOperator().getName() : "";
        sample.roaming = mRoaming;
        SignalStrengthInfo signalInfo = mSignalInfo;
        sample.signalSnapshot = signalInfo != null ? signalInfo.toSnapshot() : new StateSnapshot();
        sample.networkType = mServiceState.getNetworkType();
        sample.snapshot = RadioStateSnapshots.capture(phase);
        return sample;
    }

    private void incrementDailyCount() {
        long day = DateUtils.startOfDay(Clock.currentTimeMillis());
        // A new day key drops the previous day's count, so the cap restarts each day.
        if (!mDailyCounts.containsKey(day)) {
            mDailyCounts.clear();
            mDailyCounts.put(day, 0);
        }
        int count = mDailyCounts.get(day);
        mDailyCounts.put(day, count + 1);
    }

    private void appendSnapshots(StringBuilder builder) {
        if (mSamples.isEmpty()) {
            return;
        }
        // Only detailed samples have a snapshot; keying by timestamp orders them, so the first and
        // last entries are normally PRE and POST.
        TreeMap<Long, TrafficSample> map = new TreeMap<>();
        for (TrafficSample sample : mSamples) {
            if (sample.serviceState != null && sample.operatorName != null && sample.snapshot != null) {
                map.put(sample.timestamp, sample);
            }
        }
        if (!map.isEmpty()) {
            appendSnapshot(builder, map.firstEntry());
            appendSnapshot(builder, map.lastEntry());
        }
    }

    private void appendTrafficTable(StringBuilder builder, int count) {
        if (mSamples.isEmpty()) {
            return;
        }
        ByteArrayOutputStream timeBytes = null;
        ByteArrayOutputStream rxBytes = null;
        ByteArrayOutputStream txBytes = null;
        DataOutputStream timeOut = null;
        DataOutputStream rxOut = null;
        DataOutputStream txOut = null;
        try {
            builder.append("dt{");
            builder.append(DateUtils.formatDateTime(mSamples.get(0).timestamp));
            builder.append("}");
            // Buffers are sized for two bytes of time and four bytes each of rx and tx per row.
            timeBytes = new ByteArrayOutputStream(count * 2);
            rxBytes = new ByteArrayOutputStream(count * 4);
            txBytes = new ByteArrayOutputStream(count * 4);
            timeOut = new DataOutputStream(timeBytes);
            rxOut = new DataOutputStream(rxBytes);
            txOut = new DataOutputStream(txBytes);
            // deltas between consecutive samples
            for (int index = 1; index < count; index++) {
                TrafficSample current = mSamples.get(index);
                TrafficSample previous = mSamples.get(index - 1);
                long time = current.timestamp - previous.timestamp;
                long rx = current.rxBytes - previous.rxBytes;
                long tx = current.txBytes - previous.txBytes;
                // Narrowing keeps only the low 16 or 32 bits of each delta, matching the ui16 and
                // i32 column types.
                timeOut.writeShort((int) time);
                rxOut.writeInt((int) rx);
                txOut.writeInt((int) tx);
            }
            timeOut.flush();
            rxOut.flush();
            txOut.flush();
            // One row per delta, so the table covers samples 0 to count - 1 only, and traffic
            // after the index countActiveSamples returned is left out.
            DataTable table = new DataTable("DetailedBGT", count - 1, 0, 0);
            table.addColumn("Timestamp", "ms", "ui16", Base64.encodeToString(timeBytes.toByteArray(), Base64.NO_WRAP));
            table.addColumn("Rx", "bytes", "i32", Base64.encodeToString(rxBytes.toByteArray(), Base64.NO_WRAP));
            table.addColumn("Tx", "bytes", "i32", Base64.encodeToString(txBytes.toByteArray(), Base64.NO_WRAP));
            table.appendTo(builder);
        } catch (Exception e) {
            // A failure is logged, and any text already written stays in the builder.
            Monitor.logException(e);
        } finally {
            StreamUtils.closeQuietly(timeBytes);
            StreamUtils.closeQuietly(rxBytes);
            StreamUtils.closeQuietly(txBytes);
            StreamUtils.closeQuietly(timeOut);
            StreamUtils.closeQuietly(rxOut);
            StreamUtils.closeQuietly(txOut);
        }
    }

    /**
     * A null entry writes nothing.
     */
    private void appendSnapshot(StringBuilder builder, Map.Entry<Long, TrafficSample> entry) {
        if (entry == null) {
            return;
        }
        builder.append(entry.getValue().snapshot.toString());
    }

    /**
     * Writes one app{...} block for a single uid in one sample. The closing brace is added in
     * finally so the block stays balanced even when a write throws, while the early returns write
     * nothing at all.
     */
    private void appendAppTable(StringBuilder builder, TrafficSample sample, int uid) {
        if (mSamples.isEmpty()) {
            return;
        }
        AppResolver resolver = Environment.getAppResolver();
        if (resolver == null) {
            return;
        }
        builder.append("app{");
        ByteArrayOutputStream nameBytes = null;
        ByteArrayOutputStream rxBytes = null;
        ByteArrayOutputStream txBytes = null;
        DataOutputStream nameOut = null;
        DataOutputStream rxOut = null;
        DataOutputStream txOut = null;
        try {
            int size = mSamples.size();
            nameBytes = new ByteArrayOutputStream();
            rxBytes = new ByteArrayOutputStream(size * 4);
            txBytes = new ByteArrayOutputStream(size * 4);
            nameOut = new DataOutputStream(nameBytes);
            rxOut = new DataOutputStream(rxBytes);
            txOut = new DataOutputStream(txBytes);
            builder.append("dt{");
            builder.append(DateUtils.formatDateTime(sample.timestamp));
            builder.append("}");
            HashMap<Integer, AppTraffic> appTraffic = sample.appTraffic;
            int appCount;
            if (appTraffic != null) {
                appCount = appTraffic.containsKey(uid) ? 1 : 0;
                if (sample.appTraffic.containsKey(uid)) {
                    AppTraffic traffic = sample.appTraffic.get(uid);
                    // writeUTF prefixes the encoded name with its two-byte length inside the
                    // column bytes.
                    nameOut.writeUTF(StringEncoder.encode(resolver.getPackageName(traffic.uid)));
                    rxOut.writeInt((int) traffic.rxBytes);
                    txOut.writeInt((int) traffic.txBytes);
                }
            } else {
                appCount = 0;
            }
            nameOut.flush();
            rxOut.flush();
            txOut.flush();
            // When the uid is absent from this sample, the block stays as app{dt{...}} with no
            // table.
            if (appCount > 0) {
                DataTable table = new DataTable("DetailedBGT_Apps", appCount, 0, 0);
                table.addColumn("PackageName", "", "utf8", Base64.encodeToString(nameBytes.toByteArray(), Base64.NO_WRAP));
                table.addColumn("Rx", "bytes", "i32", Base64.encodeToString(rxBytes.toByteArray(), Base64.NO_WRAP));
                table.addColumn("Tx", "bytes", "i32", Base64.encodeToString(txBytes.toByteArray(), Base64.NO_WRAP));
                table.appendTo(builder);
            }
        } catch (Exception e) {
            Monitor.logException(e);
        } finally {
            builder.append("}");
            StreamUtils.closeQuietly(nameBytes);
            StreamUtils.closeQuietly(rxBytes);
            StreamUtils.closeQuietly(txBytes);
            StreamUtils.closeQuietly(nameOut);
            StreamUtils.closeQuietly(rxOut);
            StreamUtils.closeQuietly(txOut);
        }
    }

    private void addSample(TrafficSample sample) {
        mSamples.add(sample);
    }

    /**
     * Only a RUNNING tracker is stopped, so calls before the first poll or after a finished run
     * have no effect. A normal finish stores the POST sample as the new baseline and builds the
     * report before the samples are cleared; cancelling discards them.
     */
    private void stop(boolean cancelled) {
        if (mState != State.RUNNING) {
            return;
        }
        ScheduledTask pollTask = mPollTask;
        if (pollTask != null) {
            pollTask.cancel();
        }
        if (!cancelled) {
            addSample(mLastSample = createSample(RadioStateSnapshots.Phase.POST));
            buildReport();
        }
        mSamples.clear();
        mState = State.IDLE;
    }

    /**
     * Thresholds scale with the segment count: for 4 segments the first segment needs 750,000 rx
     * or 250,000 tx bytes, a quarter of the isSignificant limits.
     */
    private boolean isFirstSegmentActive(int segments, int[] bounds) {
        long rx = mSamples.get(bounds[1]).rxBytes - mSamples.get(bounds[0]).rxBytes;
        long tx = mSamples.get(bounds[1]).txBytes - mSamples.get(bounds[0]).txBytes;
        return rx >= 3000000 / segments || tx >= 1000000 / segments;
    }

    /**
     * Uses the earliest and latest samples that have per-app counters, normally PRE and POST, and
     * writes one app block for each, both for the uid that grew most between them.
     */
    private void appendTopApp(StringBuilder builder) {
        if (mSamples.isEmpty()) {
            return;
        }
        TreeMap<Long, TrafficSample> map = new TreeMap<>();
        for (TrafficSample sample : mSamples) {
            HashMap<Integer, AppTraffic> appTraffic = sample.appTraffic;
            if (appTraffic != null && !appTraffic.isEmpty()) {
                map.put(sample.timestamp, sample);
            }
        }
        // A single detailed sample gives nothing to compare.
        if (map.size() > 1) {
            TrafficSample first = map.firstEntry().getValue();
            TrafficSample last = map.lastEntry().getValue();
            Integer uid = findTopApp(first, last);
            if (uid != null) {
                appendAppTable(builder, first, uid);
                appendAppTable(builder, last, uid);
            }
        }
    }

    /**
     * Returns false once six reports were built today, since a count above 5 blocks it; otherwise
     * true when rx grew by more than 1,000,000 or tx by more than 500,000 bytes.
     */
    private boolean hasTrafficSince(TrafficSample previous, TrafficSample current) {
        boolean result = false;
        if (previous != null && current != null) {
            long day = DateUtils.startOfDay(Clock.currentTimeMillis());
            // at most a few reports per day
            if (mDailyCounts.containsKey(day) && mDailyCounts.get(day).intValue() > 5) {
                return false;
            }
            long rx = current.rxBytes - previous.rxBytes;
            long tx = current.txBytes - previous.txBytes;
            if (rx > 1000000L || tx > 500000L) {
                result = true;
            }
        }
        return result;
    }

    /**
     * A run counts only if it spans at least one second and moved at least 3,000,000 rx or
     * 1,000,000 tx bytes between its first and last sample.
     */
    private boolean isSignificant() {
        boolean empty = mSamples.isEmpty();
        boolean result = false;
        if (empty) {
            return false;
        }
        int size = mSamples.size();
        TrafficSample first = mSamples.get(0);
        TrafficSample last = mSamples.get(size - 1);
        if (last.timestamp - first.timestamp < 1000L) {
            return false;
        }
        return last.rxBytes - first.rxBytes >= 3000000L || last.txBytes - first.txBytes >= 1000000L ? true : result;
    }

    /**
     * Cancels any pending poll and drops both samples and stored reports, so a run in progress is
     * abandoned.
     */
    private void reset() {
        ScheduledTask pollTask = mPollTask;
        if (pollTask != null) {
            pollTask.cancel();
        }
        mSamples.clear();
        mReports.clear();
        mState = State.IDLE;
    }

    private void schedulePoll() {
        BackgroundDataTracker tracker = this;
        // The 200 ms delay sets the sampling interval.
        mPollTask = TaskScheduler.getInstance().schedule(200L, TimeUnit.MILLISECONDS, () -> tracker.poll());
    }

    /**
     * A significant run is counted against the daily cap before building. The result is
     * e{n{count}, the two snapshots, the delta table and the app blocks}, with the closing brace
     * in finally so a failing section still leaves it balanced.
     */
    private void buildReport() {
        if (isSignificant()) {
            incrementDailyCount();
            // Four segments; the returned count limits the delta table to the active part of the
            // run.
            int count = countActiveSamples(4);
            StringBuilder builder = new StringBuilder();
            builder.append("e{");
            try {
                builder.append("n{");
                builder.append(count);
                builder.append("}");
                appendSnapshots(builder);
                appendTrafficTable(builder, count);
                appendTopApp(builder);
            } catch (Exception e) {
                Monitor.logException(e);
            } finally {
                builder.append("}");
            }
            mReports.add(builder.toString());
        }
    }

    @Override
    public void onServiceStateChanged(ServiceStateInfo serviceState, int subscription) {
        // Only data service state replaces the stored one, while roaming is refreshed on every
        // change.
        if (serviceState.hasType(Transport.Kind.DATA)) {
            mServiceState = serviceState;
        }
        mRoaming = DeviceState.isRoaming();
    }

    @Override
    public void onSignalStrengthChanged(SignalStrengthInfo signalInfo, int subscription) {
        // Signal updates for other transports are ignored.
        if (signalInfo.hasType(Transport.Kind.DATA)) {
            mSignalInfo = signalInfo;
        }
    }

    /**
     * Takes the current totals as the new baseline, so shouldStart then measures only traffic from
     * this point on.
     */
    void resetBaseline() {
        mLastSample = takeSample();
        mState = State.IDLE;
    }

    /**
     * Emits all pending reports inside bgds{...} and then resets, so each report is delivered
     * once; with no reports nothing is written and no state changes.
     */
    void appendReports(StringBuilder builder) {
        if (mReports.isEmpty()) {
            return;
        }
        builder.append("bgds{");
        for (String report : mReports) {
            builder.append(report);
        }
        builder.append("}");
        reset();
    }

    boolean shouldStart() {
        // Takes a fresh total-only sample to compare against the baseline.
        return mState == State.IDLE && hasTrafficSince(mLastSample, takeSample());
    }

    /**
     * Acts only from IDLE; the PRE sample opens the run and mStartTime anchors the ten-second
     * limit.
     */
    public void start() {
        if (mState != State.IDLE) {
            return;
        }
        mState = State.STARTING;
        mAppCollector.start();
        mStartTime = Clock.elapsedRealtime();
        addSample(createSample(RadioStateSnapshots.Phase.PRE));
        schedulePoll();
    }

    public void finish() {
        stop(false);
    }

    public void cancel() {
        stop(true);
    }

    /**
     * Each state carries an int code in value.
     */
    public enum State {
        UNKNOWN(0),
        IDLE(1),
        STARTING(2),
        RUNNING(3),
        WAITING_FOR_LAST_SAMPLE(4);

        private final int value;

        State(int value) {
            this.value = value;
        }
    }
}
