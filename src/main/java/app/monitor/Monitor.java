/*
 * Single instance that wires the SDK's subsystems together and reacts to its state machine. init
 * creates the instance, and initialize must run before state transitions reach code that uses the
 * fields it fills. The STARTING state restarts the schedulers, schedules the periodic alarm and
 * creates a MonitorCore session on the event scheduler; INACTIVE opts out, collects a snapshot,
 * drops the session and cancels the alarm. The static getters go through getInstance(); some
 * return a fallback when there is no instance or session, others throw NullPointerException.
 * Caught errors go to ErrorCollector, and upload byte-count callbacks are routed to heartbeat,
 * consent or remote config handling.
 */
package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;

import app.cellinfo.CellLocationInfo;
import app.config.AppSettings;
import app.config.RemoteConfigRepository;
import app.config.RemoteConfigUpdater;
import app.device.IxneBexClasses;
import app.device.ServiceRegistry;
import app.device.ServiceRegistryBuilder;
import app.device4.LocationUtils;
import app.device4.StorageUtils;
import app.diagnostics.MemoryMonitor;
import app.diagnostics.ServiceTraceLogger;
import app.heartbeat.HeartBeatMonitor;
import app.json.JsonBuilder;
import app.location.LocationTracker;
import app.location.LocationTracker2;
import app.ixnebex.ConsentManager;
import app.ixnebex.ConsentRecord;
import app.ixnebex.DefaultPermissionChecker;
import app.ixnebex.FeatureConfig;
import app.ixnebex.PermissionChecker;
import app.remote.RemoteTask;
import app.remote.RemoteTaskStore;
import app.report.ReportItem;
import app.report.ServerHelper;
import app.report.UploadConfig;
import app.report.UploadListener;
import app.roaming.RoamingDetector;
import app.state.StateCallback;
import app.state.StateController;
import app.state.StateMachine;
import db.AppOptimizationManager;
import db.DisplayStateManager;
import app.tasks.TaskManager;
import apilog.RemoteTaskLog;
import battery.BatterySnapshot;
import battery.BatteryTrace;
import com.ixnebex.util.ExtMetaStore;
import com.ixnebex.util.LinePackedStore;
import com.ixnebex.util.IxneBexSdk.SdkLogger;
import com.ixnebex.util.Logger2;
import com.ixnebex.util.MessageStore;
import com.ixnebex.util.OptInOutManager;
import com.ixnebex.util.StatsDatabase;
import com.ixvoza.ixnebex.runtime.IxneBexService;
import device.telemetry.AppPreferences;
import device.telemetry.PackedStatsStore;
import device.telemetry.PreferencesHolder;
import ixnebex.IxneBexInitException;
import ixnebex.StateListener;
import platform.bridge.TelephonyInfo;
import qos.QosTracker;
import qos.ServiceStateInfo;
import remotetask.RemoteTaskDataSource;
import scheduler.Scheduler;
import scheduling.Schedulers;
import subscription.DualSimTracker;
import telephony.ActivationListener;
import telephony.TelephonyObserverRegistry;
import traffic.TotalTraffic;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Listens to state machine transitions, upload progress and scheduler alarms; each callback below
 * dispatches by state, code or value.
 */
@SuppressWarnings("WeakerAccess")
public final class Monitor implements StateMachine.Listener, UploadListener,
		Scheduler.Listener

