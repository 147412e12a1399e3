/*
 * Holds one scheduled task parsed from a JSON config object: its type, id, period, timeout,
 * wake-lock flag and type-specific settings, plus runtime flags the controller changes (running,
 * finished, state, runnable, taskResult). The constructor sets defaults first, reads each key only
 * if present, then builds call, speed or data settings when the type code matches, layering
 * per-task JSON over shared global JSON. toJson writes the same long keys back, while writeTo
 * emits a short-keyed form for reporting. getAction gives the broadcast action the controller
 * registers, alarms and matches, and reset returns the runtime state to INIT.
 */
package app.autotest;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;
import app.events.SessionEvent;

/************************************************
 * Represents a task. A task knows its type and parameters.
 * 
 ************************************************/
public class AutoTestTask implements JsonSerializable {

    /**
     * Suffix of the action built by getAction; when the JSON has none it is drawn from 0 to 999.
     */
    private int rnd;

    /**
     * Sent as TASK_EXTRA in the task's pending intent; the controller finds the task by it when
     * the alarm fires.
     */
    long id;

    /**
     * Set by the controller's onTaskStarted and cleared by finishTask and reset; canStart and
     * findRunningTask read it together with finished.
     */
    boolean running;

    boolean finished;

    /**
     * Delay passed to StorageUtils.scheduleAlarm for every alarm of this task; stays 0 when the
     * key is absent.
     */
    long exePeriod;

    /**
     * Stays -1 when the config gives no timeout.
     */
    long timeoutMs;

    TaskType type;

    /**
     * Replaced with a fresh event chosen by type in the controller's onReceive for each run; an
     * UNDEFINED task keeps the previous one.
     */
    SessionEvent taskResult;

    // task execution state
    public RunStatus state;

    // task execution status
    ConditionResult status;

    int retryCount;

    CallConfig callTask;

    public AutoSpeedTask autoSpeedTask;

    public DataTransmissionTask dataTask;

    public boolean wakeLockRequired;

    /**
     * Set by onReceive; null for UNDEFINED or unhandled types and when canStart refused the task.
     */
    AutoTestRunnable runnable;

    /**
     * Kept only so toJson can write it back; writeTo leaves it out.
     */
    private JSONObject extras;

    public AutoTestTask(final JSONObject taskObj,
            final JSONObject autospeedGlobalConfig, final JSONObject callGlobalConfig,
            final JSONObject dataGlobalConfig) {
        running = false;
        finished = false;
        rnd = 0;
        runnable = null;

        timeoutMs = -1;
        state = RunStatus.INIT;
        status = ConditionResult.UNDEFINED;
        retryCount = -1;
        wakeLockRequired = false;
        extras = null;

        // A parse error stops the remaining reads; it is logged and the fields not yet read keep
        // the defaults set above.
        try {
            if (taskObj.has("core.auto.cfg.task.type")) {
                type = TaskType.fromCode(taskObj.getInt("core.auto.cfg.task.type"));
            }
            if (taskObj.has("core.auto.cfg.task.id")) {
                id = taskObj.getLong("core.auto.cfg.task.id");
            } else {
                // generate one if no id is provided
                id = new Random().nextLong();
            }
            if (taskObj.has("core.auto.cfg.task.rnd")) {
                rnd = taskObj.getInt("core.auto.cfg.task.rnd");
            } else {
                // generate one if no random number is provided
                rnd = new Random().nextInt(1000);
            }
            if (taskObj.has("core.auto.cfg.task.exeper")) {
                exePeriod = taskObj.getLong("core.auto.cfg.task.exeper");
            }
            if (taskObj.has("core.auto.cfg.task.to")) {
                timeoutMs = taskObj.getLong("core.auto.cfg.task.to");
            }

            // Each parser builds its settings only when the type code matches its own type.
            parseCallEvent(taskObj, callGlobalConfig);
            parseAutoSpeed(taskObj, autospeedGlobalConfig);
            parseDataTransmission(taskObj, dataGlobalConfig);

            if (taskObj.has("core.auto.cfg.task.wl")) {
                // Only the integer 1 turns the flag on; any other value, or one optInt cannot read
                // as a number, leaves it false.
                wakeLockRequired = taskObj.optInt("core.auto.cfg.task.wl", 0) == 1;
            }
            if (taskObj.has("core.auto.cfg.task.extras")) {
                extras = taskObj.optJSONObject("core.auto.cfg.task.extras");
            }
        } catch (final Exception e) {
            Monitor.logError(e);
        }
    }

    private AutoSpeedTask createAutoSpeedTask(JSONObject taskObj) {
        // Starts from the monitor's global speed-test config only when def is a positive number
        // and that config exists; otherwise from default AutoSpeedTask settings.
        if ((taskObj.has("core.auto.cfg.task.def"))
                && (taskObj.optInt("core.auto.cfg.task.def") > 0)
                && (Monitor.getConfig().getStConfig() != null)) {
            return new AutoSpeedTask(Monitor.getConfig().getStConfig()
                    .toJson());
        }
        return new AutoSpeedTask();
    }

