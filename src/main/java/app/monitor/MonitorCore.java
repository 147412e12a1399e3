package app.monitor;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.autotest.AutoTestManager;
import app.call.state.CallTracker;
import app.config.AppSettings;
import app.connection.ConnectionMonitor;
import app.device4.StorageUtils;
import app.diagnostics.MemoryMonitor;
import app.location.LocationTracker;
import app.report.ServerHelper;
import app.report.UploadConfig;
import battery.BatterySnapshot;
import battery.BatteryTrace;
import com.ixnebex.util.ScheduledJob;
import com.ixnebex.util.StatsDatabase;
import device.telemetry.AppPreferences;
import net.telrerix.SignalHistogramCollector;
import qos.QosTracker;
import qos.ServiceStateInfo;
import service.state.ServiceStateTracker;
import subscription.DualSimTracker;
import telephony.LifecycleListener;
import telephony.PackageChangeMonitor;
import traffic.TotalTraffic;
import traffic.UsageTracker;
import traffic.UsageTrackerFactory;
import usage.foreground.UsageTrackerBase;

/**
 * One monitoring session, created by Monitor.startMonitor and dropped when the monitor goes
 * inactive. It owns the session's trackers, hands them to the monitor and the trackers that ask
 * for them, restores the scheduled ones from the stats database and runs those that are due on
 * each status update (the monitor's hourly alarm).
 */
public final class MonitorCore implements LifecycleListener {
    /** Main-thread handler for the session's delayed work. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Monitor monitor;
    private final long initTime = StorageUtils.getStartTime();
    private final SessionHolder stateHolder = new SessionHolder();
    private final QosTracker qosTracker = new QosTracker();
    private final MemoryMonitor sampleScheduler = new MemoryMonitor();
    private final SignalHistogramCollector cellInfo = new SignalHistogramCollector();
    private final DualSimTracker alarmScheduler = new DualSimTracker();
    private final AutoTestManager powerStateMachine = new AutoTestManager();
    private final LocationTracker locationTracker = new LocationTracker();
    private final List<ScheduledJob> jobs = new ArrayList<>();
    private BatteryTrace batteryTrace;
    private ServiceStateTracker policyManager;
    private UsageTracker traceManager;
    private TotalTraffic reporter;
    private CallTracker wifiMonitor;
    private ConnectionMonitor connectionMonitor;
    private UsageTrackerBase networkStats;
    private volatile boolean stopped;
    private volatile boolean foreground;

    MonitorCore(Monitor monitor) {
        this.monitor = monitor;
    }

    /** Creates the trackers that register with the monitor's observer registry, loads the stored scheduled tasks and resumes a stored auto test config. */
    void initialize() {
        batteryTrace = new BatteryTrace();
        policyManager = ServiceStateTracker.Companion.create();
        traceManager = UsageTrackerFactory.create();
        reporter = new TotalTraffic(traceManager);
        StatsDatabase db = Monitor.getStatsDatabase();
        qosTracker.restore(db);
        traceManager.setListener(db);
        reporter.restore(db);
        wifiMonitor = new CallTracker(monitor, app.device.ServiceRegistry.getTelephonyInfo(), this, app.device.ServiceRegistry.getTelephonyState());
        connectionMonitor = new ConnectionMonitor(monitor);
        jobs.add(qosTracker);
        jobs.add(batteryTrace);
        jobs.add(traceManager);
        jobs.add(reporter);
        alarmScheduler.refresh();
        monitor.getScheduler().addLifecycleListener(this);
        // Subscription changes reach the per-SIM observers, which rebuild for the active SIMs.
        monitor.getScheduler().addSubscriptionsListener(monitor.getScheduler().getSubscriptionsMonitor());
        // The scheduled tasks stored by an earlier session are in force again (their files aren't fetched again within their max age).
        monitor.getNetworkTracker().refreshSchedule();
        // A config still stored was cut short with its process (stopping removes it): it runs on.
        powerStateMachine.startDefault();
    }

    /**
     * After an update of the SDK library the uid listeners hear the stored library version code
     * and the new one (not on a first run, which has none stored), and the new one is stored.
     */
    void checkAppUpdate() {
        AppSettings config = Monitor.getConfig();
        int last = AppPreferences.getLastCorelibVersionCode();
        if (last != config.getRevision()) {
            if (last > 0) {
                Monitor.getStats().onUidChanged(last, config.getRevision());
            }
            AppPreferences.setLastCorelibVersion(config.getRevision(), config.getVersion());
        }
    }