{
    /**
     * Filled from PackedStatsStore in initialize; it is null before that.
     */
    SessionStats sdkInfo;
	// Instance variables
	static Monitor instance;
    private ServiceTraceLogger schedulerEvents;
    private final LocationTracker2 locationSource = new LocationTracker2();
    /**
     * Created in startMonitor and set to null in onInactive; each getter that reads it checks for
     * null first.
     */
    protected MonitorCore currentSession;
    private StatsDatabase dataStore;
	// Classes
	private TaskManager connectivity;
	private RemoteTaskStore cellTracker;
    private final AppSettings config;
	private final EventDispatcher stats;
	/**
	 * Taken with tryLock in handleStart and handleStop, so a call that overlaps another one is
	 * skipped instead of waiting.
	 */
	private final ReentrantLock lock = new ReentrantLock();
	private final FeatureConfig locationPermission;
    private final Scheduler alarm;
	/**
	 * Stays true until initialize replaces it with the result of checkMainProcess.
	 */
	private boolean isMainProcess;
	private String dumpFileName;
	final ErrorCollector errors;
    private EventReceiver reporter;
	private ExtMetaStore storage;
    /**
     * Messages here are written out by dumpMetadata as "summary=title#" entries.
     */
    private final MessageStore headers = new MessageStore();
    StateController stateMachine;
    final Context appContext;
    private final ConsentManager eventGate;
    private remotetask.TaskManager remoteTaskManager;
    private final AppOptimizationManager sendQueue = new AppOptimizationManager();
    private final DisplayStateManager powerTracker;
    private RemoteConfigUpdater configreceiver;
    private final RoamingDetector eventStore;
    private TelephonyObserverRegistry scheduler;
    PermissionChecker networkState;
    private AppInfo deviceInfo;
    private final OptInOutManager optInOutManager;

    /**
     * Private: instances come only from init. Fields such as deviceInfo, scheduler, reporter,
     * dataStore, storage and cellTracker stay null until initialize runs.
     */
    private Monitor(Context context, AppSettings config)
	{
        stateMachine = StateController.create(this);

        alarm = Scheduler.create();
		eventGate = new ConsentManager();
        errors = new ErrorCollector();
        stats = new EventDispatcher();
        isMainProcess = true;
        appContext = context.getApplicationContext();
        this.config = config;
        eventStore = new RoamingDetector();
        this.locationPermission = config.getPermissions();
        networkState = new DefaultPermissionChecker(context);
        powerTracker = DisplayStateManager.INSTANCE;
        optInOutManager = new OptInOutManager();

		PreferencesHolder.initialize(context, config);
	}

    public static Monitor getInstance()
    {
        return instance;
    }

    public static Location getBestLocation()
    {
        return LocationUtils.getBestLocation();
    }

    private void installExceptionHandler()
	{
        try
        {
            final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The wrapper receives the previous default handler.
            final CrashReporter uncaughtExceptionHandler = new CrashReporter(defaultExceptionHandler);

            // The handler is installed on a separate thread, so it may not yet be in place when
            // initialize returns; any exception from this setup is swallowed.
            Thread t = new Thread(() -> installHandler(uncaughtExceptionHandler));
            t.start();
        }
        catch(Exception ex)
        {
        }
	}

    public static boolean isInitialized ()
    {
        return Monitor.instance != null;
    }

    public static boolean isMonitoringAllowed()
    {
        // Requires an instance; with a full location grant, monitoring is always allowed.
        if (instance.networkState.hasLocationPermission())
        {
            return true;
        }

        // Otherwise monitoring is only allowed while the app is in the foreground.
        if (instance.networkState.hasLocationWithoutBackground())
        {
            MonitorCore session = Monitor.instance.currentSession;
            // False when there is no session.
            return null != session && session.isForeground();
        }

        return false;
    }

    public static StateController getStateMachine ()
    {
        final Monitor sdk = Monitor.getInstance();
        if (sdk != null)
            return sdk.stateMachine;

        return null;
    }

    public static boolean isUserOnlyEnabled ()
    {
        final Monitor sdk = Monitor.getInstance();
        if  (sdk != null && sdk.getEventGate() != null) {
            return sdk.getEventGate().hasRecord(ConsentRecord.ConsentType.USER_ONLY);
        } else {
            return false;
        }
    }

    /** The location that goes with a call's environment messages. */
    public static Location getStateInfo() {
        return getLocation();
    }

    /**
     * Returns null unless the wifi location flag in FeatureConfig is set; throws
     * NullPointerException before init.
     */
    public static Location getLocation()
    {
        final boolean allowed = getInstance().locationPermission.isLocationWifi();
        if (!allowed)
            return null;

        return getInstance().locationSource.getLastLocation();
    }

    /**
     * Runs on the event scheduler from onStarting. MONITOR_STARTED is emitted only after the new
     * session is initialized and stored.
     */
    private void startMonitor()
	{
        currentSession = new MonitorCore(this);
        currentSession.initialize();
        currentSession.checkAppUpdate();

        stateMachine.emit(StateMachine.Event.MONITOR_STARTED);
	}

    public static int getDeviceCode()
    {
        // Returns 0 without an instance; between init and initialize deviceInfo is still null, so
        // this throws.
        return getInstance() != null
                ? getInstance().deviceInfo.getVersionCode()
                : 0;
    }

    public static String getDeviceName()
    {
        return getInstance() != null
                ? getInstance().deviceInfo.getVersionName()
                : "";
    }

    private void onActiveState() {
        this.optInOutManager.recordOptIn();
    }

    private void onHeartbeat() {
        HeartBeatMonitor.getOrCreate(appContext).register();
    }

    public static Monitor init (Context context, AppSettings config)
	{
        // Only the first call builds the service registry and the instance; later calls return
        // that instance and ignore their arguments.
        if (instance == null) {
            new ServiceRegistryBuilder().build(context);
            instance = new Monitor(context, config);
        }
		
		return instance;
	}

    public static MonitorCore getMonitorCore() {
        return getSession();
    }

    public static MonitorCore getSession()
    {
        return getInstance().currentSession;
    }

    public static CellLocationInfo getTrackingData(TelephonyInfo p_Telephony)
    {
        // Returns null unless the cell location flag is set; otherwise the value comes from the
        // given TelephonyInfo.
        boolean allowed = getInstance().locationPermission.isLocationCell();
        if (!allowed)
            return null;

        return p_Telephony.getSignalStrength();
    }

    public static PermissionChecker getNetworkState ()
    {
        if (Monitor.getInstance() != null) {
            return Monitor.getInstance().networkState;
        }
        return null;
    }

    public static void logError(Exception ex)
	{
        // Sends the exception to the SDK log, Logger2 and ErrorCollector; it does nothing before
        // init and swallows its own failures.
        try
        {
            if (getInstance() != null)
            {
                SdkLogger.log(SdkLogger.LogCategory.ERROR,  ex.toString());
                Logger2.logError("RO.Monitor", ex);
                getInstance().errors.record(ex);
            }
        }
        catch (Exception ignored)
        {
        }
    }

    /** The number of tasks in the session's auto-test configuration; 0 without a session or one. */
    public static int getAutoTestCount() {
        MonitorCore session = getInstance() != null ? getInstance().currentSession : null;
        app.autotest.AutoTestConfig config = session != null ? session.getPowerStateMachine().getConfig() : null;
        return config != null ? config.getTaskList().size() : 0;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceGroup()
    {
        return (getInstance() != null
                ? getInstance().deviceInfo.getPackageName()
                : "");
    }

    public static String getAppLabel()
    {
        return (getInstance() != null
                ? getInstance().deviceInfo.getAppLabel()
                : "");
    }

	public static FeatureConfig getPermissions()
	{
		return getInstance() != null ? getInstance().locationPermission : null;
	}

	/**
	 * Drains the collected errors into the header; see ErrorCollector.appendTo.
	 */
	public static void appendErrors(StringBuilder header)
	{
		if (getInstance() != null) {
			getInstance().errors.appendTo(header);
		}
	}

    public static void reportThrowable(Throwable throwable) {
        if (throwable != null) {
            try {
                // A non-Exception Throwable is wrapped, so an OutOfMemoryError becomes an
                // Exception with message "RO.caughtError: java.lang.OutOfMemoryError".
                if (throwable instanceof Exception) {
                    Monitor.logError((Exception) throwable);
                } else {
                    String message = "RO.caughtError: " + throwable.toString();
                    Monitor.logError(new Exception(message));
                }
            } catch (Exception ex) {
                Monitor.logError(ex);
            }
        }
    }

    private void installHandler(CrashReporter uncaughtExceptionHandler)
	{
		Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
	}

    private void dispatchMessage(UploadConfig report)
	{
        // Reading the field once into a local keeps the null check and the call on the same
        // object; the report is dropped when there is no session.
        final MonitorCore session = currentSession;
        if (null != session)
        {
            session.processReport(report);
        }
	}

	private void writeMetadata(byte[] message)
	{	
		// The write is asynchronous through writeFile on the io scheduler.
		writeFile(message, "ro_metadata.dat");
	}

	private static void writeDumpFile(byte[] formData, String fileName)
	{
        LinePackedStore.writeEntry(formData, fileName);
	}

    /**
     * The snapshot is taken before currentSession is cleared, because createSnapshot passes the
     * current session.
     */
    private void onInactive() {
        this.optInOutManager.optOut();
        createSnapshot().collect(false);

        currentSession = null;
        alarm.cancel();
    }

	public static void dumpLog(StringBuilder p_Writer)
	{
		if (getInstance() != null) {
			// storage is set in initialize, so this throws between init and initialize.
			getInstance().storage.appendSummary(p_Writer);
		}
	}

	private boolean checkMainProcess ()
	{
		// From API 23 on the process is never treated as the main one
		if (ServiceRegistry.getSdkVersion() >= 23)
			return false;

		// Worked cases for API 21–22: an empty list gives false; one entry whose pid is this
		// process's gives false; one entry with another pid gives true; two or more entries give
		// true.
		if (ServiceRegistry.getSdkVersion() >= 21)
		{
			try
			{
				List<ActivityManager.RunningAppProcessInfo> infos = ServiceRegistry.getProcessStats().getProcessList();
				if(!infos.isEmpty())
				{
					if(infos.size() == 1)
					{
						int p_PID = android.os.Process.myPid();
						if(infos.get(0).pid != p_PID)
						{	
							return true;
						}
						else
							return false;
					}
					else
					{
						return true;
					}
				}
				else
					return false;
			}
			catch (Exception ex)
			{
				// If reading the process list fails, the error is logged and the process counts as
				// main.
				Monitor.logError(ex);
				return true;
			}
		}
		else
		{
			return true;
		}	
	}
	
	private void onStarting() {
		// Restarts the schedulers that shutdownMonitor shuts down, before one of them is used
		// below.
		Schedulers.restart();

        // Re-registers for upload callbacks; sendEventWithListener removes this listener.
        ServerHelper.addListener(this);
        schedulePeriodicAlarm();
        this.networkState.hasRequiredPermissions();
        Schedulers.event().execute(() -> Monitor.this.startMonitor());
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Context getAppContext()
    {
        return Monitor.getInstance().appContext;
    }

    /**
     * Runs from onStateChanged when the state is ACTIVE.
     */
    private void shutdownMonitor ()
	{
		if (null != currentSession)
        {
            currentSession.markStopped();
        }

		releaseResources();
		Schedulers.shutdown();
	}

	private void onHeartbeatEvent()
	{
        if (HeartBeatMonitor.getInstance() != null) {
            HeartBeatMonitor.getInstance().checkDeactivation();
        }
	}

    private void schedulePeriodicAlarm()
	{
		// Uses the same code that onAlarm matches to request a session status update.
		alarm.schedulePeriodic(10121984, 3600000);
	}

    public static long getUptimeSeconds ()
    {
        long currentMillis = StorageUtils.getStartTime();
        if (Monitor.getInstance() != null && Monitor.getInstance().currentSession != null) {
            // Integer division truncates, so a 125500 difference gives 125; without a session the
            // result is 0.
            return (currentMillis - Monitor.getInstance().currentSession.getInitTime()) / 1000;
        } else {
            return 0;
        }
    }

    public static AppSettings getConfig()
    {
        if (Monitor.getInstance() != null) {
            return Monitor.getInstance().config;
        }
        return null;
    }

    public static EventDispatcher getStats()
	{
		// No instance check: this throws NullPointerException before init.
		return Monitor.getInstance().stats; 
	}

	public static SessionStats getSdkInfo()
	{
		return Monitor.getInstance().sdkInfo;
	}

	/**
	 * The state machine is reset before the service is started and bound.
	 */
	private void startServices ()
	{
		stateMachine.reset();
		startServiceBinding();
	}
	
	public static StatsDatabase getDatabase() {
		return getStatsDatabase();
	}

	/** The database helper that TaskManager loads its tasks from. */
	public static StatsDatabase getDataHelper() {
		return getStatsDatabase();
	}

	/** The configured scene, which MessageEncoder bounds and stores. */
	public static int getSceneId() {
		AppSettings config = getConfig();
		return config != null ? config.getSceneId() : 0;
	}

	/** Keeps when the last call started ringing or connected. */
	public void notifyCallStart() {
		AppPreferences.setLastCallTs(StorageUtils.getCurrentTime());
	}

	public void onSpeedTestStart() {
		Logger2.logInfo("Monitor", "speed test started");
	}

	public void onSpeedTestEnd() {
		Logger2.logInfo("Monitor", "speed test ended");
	}

	public static StatsDatabase getStatsDatabase ()
	{
		// dataStore is null until initialize passes the downgrade check.
		return Monitor.getInstance().dataStore;
	}

    private void startIxneBexService() {
        try {
            Context context = appContext;
            IxneBexClasses classes = IxneBexClasses.instance;
            // The service is started first and then bound; an IllegalStateException from either
            // step is dropped without logging, and other failures go to logError.
            IxneBexService.start(context, classes.getServiceClass());
            // binding services
            IxneBexService.bind(appContext, classes.getServiceClass());
        } catch (IllegalStateException ignored) {
        } catch (Exception iae) {
            logError(iae);
        }
    }

    public static int getLastVersionCode()
	{
		return AppPreferences.getLastVersionCode();
	}

    private void startServiceBinding()
	{
        startIxneBexService();
	}

	private void releaseResources()
	{
        // scheduler is set in initialize, so this throws if called before it.
        scheduler.onActive();

		if (null != reporter)
		{
			reporter.flushPendingEvents();
		}
	}

    /**
     * Must run after init and before any state transition uses scheduler, reporter, dataStore or
     * cellTracker. A downgrade throws IxneBexInitException and leaves every later field unset.
     */
    public void initialize()
	{
        deviceInfo = AppInfo.load(appContext);
        scheduler = new TelephonyObserverRegistry(appContext, stateMachine);
        // Activation emits ACTIVATE through the singleton; deactivation is ignored.
        scheduler.addActivationListener(new ActivationListener() {
            @Override
            public void activate() {
                Monitor.getInstance().stateMachine.emit(StateMachine.Event.ACTIVATE);
            }

            @Override
            public void deactivate() {
                // Do nothing
            }
        });

        remoteTaskManager = new remotetask.TaskManager(new RemoteTaskDataSource(config));

        connectivity = new TaskManager(remoteTaskManager);

		// Tracing is turned on or off by the FeatureConfig trace flag.
		schedulerEvents = new ServiceTraceLogger(locationPermission.isTmsTrace(), this);
		stats.addUidListener(optInOutManager);
		alarm.addListener(this);
		
        VersionChange.ChangeType versionChange = VersionChange.detect();
        // The listeners above are already registered when this throws, but dataStore and every
        // later field stay unset.
        if (VersionChange.ChangeType.DOWNGRADED == versionChange)
		{
            String downgradeInfo = VersionChange.describeChange();
			 // throw the error on downgrading the SDK
            throw new IxneBexInitException("Invalid downgrade of IxneBex SDK: " + downgradeInfo + "!");
		}
		
		dataStore = new StatsDatabase(appContext, config);
		
		sdkInfo = PackedStatsStore.loadPackedStats();

		// Example: version name "2.1" and code 21 give "2.1-21.dump".
		dumpFileName = deviceInfo.getVersionName() + "-" + deviceInfo.getVersionCode() + ".dump";
		
		installExceptionHandler();

        reporter = new EventReceiver(connectivity);

		eventGate.load();
		
		isMainProcess = checkMainProcess();
    
		storage = new ExtMetaStore(appContext);
		
		//init the RemoteTask store
        cellTracker = new RemoteTaskStore(dataStore);
		
		//Init the remoteconfig repository
        RemoteConfigRepository repo;

        repo = new RemoteConfigRepository(config);
		configreceiver = new RemoteConfigUpdater(repo, appContext, config);
		stats.addUidListener(configreceiver);

		// This is reached only if every earlier step succeeded, so a downgrade exception leaves
		// the stored version code unchanged.
		VersionChange.storeVersionCode ();
	}
	
	void dumpMetadata()
	{

		// Headers are written only while the metadata file is empty.
		if (LinePackedStore.isFileEmpty("ro_metadata.dat"))
		{
            for (Describable entry : (List<Describable>) headers.getMessages())
            {
				// Each header becomes one "tag_headers" entry of the form "summary=title#".
				addMetadata("tag_headers", entry.getSummary() + "=" + entry.getTitle() + "#");
            }
		}
	}

    public void flushSession() {
        if (currentSession != null) {
            currentSession.getTraceManager().flush();
        }
	}

    public void onSessionStarted() {
        // The default opt-in is applied before the alarm is scheduled and the services start.
        this.optInOutManager.applyDefaultOptIn();
        schedulePeriodicAlarm();
        startServices();
    }

    public void refreshSubscriptions() {
		if (getEventCollector() != null) {
			getEventCollector().refresh();
		}
	}

    public ServiceStateInfo getServiceStateInfo() {
        // Without a session this returns ServiceStateInfo.empty() rather than null.
        if (currentSession != null)
			return currentSession.getCurrentDataSample();
		else
			return ServiceStateInfo.empty();
	}

    public boolean isMainProcess() {
        return this.isMainProcess;
	}

    public LocationTracker getCellInfo() {
        if (currentSession != null) {
            return currentSession.getLocationTracker();
        } else {
            return null;
        }
    }

    public void stopMonitor() {
        // Resources are released before the session is asked to stop.
        releaseResources();

        if (currentSession != null)
        {
            currentSession.requestStop();
        }
    }

	public MemoryMonitor getNetworkCounters() {
		// Without a session this returns a new MemoryMonitor instead of null.
		return getSession() != null ? getSession().getSampleScheduler() : new MemoryMonitor();
	}

    public MessageStore getHeaders() {
        return headers;
	}

    public void addMetadata(String tag, String message) {
        // A null tag or message is ignored, and so is an entry that encodeEntry returns as null.
        if ((tag != null) && (message != null))
		{
            byte[] name = tag.getBytes();
            byte[] data = message.getBytes();

            byte[] result = LinePackedStore.encodeEntry(name, data);
            if (result != null) {
                writeMetadata(result);
            }
		}
	}

    public void sendEvent(JsonBuilder tag) {
        // Tagged as opt-in and dispatched to the session; it is dropped when there is no session.
        dispatchMessage(new UploadConfig().optIn().setTag(tag.toString()));
    }

    public void sendEventWithListener(JsonBuilder tag, UploadListener listener)
	{
        UploadConfig report = new UploadConfig(listener).optOut().setTag(tag.toString());
        // Removing this listener stops upload callbacks to this object until onStarting adds it
        // again.
        ServerHelper.removeListener(this);
        dispatchMessage(report);
	}

    public void dispatchEvent(MonitorEvent event) {
        // Events are dropped until initialize creates the reporter.
        if (reporter != null) {
            reporter.postEvent(event);
        }
	}

    public void addHeader(Describable entry) {
        headers.addMessage(entry);
    }

    public void handleStart(StateListener p_Listener)
	{
		if (lock.tryLock())
		{
			try
			{
				// The listener callback is posted before the opt-in and the service start.
				if (p_Listener != null)
				{
					stateMachine.post(new StateCallback(stateMachine, p_Listener));
				}

                this.optInOutManager.optIn();
				startServices();
			}
			finally
			{
				lock.unlock();
			}
		}
	}

	public void handleStop(StateListener p_Listener) 
	{
        if (lock.tryLock())
		{
			try
			{
				if (p_Listener != null)
				{
					stateMachine.post(new StateCallback(stateMachine, p_Listener));
				}
				// Opts out before stopping the state machine; a call that finds the lock held does
				// nothing.
				this.optInOutManager.optOut();
                stateMachine.stop();
            }
			finally
			{
				lock.unlock();
			}
		}
	}

	@Override
	public void onStateTransition(StateMachine.State state) {
		// Maps each entered state to its handler; any other state is ignored.
		switch (state)
		{
			case ACTIVE:
				onActiveState();
				break;
			case STARTING:
				onStarting();
				break;
			case INACTIVE:
				onInactive();
				break;
			case HEARTBEAT:
				onHeartbeat();
				break;

			default:
				break;
		}
	}

	@Override
	public void onStateChanged(StateMachine.State state)
	{
		switch (state)
		{
			case ACTIVE:
				// On change to ACTIVE the session is marked stopped, resources are released and
				// the schedulers are shut down.
				shutdownMonitor();
				break;

			case HEARTBEAT:
				onHeartbeatEvent();
				break;

			default:
				break;
		}
	}

	@Override
	public void onReady() {

	}

	@Override
    public void onAlarm(int code) {
        // The periodic alarm code traces the event and asks the session for a status update; the
        // code set by scheduleDelayed only traces.
        if (code == 10121984) {
            getSchedulerEvents().traceEvent(ServiceTraceLogger.ServiceTraceEvent.OnStartFromScheduler);
            MonitorCore session = this.currentSession;
            if (session != null) {
                session.requestStatusUpdate();
            }
        } else if (code == 26031989) {
            getSchedulerEvents().traceEvent(ServiceTraceLogger.ServiceTraceEvent.OnStartScheduledAfterReboot);
        }
	}
	
	@Override
	public void onItemsLoaded(List p_Tasks)
    {
        // Only the accepted subset is requested; cellTracker is null before initialize.
        List<RemoteTask> accepted = cellTracker.acceptReceived(p_Tasks);
        for (RemoteTask task: accepted) {
            remoteTaskManager.requestTask(task);
        }

        // Log all remote tasks
        for (RemoteTask task: (List<RemoteTask>) p_Tasks) {
            // Every loaded task is logged together with whether it was accepted.
            RemoteTaskLog.record(task, accepted.contains(task));
        }
	}
	
	public void writeFile(byte[] formData, String fileName)
	{
        // Returns at once; the file is written later on the io scheduler.
        Schedulers.io().execute(() -> {
            Monitor.writeDumpFile(formData, fileName);
        });
	}

    public void scheduleTask(int p_Seconds) {
        try
        {
            locationSource.startListening(p_Seconds);

            // Stop listening again after ten seconds
            MonitorCore session = Monitor.getInstance().currentSession;
            // Without a session nothing is posted, so listening continues until stopTimer is
            // called.
            if (session != null) {
                session.handler.postDelayed(
                        () -> locationSource.stopListening(),
                        10000L);
			}
		}
        catch (Exception ex)
		{
			Monitor.logError(ex);
		}
	}

    public void stopTimer() {
		locationSource.stopListening();
	}

    public ServiceTraceLogger getSchedulerEvents() {
		return schedulerEvents;
	}

    public remotetask.TaskManager getNetworkTracker() {
		return remoteTaskManager;
	}

	@Override
	public void onItemStarted(ReportItem p_Report)
	{

	}

	@Override
	public void onItemFinished(ReportItem p_Report)
	{

	}

	@Override
	public void onItemFailed(ReportItem p_Report)
	{

	}

	@Override
	public void onBytesSent(long p_BytesSent)
    {
		// The value is checked as a heartbeat code first, then as an opt-out code; anything else
		// is passed to remote config.
		boolean isHeartbeat = HeartBeatMonitor.isValidCode(p_BytesSent);
		boolean isOptedOut = ConsentManager.isOptOutCode(p_BytesSent);
		if (isHeartbeat)
		{
			HeartBeatMonitor.activate(p_BytesSent);
		}
		else if (isOptedOut)
		{
            eventGate.handleCode(p_BytesSent);
		}
		else
		{
            this.configreceiver.applyRemoteConfig(p_BytesSent);
		}
	}

    public JsonBuilder getReport() {
        return currentSession != null
                ? currentSession.getEventStore().toJsonBuilder()
                : null;
    }

    public QosTracker getTestResults() {
        MonitorCore session = this.currentSession;
        if (null != session)
        {
            // The tracker state is refreshed before it is returned; without a session a new
            // QosTracker is returned.
            session.getQosTracker().refreshState();
            return this.currentSession.getQosTracker();
        }

        return new QosTracker();
	}

    public TotalTraffic getSessionStats() {
        return currentSession != null ? currentSession.getReporter() : null;
    }

    public AppOptimizationManager getEventQueue()
	{
		return sendQueue;
	}

    public DualSimTracker getEventCollector() {
        if (currentSession != null) {
            return currentSession.getAlarmScheduler();
        } else {
            return null;
        }
	}

    public DisplayStateManager getTimeSource() {
        return powerTracker;
	}

    public TelephonyObserverRegistry getObserverRegistry() {
        return getScheduler();
    }

    public TelephonyObserverRegistry getScheduler() {
        return scheduler;
	}

    public void scheduleDelayed() {
        // The code is matched in onAlarm to trace a start scheduled after reboot.
        alarm.scheduleOnce(26031989, 40000);
    }

    public DataCollector createSnapshot() {
        // The session may be null here, for example when called after onInactive.
        return new DataCollector(currentSession, this.dataStore);
	}
	
	public RoamingDetector getEventStore()
	{
		return eventStore;
	}

    public BatterySnapshot getSettings() {
        if (currentSession != null) {
            return currentSession.getBatteryStatus(); // if session is created then get settings from the session 
        } else {
            // Without a session the battery snapshot is read directly.
            return BatteryTrace.readCurrentSnapshot();
        }
    }

    public UsageRecord[] getTests() {
        // Returns null without a session; otherwise the records come from the stats database.
        return currentSession != null
                ? getStatsDatabase().loadCdr()
                : null;
    }

    public TaskManager getConnectivity() {
        return connectivity;
    }

    public ConsentManager getEventGate() {
        return eventGate;
    }
 }