    private void parseAutoSpeed(final JSONObject taskObj, final JSONObject globalConfig) throws JSONException {
        if (taskObj.has("core.auto.cfg.task.type")
                && taskObj.getInt("core.auto.cfg.task.type") == TaskType.AUTOSPEEDTEST
                        .getCode()) {
            autoSpeedTask = createAutoSpeedTask(taskObj);
            // Global settings are applied first and the per-task st object second, so where
            // fromJson overwrites fields the per-task values win.
            if (globalConfig != null) {
                autoSpeedTask.fromJson(globalConfig);
            }
            if (taskObj.has("core.auto.cfg.task.st")) {
                autoSpeedTask.fromJson(taskObj.getJSONObject("core.auto.cfg.task.st"));
            }
        }
    }

    private void parseCallEvent(final JSONObject taskObj, final JSONObject callGlobalConfig) throws JSONException {
        if (taskObj.has("core.auto.cfg.task.type")
                && taskObj.getInt("core.auto.cfg.task.type") == TaskType.CALLEVENT
                        .getCode()) {
            callTask = new CallConfig();
            if (callGlobalConfig != null) {
                callTask.fromJson(callGlobalConfig);
            }
            if (taskObj.has("core.auto.cfg.task.call")) {
                callTask.fromJson(taskObj.getJSONObject("core.auto.cfg.task.call"));
            }
        }
    }

    private void parseDataTransmission(final JSONObject taskObj, final JSONObject dataGlobalConfig) throws JSONException {
        if (taskObj.has("core.auto.cfg.task.type")
                && taskObj.getInt("core.auto.cfg.task.type") == TaskType.DATA_TRANSMISSION_TASK
                        .getCode()) {
            dataTask = new DataTransmissionTask();
            if (dataGlobalConfig != null) {
                dataTask.fromJson(dataGlobalConfig);
            }
            if (taskObj.has("core.auto.cfg.task.data")) {
                dataTask.fromJson(taskObj.getJSONObject("core.auto.cfg.task.data"));
            }
        }
    }

    @Override
    public void writeTo(JsonBuilder builder) {
        // Short keys for state output; extras is omitted and type must be set.
        builder.putInt("tt", type.getCode()).putLong("ti", id).putInt("rnd", rnd)
                .putLong("ex", exePeriod)
                .putLong("to", timeoutMs)
                .putBoolean("wl", wakeLockRequired);
        if (autoSpeedTask != null) {
            autoSpeedTask.writeTo(builder);
        }
        if (callTask != null) {
            callTask.writeTo(builder);
        }
        if (dataTask != null) {
            dataTask.writeTo(builder);
        }
    }

    // expected duration of the task in milliseconds
    long getExpectedDuration() {
        // Defaults to 60000 ms for other types or missing settings. A speed test adds 120000 to
        // the video duration, so 30000 becomes 150000. A call takes the MO or MT duration by call
        // type and multiplies it by 1000, so 45 becomes 45000.
        long result;
        result = 60000;
        if (type == TaskType.AUTOSPEEDTEST) {
            if (autoSpeedTask != null) {
                result = autoSpeedTask.getVideoDuration() + 120000L;
            }
        }
        if (type == TaskType.CALLEVENT) {
            if (callTask != null) {
                final boolean isMo =
                        callTask.getType() == CallConfig.CallType.MO_CALL;
                result = (isMo ? callTask.getMoDuration() : callTask.getMtDuration()) * 1000L;
            }
        }

        return result;
    }

    public CallConfig getCallConfig() {
        return callTask;
    }

    public long getExecutionPeriod() {
        return exePeriod;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    String getAction() {
        // The controller adds this action to its IntentFilter, builds the alarm intent from it and
        // matches incoming broadcasts against it; with rnd 42 it ends in ".42".
        return "com.tm.autotest." + type.toString() + "." + rnd;
    }

    public JSONObject toJson() {
        final JSONObject jsonObj = new JSONObject();
        try {
            // Uses the same keys the constructor reads, so id, rnd and the sub-configs survive a
            // round trip through this object.
            jsonObj.put("core.auto.cfg.task.type", type.getCode());
            jsonObj.put("core.auto.cfg.task.id", id);
            jsonObj.put("core.auto.cfg.task.rnd", rnd);
            jsonObj.put("core.auto.cfg.task.exeper", exePeriod);
            jsonObj.put("core.auto.cfg.task.to", timeoutMs);
            jsonObj.put("core.auto.cfg.task.wl", wakeLockRequired ? 1 : 0);
            if (extras != null) {
                jsonObj.put("core.auto.cfg.task.extras", extras);
            }
            if (autoSpeedTask != null) {
                jsonObj.put("core.auto.cfg.task.st", autoSpeedTask.toJson());
            }
            if (callTask != null) {
                jsonObj.put("core.auto.cfg.task.call", callTask.toJson());
            }
            if (dataTask != null) {
                jsonObj.put("core.auto.cfg.task.data", dataTask.toJson());
            }
        } catch (final JSONException e) {
            Monitor.logError(e);
        }
        return jsonObj;
    }

    SessionEvent getTaskResult() {
        return taskResult;
    }

    public long getId() {
        return id;
    }

    public ConditionResult getStatus() {
        return status;
    }

    public TaskType getType() {
        return type;
    }

    /*********************************************************
     * runnable control
     */

    public boolean isFinished() {
        return finished;
    }

    /**
     * The controller calls this before a task that is not running begins a new run, and after a
     * finished task when the sequence restarts. finish2 releases a runnable that is still polling.
     * runnable and taskResult are left unchanged.
     */
    void reset() {
        if (runnable != null) {
            runnable.finish2();
        }
        state = RunStatus.INIT;
        status = ConditionResult.UNDEFINED;
        finished = false;
        running = false;
    }
}