    /** Stores the results of every scheduled job that is due, unless the session was stopped. */
    void requestStatusUpdate() {
        if (stopped) {
            return;
        }
        // The batch runner takes each due job's results and stores them in the database on the I/O thread.
        com.ixnebex.util.JobScheduler2 batch = new com.ixnebex.util.JobScheduler2(Monitor.getStatsDatabase());
        for (ScheduledJob job : jobs) {
            batch.addTask(job);
        }
        batch.scheduleRun();
        // The connection test decides itself whether its interval (a conn_test task's, else an hour) has passed.
        connectionMonitor.update(StorageUtils.getStartTime(), null);
    }

    /** Uploads a report the monitor dispatched; its tag (the event, e.g. OptInOut) is its payload. */
    void processReport(UploadConfig report) {
        if (!stopped) {
            if (report.getTag() != null) {
                report.setPath(report.getPath() + report.getTag());
            }
            ServerHelper.startUpload(report);
        }
    }

    /** The monitor left ACTIVE (an opt-out or a remote deactivation): the session's auto test ends with it. */
    void markStopped() {
        stopped = true;
        powerStateMachine.stop();
    }

    void requestStop() {
        stopped = true;
        powerStateMachine.stop();
        handler.removeCallbacksAndMessages(null);
    }

    /** The errors the session collected, which Monitor.getReport hands out as JSON. */
    public ErrorCollector getEventStore() {
        return monitor.errors;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void appendStatus(StringBuilder builder) {
        powerStateMachine.appendState(builder);
    }

    public void requestCellScan() {
        app.device.ServiceRegistry.getTelephonyInfo().getAllCellInfo();
    }

    public void sampleBatteryStats() {
        if (batteryTrace != null) {
            batteryTrace.execute();
        }
    }

    public void clearBatteryMonitor() {
        if (batteryTrace != null) {
            batteryTrace.reset();
        }
    }

    public void clearTraces() {
        if (reporter != null) {
            reporter.clearAll();
        }
    }

    public void flushEventLog() {
        qosTracker.reset();
    }

    public void startNetworkTracking() {
        if (wifiMonitor == null) {
            wifiMonitor = new CallTracker(monitor, app.device.ServiceRegistry.getTelephonyInfo(), this, app.device.ServiceRegistry.getTelephonyState());
        }
    }

    public void stopNetworkTracking() {
        wifiMonitor = null;
    }

    /** The app's activities came to the foreground. */
    @Override
    public void onStart() {
        foreground = true;
    }

    @Override
    public void onStop() {
        foreground = false;
    }

    public long getInitTime() {
        return initTime;
    }

    public SessionHolder getStateHolder() {
        return stateHolder;
    }

    public PackageChangeMonitor getChangeNotifier() {
        return monitor.getScheduler().getPackageChangeMonitor();
    }

    public ServiceStateInfo getCurrentDataSample() {
        return app.device.ServiceRegistry.getSignalStrengthProvider().getServiceStateInfo();
    }

    public QosTracker getQosTracker() {
        return qosTracker;
    }

    public TotalTraffic getReporter() {
        return reporter;
    }

    public DualSimTracker getAlarmScheduler() {
        return alarmScheduler;
    }

    public BatterySnapshot getBatteryStatus() {
        return batteryTrace != null ? batteryTrace.getLastSnapshot() : BatteryTrace.readCurrentSnapshot();
    }

    public MemoryMonitor getSampleScheduler() {
        return sampleScheduler;
    }

    public SignalHistogramCollector getCellInfo() {
        return cellInfo;
    }

    public ServiceStateTracker getPolicyManager() {
        return policyManager;
    }

    public CallTracker getWifiMonitor() {
        return wifiMonitor;
    }

    public AutoTestManager getPowerStateMachine() {
        return powerStateMachine;
    }

    public UsageTrackerBase getNetworkStats() {
        return networkStats;
    }

    public UsageTracker getTraceManager() {
        return traceManager;
    }

    public LocationTracker getLocationTracker() {
        return locationTracker;
    }
}
