/*
 * Runs periodic HTTP connection tests and records what each one found. update decides whether a
 * test is due, using the active task's interval or one hour by default, and captures the wifi,
 * mobile, SIM, idle and service state. It then records a PRE sample and either starts a
 * ConnectionTestTask on a new thread or finishes at once with an empty ConnectionResult. The task
 * hands its result back through deliverResult, and finishTest records a POST sample and computes
 * the post-test state. finishTest also sends a text report to the monitor's metadata and stores a
 * ConnectionSample in the stats database. DATA signal updates that arrive between startTest and
 * finishTest are kept in connection and feed both the samples and the stored signal level.
 */
package app.connection;

import android.location.Location;

import app.cellinfo.CellLocationInfo;
import app.cellinfo.CellRecord;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.http.timing.ConnectionResult;
import app.json.JsonBuilder;
import app.monitor.Describable;
import app.monitor.EnvelopeBuilder;
import app.monitor.Monitor;
import app.tasks.TaskManager;
import network.NetworkTypes;
import platform.bridge.TelephonyInfo;
import qos.ServiceStateInfo;
import cell.signal.SignalInfo;
import task.config.ConnTestTaskConfig;
import telephony.LocationListener2;

import com.ixnebex.util.DataUtils;
import com.ixnebex.util.PermissionChecks;
import com.ixnebex.util.StatsDatabase;
import com.ixnebex.util.Logger2;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConnectionMonitor implements Describable, LocationListener2 {
    /**
     * Gap between the last two getLastSyncTime readings taken at test runs; it is reported as the
     * second half of tt{}.
     */
    private long uptimeDelta;
    private final String tag;
    private final Monitor context;
    /**
     * Value from the service state info, or 0 when there is none; the value 1 forces networkMode
     * and dozeMode to -1.
     */
    private int roamingMode;
    /**
     * Set to 1 when the default SIM is enabled; update uses it to decide needsRadio.
     */
    private int powerSaveState;
    /**
     * Connection state captured before a test: 0 wifi, 1 mobile, 2 neither, -1 when roamingMode is
     * 1. It is reported as atpre.
     */
    private int networkMode;
    /**
     * getLastSyncTime reading from the previous test run, used to compute uptimeDelta.
     */
    private long lastElapsedTime;
    private int mobileActive;
    /**
     * The timestamp passed to the last update call that got past the interval check.
     */
    private long lastTrigger;
    private int wifiActive;
    /**
     * Same coding as networkMode but computed after the test by updateDozeMode; it is reported as
     * atpost.
     */
    private int dozeMode;
    /**
     * Result of checkPermissionApi23 at the last update; update compares the old and new values to
     * catch the moment idle ends.
     */
    private boolean deviceIdle;
    /**
     * Latest signal info that has the DATA service type; startTest clears it so only readings
     * taken during a test count.
     */
    private SignalInfo connection;
    private String target;
    /**
     * PRE and POST envelopes keyed by the current time; each report drains it.
     */
    private TreeMap pendingEvents;
    private long elapsedMs;

    @Override
    public String getTitle() {
        return tag;
    }

    // The mobile task wins whenever a mobile connection is active.
    private static ConnTestTaskConfig findRecord(long timestamp, int mobileActive, int wifiActive) {
        // Returns null when neither flag is positive. When mobile is active, a non-ConnTest mobile
        // task also yields null, even if a wifi task matched.
        TaskManager schedule = Monitor.getInstance().getConnectivity();
        ConnTestTaskConfig task = null;

        if (wifiActive > 0) {
            if (schedule.getWifiTask(timestamp) instanceof ConnTestTaskConfig) {
                task = (ConnTestTaskConfig)schedule.getWifiTask(timestamp);
            }
        }

        if (mobileActive > 0) {
            task = (schedule.getMobileTask(timestamp) instanceof ConnTestTaskConfig)
                ? (ConnTestTaskConfig)schedule.getMobileTask(timestamp)
                : null;
        }

        return task;
    }

    public ConnectionMonitor(Monitor m) {
        this.connection = null;
        this.target = null;
        this.deviceIdle = false;
        this.pendingEvents = new TreeMap();
        this.context = m;
        // Starting half the default interval (1800000 ms) back means update sees half an interval
        // already used on its first call.
        this.lastTrigger = StorageUtils.getStartTime() - this.getDefaultInterval() / 2L;
        // Offset in the same way, so the first uptimeDelta includes an extra 1800000 ms.
        this.lastElapsedTime = StorageUtils.getLastSyncTime() - this.getDefaultInterval() / 2L;
        // The title is built once from the URL configured at construction.
        this.tag = "v{11}url{" + this.getUrl() + "}";
        m.addHeader(this);
    }

    private boolean isBatterySaver() {
        // Gate for tests over wifi: update requires this flag whenever wifi is active.
        return Monitor.getPermissions().isConntestWifi();
    }

    private void updateDozeMode() {
        // Later checks override earlier ones: roaming (-1) beats a strict network connection (1),
        // which beats wifi (0), and the default is 2. For example, wifi connected plus a strict
        // connection gives 1.
        boolean wifiConnected = NetworkUtils.isWifiConnected();
        boolean networkConnected = NetworkUtils.isNetworkConnectedStrict();
        this.dozeMode = 2;
        if (wifiConnected) {
            this.dozeMode = 0;
        }

        if (networkConnected) {
            this.dozeMode = 1;
        }

        if (this.roamingMode == 1) {
            this.dozeMode = -1;
        }
    }

    private long getDefaultInterval() {
        // One hour in milliseconds; it is the fallback test interval and is also reported in
        // tsk{}.
        return 3600000L;
    }

    private static long resolveInterval(ConnectionMonitor monitor, long timestamp, int mobileActive, int wifiActive) {
        long current = monitor.getDefaultInterval();
        // The config's interval is used only when its conn test is enabled; a disabled or missing
        // config keeps 3600000.
        ConnTestTaskConfig cfg = findRecord(timestamp, mobileActive, wifiActive);
        if (cfg != null && cfg.isConnTestEnabled()) {
            current = cfg.getConnTestInterval();
        }

        return current;
    }

    private void buildRecord(ConnectionResult result, long timestamp) {
        // Writes one ConnectionSample row built from the result, the last cell data and a recent
        // location fix, then calls deleteOldConnectTests(60).
        TelephonyInfo source = ServiceRegistry.getSignalStrengthProvider();
        CellLocationInfo location = null;
        long geoHash = 0L;
        int accuracy = -1;
        String accuracySource = "";
        // The cell location is read only with the cell permission flag; without it cellName is ""
        // and cellType is 0.
        if (Monitor.getPermissions().isCell()) {
            location = Monitor.getTrackingData(source);
        }

        Location loc = Monitor.getLocation();
        // Only a fix younger than two minutes is used.
        if (loc != null && StorageUtils.getCurrentTime() - loc.getTime() < 120000L) {
            double latitude = loc.getLatitude();
            double longitude = loc.getLongitude();
            float precision = loc.getAccuracy();
            // geoHash stays 0, and provider stays "", when there is no fix or the fix is too old.
            geoHash = DataUtils.encodeLatLon(latitude, longitude);
            // accuracy stays -1 unless the fix reports a positive accuracy; the cast truncates, so
            // 12.7 becomes 12.
            if (loc.hasAccuracy() && precision > 0.0F) {
                accuracy = (int)precision;
            }

            accuracySource = loc.getProvider();
        }

        // -1 when no DATA signal arrived since startTest.
        int signalLevel = -1;
        if (this.connection != null) {
            signalLevel = this.connection.getLevel();
        }

        ConnectionSample sample = new ConnectionSample();
        sample.timestamp = timestamp;
        sample.cellName = location != null ? location.getNetwork().getOperatorName() : "";
        sample.cellType = location == null ? 0 : location.getRadioTypeCode();
        sample.cell = location;
        sample.quality = signalLevel;
        sample.geoHash = geoHash;
        sample.accuracy = accuracy;
        sample.provider = accuracySource;
        // The result's timing, error, HTTP and length values go into the sample slots below;
        // readers of ConnectionSample must use this same slot mapping.
        sample.connectionType = result.getTotalTime();
        sample.signalStrength = result.getConnectTime();
        sample.rssi = result.getErrorCode();
        sample.phase = this.networkMode;
        sample.dataState = this.dozeMode;
        sample.networkCount = result.getHttpCode();
        sample.sampleCount = result.getContentLength();
        sample.networkName = result.getErrorMessage();
        // With networkMode 0 the stored technology is always the wifi code; otherwise it is the
        // technology in use when the test finishes.
        sample.networkTech = this.networkMode == 0 ? NetworkTypes.Technology.WIFI.getCode() : NetworkUtils.getNetworkTechnology().getId();
        StatsDatabase database = Monitor.getStatsDatabase();
        if (database != null) {
            database.insertConnectTest(sample);
            database.deleteOldConnectTests(60);
        }

    }

    private void appendPrePostState(StringBuilder buffer) {
        buffer.append("atpre{");
        buffer.append(this.networkMode);
        buffer.append("}");
        buffer.append("atpost{");
        buffer.append(this.dozeMode);
        buffer.append("}");
    }

    private void appendTask(StringBuilder buffer, long timestamp) {
        // Uses the wifi and mobile flags from the last update. The clause is omitted when no
        // ConnTest config applies.
        ConnTestTaskConfig config = findRecord(timestamp, this.mobileActive, this.wifiActive);
        if (config != null) {
            buffer.append("tsk{");
            buffer.append(config.getIdentifier());
            buffer.append("#");
            buffer.append(config.getConnTestInterval());
            buffer.append("#");
            buffer.append(this.getDefaultInterval());
            buffer.append("#");
            buffer.append(config.isConnTestGpsLocationEnabled() ? 1 : 0);
            buffer.append("}");
        }
    }

    private void recordSample(EnvelopeBuilder.Phase phase, long timestamp) {
        // The envelope carries the phase, the timestamp and the current DATA signal, if any.
        String sample = "" + (EnvelopeBuilder.buildWithLocation(phase, timestamp, this.connection)).toString();
        // Keyed by the current time rather than by timestamp, so two samples in the same
        // millisecond keep only the later one.
        this.pendingEvents.put(StorageUtils.getCurrentTime(), sample);
    }

    private String getUrl() { return Monitor.getConfig().getConntestUrl(); }

    private void sendConnectionReport(ConnectionResult result, long timestamp) {
        // The segment order inside conn{...} is fixed; appendPendingEvents empties pendingEvents
        // as a side effect.
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("conn{");
        resultBuilder.append(result.toJson());
        this.appendPrePostState(resultBuilder);
        this.appendPendingEvents(resultBuilder);
        this.appendNetworkInfo(resultBuilder);
        this.appendDeviceInfo(resultBuilder);
        this.appendRossInfo(resultBuilder);
        this.appendDataInfo(resultBuilder);
        this.appendTask(resultBuilder, timestamp);
        this.appendDozeInfo(resultBuilder);
        resultBuilder.append("}");
        this.context.addMetadata(getSummary(), resultBuilder.toString());
    }

    private void appendNetworkInfo(StringBuilder builder) {
        builder.append(this.context.getSettings().toJsonString());
    }

    private static boolean isRecordActive(long timestamp, int mobileActive, int wifiActive) {
        ConnTestTaskConfig task = findRecord(timestamp, mobileActive, wifiActive);
        // True only when a config applies and has GPS location enabled; startTest then schedules
        // task 3.
        return task != null && task.isConnTestGpsLocationEnabled();
    }

    // Events closer than a second to the previously written one are skipped.
    private void appendPendingEvents(StringBuilder builder) {
        if (pendingEvents != null) {
            // Each key is compared with the last entry written, not the last one seen. Keys T,
            // T+500 and T+1200 write T and T+1200 and skip T+500.
            long lastTime = 0L;
            for (Map.Entry<Long, String> event : (Set<Map.Entry<Long, String>>) pendingEvents.entrySet()) {
                if (event.getKey() - lastTime > 1000L) {
                    lastTime = event.getKey();
                    builder.append(event.getValue());
                }
            }
            // Skipped entries are discarded along with the written ones.
            pendingEvents.clear();
        }
    }

    private void appendDataInfo(StringBuilder buffer) {
        buffer.append("dp{");
        // dp is 1 when the monitor's time source is on. tt{} holds elapsedMs and uptimeDelta
        // joined by "|".
        buffer.append(this.context.getTimeSource().isOn() ? "1" : "0");
        buffer.append("}");
        if (this.target != null) {
            buffer.append("tg{");
            buffer.append(this.target);
            buffer.append("}");
        }
        buffer.append("tt{");
        buffer.append(this.elapsedMs);
        buffer.append("|");
        buffer.append(this.uptimeDelta);
        buffer.append("}");
    }

    private void appendDozeInfo(StringBuilder buffer) {
        buffer.append("dm{");
        buffer.append(this.deviceIdle ? "1" : "0");
        buffer.append("}");
        buffer.append("ldm{");
        // ldm is evaluated when the report is built, while dm reflects the state at the last
        // update.
        buffer.append(PermissionChecks.checkPermissionApi24() ? "1" : "0");
        buffer.append("}");
    }

    private void appendRossInfo(StringBuilder builder) {
        ServiceStateInfo state = this.context.getServiceStateInfo();
        // The ross segment is omitted when there is no state or its value is 0.
        if (state != null && state.getStateValue() != 0) {
            JsonBuilder json = new JsonBuilder();
            state.writeTo(json);
            builder.append("ross{");
            builder.append(json.toString());
            builder.append("}");
        }
    }

    private boolean isRadioEnabled() {
        return Monitor.getPermissions().isConntestMobile();
    }

    private void appendDeviceInfo(StringBuilder builder) {
        builder.append(app.report.DeviceReport.buildFullReport(false, new java.util.Date()));
    }

    private boolean isNetworkReady() {
        return Monitor.getPermissions().isConntestRoam();
    }

    @Override
    public String getSummary() {
        return "ConnSetups";
    }

    public void startTest(long delayMs) {
        // Registering here routes signal updates to onSignalStrength until finishTest removes this
        // listener.
        this.context.getScheduler().addLocationListener2(this);
        this.connection = null;
        // Task 3 takes priority; otherwise a configured conntest mode is scheduled, if one exists.
        if (isRecordActive(StorageUtils.getCurrentTime(), this.mobileActive, this.wifiActive)) {
            this.context.scheduleTask(3);
        } else if (Monitor.getPermissions().hasConntestMode()) {
            this.context.scheduleTask(Monitor.getPermissions().getConntestMode());
        }

        // delayMs travels through the task and comes back as the timestamp of deliverResult;
        // update passes the current time here.
        ConnectionTestTask probe = new ConnectionTestTask(this, this.getUrl(), delayMs);
        new Thread(probe).start();
    }

    void deliverResult(long timestamp, ConnectionResult result) {
        // Package-private entry point used by ConnectionTestTask once the probe finishes.
        this.finishTest(timestamp, result);
    }

    @Override
    public Describable.TextBuilder getDetails() {
        return null;
    }

    @Override
    public void onCellLocation(CellLocationInfo cellLocationInfo, int i) {
    }

    /**
     * Synchronized together with finishTest, so an update cannot interleave with a report that is
     * being written.
     */
    public synchronized void update(long timestamp, String target) {
        this.target = target;
        // elapsed uses the caller's timestamp, while the interval is resolved for the current
        // time.
        long elapsed = timestamp - this.lastTrigger;
        long now = StorageUtils.getCurrentTime();
        this.wifiActive = NetworkUtils.isWifiConnected() ? 1 : 0;
        this.mobileActive = NetworkUtils.isConnectedToNetwork(true) ? 1 : 0;
        this.powerSaveState = NetworkUtils.isDefaultSimEnabled() ? 1 : 0;
        boolean paused = this.deviceIdle;
        this.deviceIdle = PermissionChecks.checkPermissionApi23();
        // Runs when the interval has passed or, from API 24 on, when the idle state just ended.
        if (
           (ServiceRegistry.getSdkVersion() < 24 || !paused || this.deviceIdle) && elapsed < resolveInterval(this, now, this.mobileActive, this.wifiActive)
        ) {
            // Example: with a 3600000 interval and elapsed at 600000, this returns, unless the SDK
            // is 24 or higher and idle was true before and false now.
            return;
        }

        // Set before the permission checks, so a run that is then blocked still restarts the
        // interval.
        this.lastTrigger = timestamp;
        this.elapsedMs = elapsed;
        long boot = StorageUtils.getLastSyncTime();
        this.uptimeDelta = boot - this.lastElapsedTime;
        this.lastElapsedTime = boot;
        ServiceStateInfo state = this.context.getServiceStateInfo();
        this.roamingMode = 0;
        if (state != null) {
            this.roamingMode = state.getStateValue();
        }

        this.networkMode = 2;
        // With neither network active, canStart stays true; wifi requires its flag, and mobile
        // additionally requires the radio flag.
        boolean canStart = true;
        if (this.wifiActive > 0) {
            canStart = this.isBatterySaver();
            this.networkMode = 0;
        }

        if (this.mobileActive > 0) {
            canStart &= this.isRadioEnabled();
            this.networkMode = 1;
        }

        if (this.roamingMode == 1) {
            this.networkMode = -1;
        }

        // True when there is no wifi, the default SIM is enabled and the roam flag is off; the
        // test is then skipped with an empty result.
        boolean needsRadio = this.wifiActive <= 0 && this.powerSaveState > 0 && !this.isNetworkReady();
        if (!canStart) {
            return;
        }

        // Recorded before the skip decision, so skipped runs still report a PRE and a POST sample.
        this.recordSample(EnvelopeBuilder.Phase.PRE, now);
        // && binds tighter than ||. For example, no wifi with mobile active and roamingMode 2
        // finishes with an empty ConnectionResult.
        if ((this.mobileActive <= 0 || this.roamingMode != 0) && this.wifiActive <= 0 || this.deviceIdle || needsRadio) {
            this.finishTest(now, new ConnectionResult());
            return;
        }

        this.startTest(now);
    }

    @Override
    public void onSignalStrength(SignalInfo signalInfo, int i) {
        try {
            // Only readings that include the DATA service replace connection; a failure here is
            // logged and the previous value is kept.
            if (signalInfo.hasType(CellRecord.ServiceType.DATA)) {
                this.connection = signalInfo;
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    public synchronized void finishTest(long timestamp, ConnectionResult result) {
        try {
            // The POST sample and the new dozeMode must exist before the report is built. An
            // exception in any step is logged and skips the steps after it.
            Logger2.logInfo("RO.ConnSetups", "Stop connection test");
            this.recordSample(EnvelopeBuilder.Phase.POST, timestamp);
            this.updateDozeMode();
            this.context.getScheduler().removeLocationListener2(this);
            this.sendConnectionReport(result, timestamp);
            this.buildRecord(result, timestamp);
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }
}
