package app.autotest;

import app.device.ServiceRegistry;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.HandlerThread;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.monitor.Monitor;
import app.device4.StorageUtils;
import app.ixnebex.ReceiverCompat;
import app.events.EventLogger;
import app.events.SessionEvent;
import app.events.CellSessionEvent;
import app.events.SkipSessionEvent;
import device.telemetry.PreferencesEditor;
import app.time.DateUtils;
import app.location.BoundingArea;
import app.location.BoundingAreaChecker;
import platform.bridge.AlarmScheduler2;
import platform.bridge.PowerState;
import com.ixnebex.util.Logger2;

/************************************************
 * This class manages AutoTests
 ************************************************/
public class AutoTestController extends BroadcastReceiver implements TaskListener {

    /**
     * Static, so every controller instance shares this lock. It only guards iteration over
     * listeners in notifyAboutEvent.
     */
    private static final Object LOCK = new Object();

    /**
     * Never stored. getState derives it from the config and lastStartTime.
     */
    public enum AutoTestControllerState {
        NOT_INITIATED,
        ONGOING,
        SUSPENDED,
    }

    // Timestamp of the last saved task start or stop
    private long lastStartTime = 0;

    // List with pending AutoTestConfig. Used if we get a new configuration while
    // another configuration is in progress. New configurations are appended and executed one by
    // one, after current configuration is done.
    private final List pendingConfigs = new ArrayList();

    // Config currently used by auto test controller.
    AutoTestConfig config;

    // If auto test controller is active, this flag indicates that cannot receive new configs.
    private boolean paused = false;

    // Records the outcome of each task.
    private TaskStatsStore resultListener;

    // suffix of key name for preference store
    private String startTsSuffix = "_start_ts";

    // suffix of key name for preference store
    private String stopTsSuffix = "_stop_ts";

    /**
     * At most one wakelock is held at a time. acquireWakeLock releases the current one before
     * creating another, so config-wide and per-task requests share this single object.
     */
    private PowerManager.WakeLock wakeLock = null;

    // reference to context
    private final Context context = Monitor.getAppContext();

    private final EventLogger taskLog = new EventLogger();

    private final List listeners = new ArrayList();

    private final device.telemetry.AutoTestConfig stateStore = device.telemetry.AutoTestConfig.instance;

    private ExecutorService executor;

    /**
     * The pool exists from construction on. stop replaces it through restartExecutor.
     */
    AutoTestController() {
        createExecutor();
    }

