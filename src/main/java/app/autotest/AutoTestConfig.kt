/*
 * Holds the settings of an auto-test sequence and its task list, and moves them between three
 * forms. writeTo puts a report object with short keys under "ATCFG". toJson writes
 * "core.auto.cfg.*" keys, which parseConfig reads back. save and loadConfig wrap that JSON in
 * Base64 through AutoTestSettings. parseConfig builds the config through Builder first and only
 * then appends tasks with addTask, so the task list is mutable shared state; reset and addTask
 * change it in place, and getTaskList exposes it.
 */
package app.autotest

import android.util.Base64
import app.device4.StorageUtils
import app.json.JsonBuilder
import app.json.JsonSerializable
import app.location.BoundingArea
import app.monitor.Monitor
import app.remote.RemoteTask
import device.telemetry.AutoTestConfig.instance as AutoTestSettings
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max

/**
 * The tasks list passed in is stored as given, not copied; Builder.build hands over the builder's
 * own list, so the config and the builder refer to the same list object.
 */
class AutoTestConfig(
    configId: Long,
    val isLoggingEnabled: Boolean,
    isQueuedTaskExecution: Boolean,
    val isAcquireFullWakelock: Boolean,
    val isRestartSequence: Boolean,
    val isRunWithoutOptIn: Boolean,
    val startTimestamp: Long,
    private val duration: Long,
    var isAutoStartTasks: Boolean,
    val boundingArea: BoundingArea?,
    private val tasks: MutableList<AutoTestTask>,
    private val remoteTask: RemoteTask?,
    private val configInitTs: Long
) : JsonSerializable {

    /**
     * Only reset changes this after construction, setting it to -1, one of the two conditions
     * isUnset checks.
     */
    var configId = configId
        private set

    var isQueuedTaskExecution = isQueuedTaskExecution
        private set

    /**
     * Fixed at 5 and written as "v" only by writeTo; toJson does not store it, and equals and
     * hashCode include it.
     */
    private val configVersion = 5

    override fun writeTo(message: JsonBuilder) {
        // Timestamps go out through putLongAsString ("cits", "sts"), while id and duration are
        // written as plain longs.
        val config = JsonBuilder()
            .putInt("v", configVersion)
            .putLongAsString("cits", configInitTs)
            .putBoolean("qe", isQueuedTaskExecution)
            .putBoolean("wl", isAcquireFullWakelock)
            .putBoolean("log", isLoggingEnabled)
            .putBoolean("restart", isRestartSequence)
            .putLong("id", configId).putLongAsString("sts", startTimestamp)
            .putLong("dur", duration)
            .putBoolean("as", isAutoStartTasks)
            .putBoolean("runWoOptIn", isRunWithoutOptIn)
        // The remote task block is added only when one was set; otherwise the "remoteTask" key is
        // absent.
        if(remoteTask != null) {
            config.putObject(
                "remoteTask",
                JsonBuilder()
                    .putLong("id", remoteTask.taskId)
                    .putInt("source", remoteTask.source.value)
                    .putString("campaignId", remoteTask.key)
                    .putLongAsString("ts", remoteTask.receivedTs)
                    .putLongAsString("tsLastProc", remoteTask.lastTimeProcessed)
                    .putLong("maxAge", remoteTask.maxAgeSec)
            )
        }
        // A null or invalid bounding area writes nothing, which is the same test hasBoundingArea
        // applies.
        if (hasBoundingArea()) {
            boundingArea?.writeTo(config)
        }
        config.putObjectArray("tasks", "t", tasks)
        // The whole nested object ends up under the single key "ATCFG" in the caller's message.
        message.putObject("ATCFG", config)
    }

    /**
     * Clears the task list, sets the id to -1 and turns queued execution off, after which isUnset
     * returns true; the other settings keep their values.
     */
    fun reset() {
        if (tasks.isNotEmpty()) {
            tasks.clear()
        }
        configId = -1
        isQueuedTaskExecution = false
    }

    fun addTask(task: AutoTestTask) {
        tasks.add(task)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal to an AutoTestConfig.
        if (javaClass != other?.javaClass) return false

        other as AutoTestConfig

        if (configId != other.configId) return false
        if (isLoggingEnabled != other.isLoggingEnabled) return false
        if (isQueuedTaskExecution != other.isQueuedTaskExecution) return false
        if (isAcquireFullWakelock != other.isAcquireFullWakelock) return false
        if (isRestartSequence != other.isRestartSequence) return false
        if (isRunWithoutOptIn != other.isRunWithoutOptIn) return false
        if (startTimestamp != other.startTimestamp) return false
        if (duration != other.duration) return false
        if (isAutoStartTasks != other.isAutoStartTasks) return false
        if (boundingArea != other.boundingArea) return false
        // List equality compares tasks element by element, in order, using AutoTestTask.equals.
        if (tasks != other.tasks) return false
        if (remoteTask != other.remoteTask) return false
        if (configInitTs != other.configInitTs) return false
        if (configVersion != other.configVersion) return false

        return true
    }

    /**
     * Both start and duration must be positive; parseConfig defaults each to -1 when missing,
     * which gives -1 here. Example: start 1_000_000 ms and duration 30 gives 1_000_000 + 30 * 60 *
     * 1000 = 2_800_000.
     */
    fun getEndTime(): Long {
        return if (startTimestamp > 0 && duration > 0) {
            // duration is given in minutes
            startTimestamp + duration * 60 * 1000
        } else {
            -1L
        }
    }

    /**
     * Sums each task's span when queued and takes the largest span otherwise; an empty list gives
     * 0. Example: tasks with timeout 5000 plus exePeriod 1000 and timeout 3000 plus exePeriod 2000
     * give 11000 queued and 6000 in parallel.
     */
    fun computeTotalDuration(): Long {
        var totalDuration: Long = 0
        if (tasks.isNotEmpty()) {
            for (task in tasks) {
                // Uses whichever of the two timeout values is larger for each task.
                val timeout = max(task.getTimeoutMs(), task.timeoutMs * 1000)
                if (isQueuedTaskExecution) {
                    //add the duration to overall if tasks run sequentially
                    totalDuration += timeout + task.exePeriod
                } else {
                    //get max of durations if tasks run in parallel
                    totalDuration =
                        max(totalDuration, timeout + task.exePeriod)
                }
            }
        }
        return totalDuration
    }

    /**
     * Returns the live list behind a read-only type, so later addTask or reset calls show up in
     * it.
     */
    fun getTaskList(): List<AutoTestTask> {
        return tasks
    }

    /**
     * False when the area is null or when BoundingArea.isValid rejects it.
     */
    fun hasBoundingArea(): Boolean {
        return boundingArea != null && boundingArea.isValid()
    }

    fun isUnset(): Boolean {
        // A config is unset only when both hold; parseConfig defaults a missing id to 0, not -1,
        // so a parsed config without an id is not unset even with no tasks.
        return tasks.isEmpty() && configId == -1L
    }

    /**
     * Produces the key set parseConfig reads back; "autostart" and "allow.without.optin" are
     * stored as ints, while the "seq" and "log" flags are stored as the strings "1" and "0", which
     * optInt in parseConfig coerces back to numbers.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("core.auto.cfg.id", configId)
        jsonObject.put("core.auto.cfg.start", startTimestamp)
        jsonObject.put("core.auto.cfg.dur", duration)
        jsonObject.put("core.auto.cfg.autostart", if (isAutoStartTasks) 1 else 0)
        jsonObject.put("core.auto.cfg.allow.without.optin", if (isRunWithoutOptIn) 1 else 0)
        jsonObject.put("core.auto.cfg.intitts", configInitTs)

        // Bounding fields are written only for a valid area; when they are missing, parseConfig
        // builds an area from -1.0 defaults instead.
        if (boundingArea != null && boundingArea.isValid()) {
            jsonObject.put("core.auto.cfg.bound.latcenter", boundingArea.centerLat)
            jsonObject.put("core.auto.cfg.bound.loncenter", boundingArea.centerLon)
            jsonObject.put("core.auto.cfg.bound.latradius", boundingArea.radiusLat)
            jsonObject.put("core.auto.cfg.bound.lonradius", boundingArea.radiusLon)
        }
        if (remoteTask != null) {
            jsonObject.put("remoteTask", RemoteTask.toJson(remoteTask))
        }

        jsonObject.put("core.auto.cfg.seq.queued", if (isQueuedTaskExecution) "1" else "0")
        jsonObject.put("core.auto.cfg.seq.wl", if (isAcquireFullWakelock) "1" else "0")
        jsonObject.put("core.auto.cfg.log", if (isLoggingEnabled) "1" else "0")
        jsonObject.put("core.auto.cfg.seq.restart", if (isRestartSequence) "1" else "0")

        // The tasks key is omitted for an empty list, and parseConfig then adds no tasks.
        if (tasks.isNotEmpty()) {
            val jsonArray = JSONArray()
            for (task in tasks) {
                jsonArray.put(task.toJson())
            }
            jsonObject.put("core.auto.cfg.seq.tasks", jsonArray)
        }

        return jsonObject
    }

    /**
     * Combines the same fields as equals, including configVersion, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = configId.hashCode()
        result = 31 * result + isLoggingEnabled.hashCode()
        result = 31 * result + isQueuedTaskExecution.hashCode()
        result = 31 * result + isAcquireFullWakelock.hashCode()
        result = 31 * result + isRestartSequence.hashCode()
        result = 31 * result + isRunWithoutOptIn.hashCode()
        result = 31 * result + startTimestamp.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + isAutoStartTasks.hashCode()
        result = 31 * result + (boundingArea?.hashCode() ?: 0)
        result = 31 * result + tasks.hashCode()
        result = 31 * result + (remoteTask?.hashCode() ?: 0)
        result = 31 * result + configInitTs.hashCode()
        result = 31 * result + configVersion
        return result
    }

    override fun toString(): String {
        return "AutoTestConfig{" +
                "queuedTaskExecution=" + isQueuedTaskExecution +
                ", acquireFullWakelockForSequence=" + isAcquireFullWakelock +
                ", tasks=" + tasks +
                ", loggingEnabled=" + isLoggingEnabled +
                ", configId='" + configId + '\'' +
                ", startTimestamp=" + startTimestamp +
                ", duration=" + duration +
                ", autoStartTasks=" + isAutoStartTasks +
                ", boundingArea=" + boundingArea +
                ", configVersion=" + configVersion +
                ", configId=" + configId +
                ", configInitTs=" + configInitTs +
                ", isRestartSequence=" + isRestartSequence +
                ", runWithoutASTOptIn=" + isRunWithoutOptIn +
                ", remoteTaskDef=" + remoteTask +
                '}'
    }

    /**
     * Defaults differ from parseConfig: here the id is -1, queued execution and wakelock default
     * to true, the bounding area is a default BoundingArea instance, and the init time is taken
     * when the builder is created.
     */
    class Builder() {

        private var configId: Long = -1
        private var loggingEnabled: Boolean = false
        private var queuedTaskExecution: Boolean = true
        private var acquireFullWakelock: Boolean = true
        private var restartSequence = false
        private var runWithoutOptIn = false
        private var startTimestamp: Long = 0
        private var duration: Long = 0
        private var autoStartTasks: Boolean = false
        private var boundingArea: BoundingArea? = BoundingArea()
        private val tasks: MutableList<AutoTestTask> = ArrayList()
        private var remoteTask: RemoteTask? = null
        /**
         * Captured once per builder, so every build from one builder shares this value unless
         * setConfigInitTs overrides it.
         */
        private var configInitTs: Long = StorageUtils.getCurrentTime()

        /**
         * Parses a full config and copies its fields, so the tasks that parseConfig appended after
         * its own build land in this builder's list.
         */
        constructor(jsonObject: JSONObject) : this() {
            val config = Loader.parseConfig(jsonObject)
            this.configId = config.configId
            this.loggingEnabled = config.isLoggingEnabled
            this.queuedTaskExecution = config.isQueuedTaskExecution
            this.acquireFullWakelock = config.isAcquireFullWakelock
            this.restartSequence = config.isRestartSequence
            this.runWithoutOptIn = config.isRunWithoutOptIn
            this.startTimestamp = config.startTimestamp
            this.duration = config.duration
            this.autoStartTasks = config.isAutoStartTasks
            this.configInitTs = config.configInitTs
            this.boundingArea = config.boundingArea
            this.remoteTask = config.remoteTask
            this.tasks.addAll(config.tasks)
        }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration}

        fun setBoundingArea(boundingArea: BoundingArea?): Builder = apply { this.boundingArea = boundingArea }

        fun setRemoteTask(remoteTask: RemoteTask): Builder = apply { this.remoteTask = remoteTask }

        fun setRestartSequence(restart: Boolean): Builder = apply { this.restartSequence = restart }

        /**
         * Passes the builder's own task list into the config rather than a copy.
         */
        fun build(): AutoTestConfig {
            return AutoTestConfig(
                configId,
                loggingEnabled,
                queuedTaskExecution,
                acquireFullWakelock,
                restartSequence,
                runWithoutOptIn,
                startTimestamp,
                duration,
                autoStartTasks,
                boundingArea,
                tasks,
                remoteTask,
                configInitTs,
            )
        }

        fun setConfigId(configId: Long): Builder = apply { this.configId = configId }

        fun setAcquireFullWakelock(acquireFullWakelock: Boolean): Builder = apply { this.acquireFullWakelock = acquireFullWakelock }

        fun setConfigInitTs(configInitTs: Long): Builder = apply { this.configInitTs = configInitTs }

        fun setRunWithoutOptIn(runWithoutOptIn: Boolean): Builder = apply { this.runWithoutOptIn = runWithoutOptIn }

        fun setStartTimestamp(startTimestamp: Long): Builder = apply { this.startTimestamp = startTimestamp }

        fun setAutoStartTasks(autoStartTasks: Boolean): Builder = apply { this.autoStartTasks = autoStartTasks }

        fun setLoggingEnabled(loggingEnabled: Boolean): Builder = apply { this.loggingEnabled = loggingEnabled }

        fun setQueuedTaskExecution(queuedTaskExecution: Boolean): Builder = apply { this.queuedTaskExecution = queuedTaskExecution }

    }

    /**
     * Loader for auto-test config
     */
    companion object Loader {

        /**
         * Reverses toBase64: Base64 without line wrapping, then UTF-8 text, then JSON, then
         * parseConfig; any exception along the way is logged and yields null.
         */
        private fun decodeConfig(encodedConfig: String): AutoTestConfig? {
            var autoTestConfig: AutoTestConfig? = null
            try {
                val decodedConfig = Base64.decode(encodedConfig, Base64.NO_WRAP)
                val jsonStr = String(decodedConfig, Charsets.UTF_8)
                val jsonObj = JSONObject(jsonStr)
                autoTestConfig = parseConfig(jsonObj)
            } catch (e: Exception) {
                Monitor.logError(
                    e
                )
            }
            return autoTestConfig
        }

        /**
         * Returns null without decoding when the stored string is empty, and also when decoding
         * fails.
         */
        @JvmStatic
        fun loadConfig(): AutoTestConfig? {
            var autoTestConfig: AutoTestConfig? = null
            val json = AutoTestSettings.getAutoTestConfig()
            if (json.isNotEmpty()) {
                autoTestConfig = decodeConfig(json)
            }
            return autoTestConfig
        }

        /**
         * Missing keys fall back to defaults: id 0, start and duration -1, and every flag false.
         * Autostart and opt-in accept any value above 0, while the other flags need exactly 1, so
         * a stored 2 enables autostart but not queued execution.
         */
        fun parseConfig(jsonObj: JSONObject): AutoTestConfig {
            val autoTestConfigBuilder = Builder()
                .setConfigId(jsonObj.optLong("core.auto.cfg.id"))
                .setStartTimestamp(jsonObj.optLong("core.auto.cfg.start", -1))
                .setDuration(jsonObj.optLong("core.auto.cfg.dur", -1))
                .setAutoStartTasks(jsonObj.optInt("core.auto.cfg.autostart", 0) > 0)
                .setRunWithoutOptIn(jsonObj.optInt("core.auto.cfg.allow.without.optin", 0) > 0)
                .setQueuedTaskExecution(jsonObj.optInt("core.auto.cfg.seq.queued", 0) == 1)
                .setAcquireFullWakelock(jsonObj.optInt("core.auto.cfg.seq.wl", 0) == 1)
                .setLoggingEnabled(jsonObj.optInt("core.auto.cfg.log", 0) == 1)
                .setRestartSequence(jsonObj.optInt("core.auto.cfg.seq.restart", 0) == 1)
                .setBoundingArea(
                    BoundingArea(
                        jsonObj.optDouble("core.auto.cfg.bound.latcenter", -1.0),
                        jsonObj.optDouble("core.auto.cfg.bound.loncenter", -1.0),
                        jsonObj.optDouble("core.auto.cfg.bound.latradius", -1.0),
                        jsonObj.optDouble("core.auto.cfg.bound.lonradius", -1.0)
                    )
                )
            // The init time is replaced only when the stored value is positive; otherwise the
            // builder's creation time stays.
            if (jsonObj.optLong("core.auto.cfg.intitts", -1) > 0L)
                autoTestConfigBuilder.setConfigInitTs(jsonObj.optLong("core.auto.cfg.intitts", -1))
            // getJSONObject throws when the value is not an object; within decodeConfig that
            // exception is caught and the whole load returns null.
            if (jsonObj.has("remoteTask"))  //check for remote task presence
                autoTestConfigBuilder.setRemoteTask(
                    RemoteTask.fromJson(
                        jsonObj.getJSONObject("remoteTask")
                    )
                )

            // Built before the tasks are parsed, so each task is appended to the built config's
            // list through addTask.
            val cfg = autoTestConfigBuilder.build()

            // Optional shared objects; optJSONObject gives null when a key is missing or not an
            // object, and each task receives these same instances.
            val st = jsonObj.optJSONObject("core.auto.cfg.global.st")
            val calibration = jsonObj.optJSONObject("core.auto.cfg.global.call")
            val logging = jsonObj.optJSONObject("core.auto.cfg.global.data")
            val monitor = jsonObj.optJSONObject("core.auto.cfg.global.st")

            if (jsonObj.has("core.auto.cfg.seq.tasks")) {
                val jsonArray = jsonObj.getJSONArray("core.auto.cfg.seq.tasks")
                val len = jsonArray.length()
                (0 until len).forEach {
                    // Throws when an array element is not an object, which aborts the parse of the
                    // whole config.
                    val testTask = jsonArray.getJSONObject(it);
                    val task = AutoTestTask(
                        testTask,
                        st,
                        calibration,
                        logging,
                    )
                    cfg.addTask(task)
                }
            }
            return cfg
        }
    }

    fun save() {
        // Replaces the stored config; if encoding failed, the empty string stored here makes
        // loadConfig return null.
        AutoTestSettings.setAutoTestConfig(toBase64())
    }

    /**
     * Serializes through toJson, so only the "core.auto.cfg.*" fields and the remote task survive
     * a save and load, not configVersion or the global task objects.
     */
    private fun toBase64(): String {
        var base64 = ""
        try {
            val json = toJson()
            val jsonString = json.toString()
            val jsonStringBytes = jsonString.toByteArray(Charsets.UTF_8)
            base64 = Base64.encodeToString(jsonStringBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            Monitor.logError(e)
        }
        return base64
    }
}
