/*
 * Captures an auto-test task's session together with device state (battery, network connectivity,
 * uptime and restart counters, memory averages) and writes it as JSON. The two-string constructor
 * builds a simple event that writes only one key/value pair. The task constructor records the
 * start time, type and id, reads the battery, and then calls updateFrom. updateFrom copies the
 * finish flag, end time, result and start condition, and refreshes the device readings. Memory
 * averages are read fresh on every writeTo rather than stored, and subclasses call super.writeTo
 * before adding their own keys.
 */
package app.events;

import app.autotest.AutoTestTask;
import app.autotest.ConditionResult;
import app.autotest.RunStatus;
import app.autotest.TaskType;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.diagnostics.MemoryMonitor;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;
import app.monitor.SessionStats;
import battery.BatterySnapshot;

public class SessionEvent implements JsonSerializable {

    private TaskType type = TaskType.UNDEFINED;
    private long sessionId = 0;
    private long initTs = 0;
    private long endTs = 0;
    private boolean finished = false;
    private RunStatus result = RunStatus.INIT;
    private ConditionResult startCon = ConditionResult.UNDEFINED;

    /**
     * This initializer runs before any constructor body, when type is still UNDEFINED, so
     * blockType stays UNDEFINED unless setBlockType is called.
     */
    private TaskType blockType = type;
    private long blockId = 0;

    private int battLev = -1;
    private int battState = -1;
    private int battPlugged = -1;

    /**
     * Read at construction even for simple key/value events; refreshState reads it again for task
     * events.
     */
    private boolean radioOn = NetworkUtils.isNetworkConnected();

    private long appUptime = 0;
    private int appRestarts = 0;
    private int deviceRestarts = 0;
    private long tmsUptime = 0;

    /**
     * Stays true only for events built with the two-string constructor; the task constructor
     * clears it.
     */
    private boolean simpleFormat = true;

    private String rawKey;
    private String rawValue;

    public SessionEvent(String rawKey, String rawValue) {
        this.rawKey = rawKey;
        this.rawValue = rawValue;
    }

    public SessionEvent(AutoTestTask callTask) {
        // Set to empty strings so these fields are never null, even though the full format does
        // not write them.
        rawKey = "";
        rawValue = "";
        simpleFormat = false;

        // initTs is set only here, while endTs is overwritten on every updateFrom call.
        initTs = StorageUtils.getCurrentTime();
        this.type = callTask.getType();
        this.sessionId = callTask.getId();

        // The battery is read here and then again by refreshState inside updateFrom.
        readBattery();
        updateFrom(callTask);
    }

    private void readBattery() {
        Monitor mon = Monitor.getInstance();
        BatterySnapshot settings = mon.getSettings();
        battPlugged = settings.getPlugged();
        battLev = settings.getLevel();
        battState = settings.getStatus();
    }

    private void writeUptimes(JsonBuilder b) {
        b.putLong("appUptime", appUptime);
        b.putInt("appRestarts", appRestarts);
        b.putInt("deviceRestarts", deviceRestarts);
        b.putLong("tmsUptime", tmsUptime);
    }

    private void refreshState() {
        readBattery();

        radioOn = NetworkUtils.isNetworkConnected();
        // When no stats object is available, the three counters keep their previous values (0 for
        // a new event), but tmsUptime is still updated.
        SessionStats stats = Monitor.getSdkInfo();
        if (stats != null) {
            // tick() runs on the stats object before its active seconds and counters are read.
            stats.tick();
            appUptime = stats.getActiveSeconds();
            appRestarts = stats.getReconnectCount();
            deviceRestarts = stats.getDataRecoveries();
        }
        tmsUptime = Monitor.getUptimeSeconds();
    }

    private void writeBattery(JsonBuilder b) {
        b.putInt("battLev", battLev);
        b.putInt("battState", battState);
        b.putInt("battPlugged", battPlugged);
    }

    private void writeMemory(JsonBuilder b) {
        Monitor mon = Monitor.getInstance();

        MemoryMonitor counters = mon.getNetworkCounters();
        // The three memory keys hold the averages of private dirty, shared dirty and PSS from the
        // monitor's current counters, read at write time.
        b.putInt("memTpd", counters.getPrivateDirty().getAverage()).putInt("memTsd", counters.getSharedDirty().getAverage()).putInt("memTps", counters.getPss().getAverage());
    }

    @Override
    public void writeTo(JsonBuilder b) {
        // A simple event writes only its raw pair and skips every task and device field.
        if (simpleFormat) {
            b.putString(rawKey, rawValue);
            return;
        }

        b.putInt("type", type.getCode());
        b.putLong("id", sessionId);
        // The timestamps are written as strings, unlike id and blockId, which go through putLong.
        b.putLongAsString("initTs", initTs);
        b.putLongAsString("endTs", endTs);
        b.putBoolean("finished", finished);
        b.putInt("result", result.getValue());
        b.putInt("startCon", startCon.getValue());
        b.putInt("blockType", blockType.getCode());
        b.putLong("blockId", blockId);
        b.putBoolean("radioOn", radioOn);
        writeBattery(b);
        writeUptimes(b);
        writeMemory(b);
    }

    public long getInitTs() {
        return initTs;
    }

    public void setBlockId(long blockId) {
        this.blockId = blockId;
    }

    public void setBlockType(TaskType blockType) {
        this.blockType = blockType;
    }

    public void updateFrom(AutoTestTask callTask) {
        // A null task skips only the task fields; the battery, radio and uptime readings are still
        // refreshed.
        if (callTask != null) {
            finished = callTask.isFinished();
            endTs = StorageUtils.getCurrentTime();
            result = callTask.state;
            startCon = callTask.getStatus();
        }
        refreshState();
    }
}