    /**
     * Finds a running task.
     * 
     * @return first running task from current configuration or null if no config is set.
     */
    private AutoTestTask findRunningTask() {
        if (config != null) {
            for (final AutoTestTask task : (List<AutoTestTask>) config.getTaskList()) {
                if (task.running && !task.finished) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Cancels alarm for task
     * 
     * @param task
     */
    private void cancelAlarm(final AutoTestTask task) {
        // Rebuilt with the same action and request code as in scheduleAlarm. PendingIntent
        // matching ignores extras, so this finds the alarm set for the task's action.
        final PendingIntent intent = createPendingIntent(task);
        final AlarmScheduler2 alarmScheduler2 = ServiceRegistry.getWifiProvider();
        if (intent != null) {
            alarmScheduler2.cancelAlarm(intent);
        }
        Logger2.logInfo("RO.AutoTestController", "canceled alarm for task: " + task.type.toString());
    }

    /**
     * Creates a pending intent
     * 
     * @param task
     * @return
     */
    private PendingIntent createPendingIntent(final AutoTestTask task) {
        final Intent intent = new Intent(task.getAction());
        intent.putExtra("TASK_EXTRA", task.getId());
        // The request code is always 1, so alarms of different tasks are told apart only by their
        // action, which joins task type and rnd.
        return PendingIntent.getBroadcast(Monitor.getAppContext(), 1, intent,
                PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Updates a database with the result of the task
     * 
     * @param task
     */
    private void recordResult(final AutoTestTask task) {
        if (taskLog != null) {
            // Copies the task's current state into its result before the result is logged.
            task.getTaskResult().updateFrom(task);
            taskLog.sendEvent(task.getTaskResult());
        }
    }

    /**
     * Returns the number of available processors
     */
    private static int cpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Schedule an intent for a task after its execution period.
     * 
     * @param task
     */
    private void scheduleAlarm(final AutoTestTask task) {

        // The same period is the first delay and, in parallel mode, the repeat interval that
        // onReceive sets again.
        final long delay = task.getExecutionPeriod();
        StorageUtils.scheduleAlarm(createPendingIntent(task), delay);
        Logger2.logInfo("RO.AutoTestController", "alarm  for delayed event set");

    }

    /**
     * Checks if a task could be started. With queued execution it can only be started if no other
     * task is running; otherwise it is marked as blocked.
     * 
     * @param task
     * @return true if the task can be started.
     */
    private boolean canStart(final AutoTestTask task) {

        final boolean taskAlreadyRunning;
        final boolean executeTasksOneByOne =
                config != null && config.isQueuedTaskExecution();

        // A task that is already running is refused. In queued mode a task is also refused while
        // any other task runs. In parallel mode a task that is not running can always start.
        if (!task.running) {
            if (executeTasksOneByOne) {
                AutoTestTask otherTaskRunning = findRunningTask();
                if (otherTaskRunning != null) {
                    taskAlreadyRunning = true;
                    // The refused task's result records which task blocked it.
                    task.getTaskResult().setBlockType(otherTaskRunning.type);
                    task.getTaskResult().setBlockId(otherTaskRunning.id);
                    task.state = RunStatus.BLOCKED;
                } else {
                    taskAlreadyRunning = false;
                }
            } else {
                // Do nothing. All tasks are started in parallel.
                taskAlreadyRunning = false;
            }
        } else {
            taskAlreadyRunning = true;
        }
        return !taskAlreadyRunning;
    }

    private AutoTestRunnable createAutoSpeedRunnable(final AutoTestTask task) {
        final AutoTestRunnable result;
        if (canStart(task)) {
            // Each speed test gets its own HandlerThread for the runner's looper, and
            // AutoTestRunnable quits it in cleanup. No thread is created when the task cannot
            // start.
            final HandlerThread thread = new HandlerThread("AutoSpeedThread");
            thread.start();
            final SpeedTestRunner runner =
                    new SpeedTestRunner(this, task, thread.getLooper());
            result =
                    new AutoTestRunnable(this, task, runner, thread);
        } else {
            // A refused task is aborted at once. In queued mode onTaskAborted then arms the next
            // task.
            onTaskAborted(task);
            result = null;
        }
        return result;
    }

    /**
     * Generic runnable
     * 
     * @param task
     * @param listener
     * @return
     */
    private AutoTestRunnable createCallbackRunnable(final AutoTestTask task,
            final TaskRunnerListener listener) {
        final AutoTestRunnable result;
        if (canStart(task)) {
            result = new AutoTestRunnable(this, task, listener);
        } else {
            onTaskAborted(task);
            result = null;
        }
        return result;
    }

    private void createExecutor() {
        // Sized to the processor count. Each AutoTestRunnable holds its pool thread until
        // finished, so with 4 processors at most 4 tasks run at once and further ones wait in the
        // queue.
        executor = Executors.newFixedThreadPool(cpuCount());
    }

    // notify listeners about a task event
    private void notifyAboutEvent(final TaskEvent event, final AutoTestTask task) {
        // Listener callbacks run while LOCK is held.
        synchronized (LOCK) {
            if (!listeners.isEmpty()) {
                for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                    final TaskListener listener = (TaskListener) iterator.next();
                    switch (event) {
                    case TASK_STARTED:
                        listener.onTaskStarted(task);
                        break;
                    case TASK_ABORTED:
                        listener.onTaskAborted(task);
                        break;
                    case TASK_FINISHED:
                        listener.onTaskFinished(task);
                        break;
                    case TASK_PROGRESS:
                        listener.onTaskProgress(task);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    // set and save new start timestamp
    private void saveStartTime(final AutoTestTask task) {
        // lastStartTime uses StorageUtils.getStartTime because getState compares against that same
        // clock. The stored value uses getCurrentTime. The key is the task type name plus the
        // suffix, so tasks of one type share a key.
        lastStartTime = StorageUtils.getStartTime();
        final PreferencesEditor editor = new PreferencesEditor();
        editor.putLong(task.getType().toString() + startTsSuffix, StorageUtils.getCurrentTime());
        editor.apply();
    }

    // set and save new stop timestamp
    private void saveStopTime(final AutoTestTask task) {
        // Also updates lastStartTime, so getState measures from the latest start or stop.
        lastStartTime = StorageUtils.getStartTime();
        final PreferencesEditor editor = new PreferencesEditor();
        editor.putLong(task.getType().toString() + stopTsSuffix, StorageUtils.getCurrentTime());
        editor.apply();
    }

    // acquire full wakelock
    private void acquireWakeLock() {
        try {
            final PowerState powerState = ServiceRegistry.getDataUsageProvider();
            // Releases any held lock first, so repeated calls never stack locks. Failures are
            // logged, not thrown.
            releaseWakeLock();
            if (wakeLock == null) {
                wakeLock = powerState
                        .newWakeLock(PowerManager.FULL_WAKE_LOCK, "APC Sequence Wakelock");
                if (wakeLock != null) {
                    wakeLock.acquire();
                }
            }
        } catch (final Exception e) {
            Monitor.logError(e);
        }
    }

    // release wakelock
    private void releaseWakeLock() {
        try {
            if (wakeLock != null) {
                // The field is cleared only after a successful release.
                wakeLock.release();
                wakeLock = null;
            }
        } catch (final Exception e) {
            Monitor.logError(e);
        }
    }

    // reset saved timestamps
    private void resetTimestamps() {
        // Zeroing lastStartTime makes getState return NOT_INITIATED.
        lastStartTime = 0;
        final PreferencesEditor editor = new PreferencesEditor();
        for (final TaskType taskType : TaskType.values()) {
            editor.putLong(taskType.toString() + startTsSuffix, 0);
            editor.putLong(taskType.toString() + stopTsSuffix, 0);
            editor.apply();
        }
    }

    // Sets 'paused' status. When paused is true, controller cannot receive new configs.
    private void pause() {
        paused = true;
    }

    private void resume() {
        paused = false;
    }

    /**
     * Acquires full wakelock if required
     * 
     * @param config
     */
    private void acquireWakeLockIfNeeded(AutoTestConfig config) {
        // startTasks takes the config-wide lock once, and stop releases it.
        if (config.isAcquireFullWakelock()) {
            acquireWakeLock();
        }
    }

    /**
     * Acquires full wakelock for this task if it is required
     * 
     * @param task
     * @param config
     */
    private void acquireWakeLockForTask(final AutoTestTask task, AutoTestConfig config) {
        // Taken when a task's broadcast arrives, if the task or the config asks for it.
        if (task.wakeLockRequired || config.isAcquireFullWakelock()) {
            acquireWakeLock();
        }
    }

    /**
     * Releases the wakelock if the configuration requires a full wakelock
     * 
     * @param config
     */
    private void releaseWakeLockIfNoTasks(AutoTestConfig config) {
        if (config.isAcquireFullWakelock()) {
            releaseWakeLock();
        }
    }

    /**
     * Releases the wakelock taken for this task unless the configuration holds a full wakelock.
     * 
     * @param task
     * @param config
     */
    private void releaseWakeLockIfUnused(final AutoTestTask task, AutoTestConfig config) {
        // On finish only a per-task lock is released, and a config-wide lock stays until stop.
        // Since one lock object is shared, this release applies to every running task.
        if (task.wakeLockRequired && !config.isAcquireFullWakelock()) {
            releaseWakeLock();
        }
    }

    /**
     * Unregister broadcast receiver
     */
    private void unregisterReceiver() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException. It
        // is caught and logged, so stop may run before startTasks.
        try {
            if (context != null) {
                context.unregisterReceiver(this);
            }
        } catch (final Exception e) {
            Monitor.logError(e);
        }
    }

    private void registerReceivers(final List taskList) {
        // One filter holds every task's action. The receiver is not exported, so only broadcasts
        // from this app, such as the alarms' PendingIntents, reach onReceive.
        final IntentFilter filter = new IntentFilter();
        for (final Iterator iterator = taskList.iterator(); iterator.hasNext();) {
            final AutoTestTask task = (AutoTestTask) iterator.next();
            // add unique keys
            filter.addAction(task.getAction());
        }
        if (context != null) {
            ReceiverCompat.registerReceiverCompat(context, this, filter,
                    ReceiverCompat.ReceiverVisibility.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Moves to next task in a sequence.
     * 
     * @param config Current config.
     * @param task Current task
     */
    private void advanceTask(final AutoTestConfig config, final AutoTestTask task) {
        // With restartSequence the task is reset so it can run again when nextTask wraps to the
        // first task.
        if (config.isRestartSequence()) {
            task.reset();
        }
        final AutoTestTask nextTask = nextTask(config.getTaskList(), task,
                config.isRestartSequence());
        // At the end of the sequence, stop(true) cancels alarms and removes the config before
        // resumePendingConfigs starts the next queued one. The old alarms and receiver are
        // therefore gone first.
        if (nextTask == null) {
            stop(true);
            resumePendingConfigs();
        } else {
            scheduleAlarm(nextTask);
        }
    }

    /**
     * Finishes task.
     * 
     * @param task Current task
     * @param event An event associated with the task.
     */
    private void finishTask(final AutoTestTask task, final TaskEvent event) {
        // Null tasks are ignored. Listeners hear the event first, then finish2 ends the runnable's
        // wait so its pool thread is freed. The stop time, wakelock, log event and outcome follow.
        if (task != null) {
            notifyAboutEvent(event, task);
            // a task aborted before it ever ran has no runnable
            if (task.runnable != null) {
                task.runnable.finish2();
            }
            task.finished = true;
            task.running = false;
            saveStopTime(task);
            releaseWakeLockIfUnused(task, config);
            recordResult(task);
            notifyResultListener(task, event);
        }
    }

    /**
     * Notify result listener, if it is set
     * 
     * @param task
     * @param event
     */
    private void notifyResultListener(final AutoTestTask task, final TaskEvent event) {
        if (resultListener != null) {
            final TaskStatsStore.Outcome outcome;
            // Only an abort counts as FAIL. Every other event counts as SUCCESS.
            if (event == TaskEvent.TASK_ABORTED) {
                outcome = TaskStatsStore.Outcome.FAIL;
            } else {
                outcome = TaskStatsStore.Outcome.SUCCESS;
            }
            resultListener.recordOutcome(task, outcome);
        }
    }

    /**
     * Shut down the executor and create a new one.
     */
    private void restartExecutor() {
        // shutdownNow drops queued runnables that have not started and interrupts running ones.
        // The next config gets a fresh pool.
        executor.shutdownNow();
        createExecutor();
    }

    /**
     * Checks if the configuration may run at this time and the last known location.
     * 
     * @param time Time at which the app wants to run the test.
     */
    private boolean isLocationAllowed(final long time) {
        // -1 marks an unknown coordinate. canRunAt skips the bounding area check if either
        // coordinate is -1.
        double latitude = -1;
        double longitude = -1;
        if (Monitor.getInstance() != null) {
            if (Monitor.getInstance().getCellInfo() != null) {
                if (Monitor.getInstance().getCellInfo().getLastLocation() != null) {
                    final Location location =
                            Monitor.getInstance().getCellInfo().getLastLocation();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        }
        return canRunAt(time, latitude, longitude);
    }

    /**
     * Checks if this intent relates to a task.
     * 
     * @param action
     */
    private boolean isTaskAction(final String action) {
        boolean result;
        result = false;
        // Matches only actions of the current config, so alarms of an earlier config are ignored.
        if (config != null) {
            for (final AutoTestTask task : (List<AutoTestTask>) config.getTaskList()) {
                if (task.getAction().equals(action)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /*********************************************************
     * Public members
     */

    public AutoTestConfig getConfig() {
        return config;
    }

    // set new autotest config and stop and reset current config.
    void setConfig(final AutoTestConfig c) {
        // stop(false) cancels the old config's alarms and timestamps but keeps the stored config.
        stop(false);
        // The auto-start flag carries over from the previous config only if that one had tasks.
        if (config != null && !config.getTaskList().isEmpty()) {
            c.setAutoStartTasks(config.isAutoStartTasks());
        }
        config = c;
        config.save();
        taskLog.setDebugEnabled(config.isLoggingEnabled());
    }

    EventLogger getTaskLog() {
        return taskLog;
    }

    // called to start a config, or queue it while another one is active
    public void scheduleConfig(final AutoTestConfig st) {
        // While a config is active, new ones are queued.
        if (isPaused()) {
            addPending(st);
        } else {
            // Pause: only one autotest can run at the moment
            pause();
            final AutoTestConfig current = getConfig();
            // A config starts only if none is current, it is unset, or its id is higher. With
            // current id 5, an incoming id of 5 or 4 is not started.
            if (current == null || st.isUnset() || st.getConfigId() > current.getConfigId()) {
                start(st);
            } else {
                resume();
            }
        }

    }

    /*********************************************************
     * Package-private members
     */

    // returns current controller state.
    AutoTestControllerState getState() {
        if (config != null && lastStartTime != 0) {
            final long duration = config.computeTotalDuration();
            // allow a tolerance of 25% on the expected duration
            final long difference = Math.abs(StorageUtils.getStartTime() - lastStartTime);
            // Example: a total duration of 600000 ms gives a limit of 750000 ms. A longer gap
            // since the last start or stop means SUSPENDED.
            if (difference >= (long) (duration * 1.25F)) {
                return AutoTestControllerState.SUSPENDED;
            } else {
                return AutoTestControllerState.ONGOING;
            }
        } else {
            return AutoTestControllerState.NOT_INITIATED;
        }
    }

    /*********************************************************
     * Implementation of the interface
     */

    @Override
    public void onTaskAborted(final AutoTestTask task) {

        Logger2.logInfo("RO.AutoTestController", "task aborted: " + task);

        finishTask(task, TaskEvent.TASK_ABORTED);

        // In queued mode an aborted task still advances the sequence, so one failure does not
        // stall the rest.
        if (config.isQueuedTaskExecution()) {
            advanceTask(config, task);
        }
    }

    @Override
    public void onTaskStarted(final AutoTestTask task) {
        if (task != null) {
            // Listeners are notified before running is set. Once set, canStart refuses this task,
            // and in queued mode every other task, until it finishes.
            notifyAboutEvent(TaskEvent.TASK_STARTED, task);
            task.running = true;
            task.getTaskResult().updateFrom(task);
            // keep timestamp for current task
            saveStartTime(task);
            if (resultListener != null) {
                // ATTEMPT is recorded at start. finishTask later adds FAIL or SUCCESS.
                resultListener.recordOutcome(task, TaskStatsStore.Outcome.ATTEMPT);
            }
        }
    }

    @Override
    public void onTaskFinished(AutoTestTask task) {
        Logger2.logInfo("RO.AutoTestController", "task finished: " + task);

        finishTask(task, TaskEvent.TASK_FINISHED);

        // The sequence moves on only in queued mode. In parallel mode each task repeats by its own
        // alarm.
        if (config.isQueuedTaskExecution()) {
            advanceTask(config, task);
        }
    }

    @Override
    public void onTaskProgress(final AutoTestTask task) {
        notifyAboutEvent(TaskEvent.TASK_PROGRESS, task);
    }

    // Returns the task after the given one. If the task is the last one, returns the first task
    // when repeat is set, otherwise null.
    AutoTestTask nextTask(final List tasks, final AutoTestTask task, final boolean repeat) {

        // Example with 3 tasks: index 2 with repeat gives element 0, and without repeat null. A
        // task not in the list gets index -1 and yields the first element.
        AutoTestTask result;
        result = null;

        if (!tasks.isEmpty() && task != null) {
            final int index = tasks.indexOf(task);
            final boolean lastTask = index == tasks.size() - 1;
            if (lastTask && repeat) {
                result = (AutoTestTask) tasks.get(0);
            } else if (!lastTask) {
                result = (AutoTestTask) tasks.get(index + 1);
            }
        }
        return result;
    }

    public boolean isPaused() {
        return paused;
    }

    /*********************************************************
     * Task schedule control functions
     */

    // to start pending config
    public void resumePendingConfigs() {
        // The head is not removed here. stopCurrent removes a config from the queue once it is
        // current and stopped.
        resume();
        if (!pendingConfigs.isEmpty()) {
            scheduleConfig(((AutoTestConfig) pendingConfigs.get(0)));
        }
    }

    /**
     * Returns false when there is no config, the time or location is not allowed, or there are no
     * tasks. The receiver is registered before any alarm is set, so the first broadcast has a
     * listener.
     */
    boolean startTasks() {
        // check if config exists
        if (config == null) {
            return false;
        }

        // check if location is in bounding area
        if (!isLocationAllowed(StorageUtils.getCurrentTime())) {
            return false;
        }

        // check if task list is not empty
        final List taskList = config.getTaskList();
        if (taskList.isEmpty()) {
            return false;
        }

        // register receiver for fast broadcasting
        registerReceivers(taskList);
        acquireWakeLockIfNeeded(config);

        // Queued mode arms only the first task, and advanceTask arms each following one. Parallel
        // mode arms every task with its own period.
        if (config.isQueuedTaskExecution()) {
             scheduleAlarm(((AutoTestTask) taskList.get(0)));
        } else {
            for (final Iterator iterator = taskList.iterator(); iterator.hasNext();) {
                final AutoTestTask task = (AutoTestTask) iterator.next();
                // set alarm to generate pending intent
                scheduleAlarm(task);
            }
        }
        // keep timestamps for each task
        for (final Iterator iterator = taskList.iterator(); iterator.hasNext();) {
            // Start and stop timestamps are both set to now. The last call leaves lastStartTime
            // non-zero, so getState reports ONGOING.
            final AutoTestTask task = (AutoTestTask) iterator.next();
            saveStartTime(task);
            saveStopTime(task);
        }
        return true;
    }

    /*********************************************************
     * Life cycle control functions
     */

    // called to start config test
    public void start(final AutoTestConfig st) {
        setConfig(st);
        // On failure stopCurrent resets the config and overwrites its stored copy.
        if (!startTasks()) {
            stopCurrent();
            resume();
        }
        // A fresh stats store is created on every start, after the tasks are armed.
        resultListener = new TaskStatsStore();
    }

    /**
     * Stops current task sequence
     * 
     * @param sendEvent If set, the current configuration is also stopped and removed.
     */
    void stop(final boolean sendEvent) {
        // The stats store is cleared even without a config. Without a config or tasks nothing else
        // is undone: receiver, wakelock and executor stay as they are.
        if (resultListener != null) {
            resultListener.clear();
        }
        if (config == null) {
            return;
        }
        final List taskList = config.getTaskList();
        if (taskList.isEmpty()) {
            return;
        }
        for (final Iterator iterator = taskList.iterator(); iterator.hasNext();) {
            final AutoTestTask task = (AutoTestTask) iterator.next();
            cancelAlarm(task);
        }

        // unregister receiver
        unregisterReceiver();
        if (sendEvent) {
            stopCurrent();
        }
        // From here getState reports NOT_INITIATED.
        resetTimestamps();
        releaseWakeLockIfNoTasks(config);
        restartExecutor();
    }

    /*********************************************************
     * Broadcast receiver
     */

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            AutoTestRunnable taskRunnable;

            final String action = intent.getAction();
            // Only actions of the current config's tasks are handled. The task is then found by
            // the id extra.
            if (action == null || !isTaskAction(action)) {
                return;
            }

            Logger2.logInfo("RO.AutoTestController", "received intent: " + action);

            if (!intent.hasExtra("TASK_EXTRA")) {
                return;
            }

            final long taskId = intent.getLongExtra("TASK_EXTRA", 0);

            final AutoTestTask task = findTaskById(taskId);
            if (task == null) {
                return;
            }
            // A task that is not running starts this run from INIT, not from its last run's end.
            if (!task.running) {
                task.reset();
            } else if (!config.isQueuedTaskExecution()) {
                scheduleAlarm(task);
                return;
            }

            // check if location is within bounds
            if (!isLocationAllowed(StorageUtils.getCurrentTime())) {
                // A location or time failure aborts this task and stops the whole config.
                final AutoTestConfig abortedConfig = config;
                onTaskAborted(task);
                if (config == abortedConfig) {
                    stop(true);
                }
                return;
            }

            // acquire wake lock
            acquireWakeLockForTask(task, config);

            // start executing the task
            switch (task.getType()) {
            // The result object must be set before the runnable is created, since canStart writes
            // block details into it. UNDEFINED keeps the previous result and runs nothing.
            case AUTOSPEEDTEST:
                task.taskResult = new SkipSessionEvent(task);
                taskRunnable = createAutoSpeedRunnable(task);
                break;
            case CALLEVENT:
                task.taskResult = new CellSessionEvent(task);
                taskRunnable =
                        createCallbackRunnable(task, new CallGenerator(this, task, taskLog,
                                Monitor.getSession()));
                break;
            case DATA_TRANSMISSION_TASK:
                task.taskResult = new SessionEvent(task);
                taskRunnable = createCallbackRunnable(task,
                        new DataTransmissionHandler(this, task));
                break;
            case EXTERNAL_ACTION_TASK:
                task.taskResult = new SessionEvent(task);
                taskRunnable = createCallbackRunnable(task,
                        new ProgressTask(this, task));
                break;
            case UNDEFINED:
                taskRunnable = null;
                break;
            default:
                task.taskResult = new SessionEvent(task);
                taskRunnable = null;
                break;
            }
            // Stored even when null, so finishTask skips finish2 for tasks that never ran.
            task.runnable = taskRunnable;

            // execute runnable
            if (taskRunnable != null) {
                executor.execute(taskRunnable);
            }

            // Parallel mode re-arms the alarm on every delivery, so the task repeats every
            // execution period.
            if (!config.isQueuedTaskExecution()) {
                // set alarm to repeat
                scheduleAlarm(task);
            }
        } catch (final Exception e) {
            // Every failure is logged, so the receiver itself never throws.
            Monitor.logError(e);
        }
    }

    /**
     * Check if config can run at current time and location
     * 
     * @param time Time to run in millis
     * @param latitude Latitude
     * @param longitude Longitude
     * @return True when requirements are met.
     */
    boolean canRunAt(final long time, final double latitude, final double longitude) {
        // The local copy keeps all checks on one config even if the field changes meanwhile.
        // Checks run in order: auto-start, bounding area, then period. Each failure logs a "sar"
        // event and returns false.
        final AutoTestConfig config = this.config;

        if (config == null) {
            taskLog.sendEvent(new SessionEvent("sar", "empty config"));
            return false;
        }
        final long endTimestamp = config.getEndTime();
        final boolean hasBox = config.hasBoundingArea();
        final boolean hasLocation = latitude != -1 && longitude != -1;
        BoundingArea box;
        // set box only when a configuration defines a bounding box and a location is known
        if (hasBox && hasLocation) {
            box = config.getBoundingArea();
        } else {
            box = null;
        }

        // check if auto test is enabled
        if (!config.isAutoStartTasks()) {
            taskLog.sendEvent(new SessionEvent("sar", "no autostart"));
            return false;
        }

        // check if test is being run inside defined area
        if (box != null) {
            if (!BoundingAreaChecker.isInside(latitude, longitude, box)) {
                taskLog.sendEvent(new SessionEvent("sar", "location fail lat: " + latitude + " lon: "
                        + longitude));
                return false;
            }
        }
        // check if test is being run inside defined period
        final boolean checkPeriod =
                config.getStartTimestamp() > 0 && endTimestamp > 0;
        final boolean inPeriod;
        // The period applies only when both bounds are positive. Start is inclusive and end
        // exclusive: with start 1000 and end 2000, 1000 passes and 2000 fails.
        if (checkPeriod) {
            inPeriod =
                    config.getStartTimestamp() <= time && time < endTimestamp;
            if (!inPeriod) {
                taskLog.sendEvent(new SessionEvent(
                        "sar", "out of execution period: " + DateUtils.formatDate(new Date(time))));
            }
        } else {
            inPeriod = true;
        }
        return !checkPeriod || inPeriod;
    }

    // find a task with specific ID
    AutoTestTask findTaskById(final long id) {
        AutoTestTask currentTask;
        currentTask = null;
        if (config != null) {
            for (final AutoTestTask task : (List<AutoTestTask>) config.getTaskList()) {
                // If ids repeat, the first match wins.
                if (task.id == id) {
                    currentTask = task;
                    break;
                }
            }
        }
        return currentTask;
    }

    /**
     * Adds config to the tail of the queue
     * 
     * @param config
     */
    public void addPending(AutoTestConfig config) {
        // Duplicates by equals are ignored. Order is first in, first out.
        if (!pendingConfigs.contains(config)) {
            pendingConfigs.add(config);
        }
    }

    /**
     * Stops current AutoTestConfig and removes it.
     */
    void stopCurrent() {
        if (config != null) {
            removePending(config);
            // Removes it from the queue, resets it and overwrites the stored config in stateStore.
            // The config field stays set.
            config.reset();
        }
        stateStore.setAutoTestConfig("");
    }

    // remove config from list of pending configs
    public void removePending(AutoTestConfig config) {
        pendingConfigs.remove(config);
    }
}
