/*
 * Turns task JSON into TaskConfig objects. parseTaskList walks the "tasks" array and passes each
 * entry to parseTypedTask. parseTypedTask reads "type" and chooses a type-specific parser. Every
 * type-specific parser reuses parseBaseTask for the shared fields: name, id, RAT, time window,
 * transmit interval, schedule rule, notification action and geofence. Missing optional fields
 * mostly fall back to org.json defaults ("", 0) or to -1. A present field of the wrong JSON type,
 * such as "tasks" that is not an array, throws JSONException to the caller.
 */
package remotetask;

import app.autotest.AutoTestConfig;

import app.location.BoundingArea;

import app.remote.RemoteTask;

import com.tm.tasks.config.NotificationAction;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import task.config.ActionElement;
import task.config.AutoTestTaskConfig;
import task.config.ConnTestTaskConfig;
import task.config.DeleteTaskConfig;
import task.config.GeoFencingElement;
import task.config.RuleElement;
import task.config.TaskConfig;
import task.config.TaskConfigImpl;

public final class TaskParser {

    public static final Companion Companion = new Companion(null);

    /**
     * Bit 2 of the mask marks remoteTask as omitted, in which case a freshly built default
     * RemoteTask replaces it. For example, parseTask passes mask 2 and null, so it always parses
     * against a default RemoteTask.
     */
    public static TaskConfig parseTaskWithDefaults$default(TaskParser taskParser, JSONObject jsonObject, RemoteTask remoteTask, int i, Object obj) throws JSONException {
        if ((i & 2) != 0) {
            remoteTask = new RemoteTask(0L, 0L, 0L, null, 0L, null, 63, null);
        }
        return taskParser.parseTypedTask(jsonObject, remoteTask);
    }

    public final TaskConfig parseTask(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        return parseTaskWithDefaults$default(this, jsonObject, null, 2, null);
    }

    /**
     * A missing "type" is looked up as "". The remoteTask argument reaches only the auto-test
     * parser. Unknown and event types both yield a plain base task.
     */
    public final TaskConfig parseTypedTask(JSONObject jsonObject, RemoteTask taskConfig) throws JSONException  {
        String taskTypeStr = "";

        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(taskConfig, "remoteTask");
        String taskType = jsonObject.optString("type", taskTypeStr);
        TaskConfig.TaskType.TaskTypeLookup lookup = TaskConfig.TaskType.LOOKUP;
        Intrinsics.checkNotNullExpressionValue(taskType, "type");
        TaskConfig.TaskType typeInt = lookup.fromValue(taskType);
        switch (typeInt) {
            case Unknown:
                return parseBaseTask(jsonObject);
            case EventTask:
                return parseBaseTask(jsonObject);
            case AutoTestTask:
                return parseAutoTest(jsonObject, taskConfig);
            case ConnectionTestTask:
                return parseConnTest(jsonObject);
            case DeleteTask:
                return parseDeleteTask(jsonObject);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns an empty list when "tasks" is absent or is an empty array. Entries are parsed in
     * array order. An entry that is not a JSON object throws JSONException, and the tasks already
     * parsed are discarded because the exception propagates.
     */
    public final List<TaskConfig> parseTaskList(JSONObject jsonObject, RemoteTask taskConfig) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObj");
        Intrinsics.checkNotNullParameter(taskConfig, "remoteTask");
        List<TaskConfig> tasks = new ArrayList<>();
        if (jsonObject.has("tasks")) {
            JSONArray tasksArray = jsonObject.getJSONArray("tasks");
            int length = tasksArray.length();
            if (length > 0) {
                int i2 = 0;
                // i2 is advanced before the bound check, so the loop visits indices 0 through
                // length-1. For example, length 3 visits 0, 1 and 2, then returns.
                do {
                    int taskInd = i2;
                    i2++;
                    JSONObject tasksObj = tasksArray.getJSONObject(taskInd);
                    if (tasksObj != null) {
                        tasks.add(parseTypedTask(tasksObj, taskConfig));
                    }
                    if (i2 >= length) {
                        return tasks;
                    }
                } while (true);
            }
        }
        return tasks;
    }

    /**
     * Each missing string field becomes "" through optString, so the action always receives
     * non-null text.
     */
    public final ActionElement parseNotification(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        String actionType = jsonObject.optString("type");
        String notifTickerText = jsonObject.optString("notif_ticker_text");
        String notifTitle = jsonObject.optString("notif_title");
        String notifSummary = jsonObject.optString("notif_summary");
        String content = jsonObject.optString("content");
        String url = jsonObject.optString("url");
        int notifTone = jsonObject.optInt("notif_tone", 0);
        // Only the value 1 turns the tone on. A missing key, 0, 2 and any other value all give
        // false.
        boolean isNotifTone = notifTone == 1;
        NotificationAction notifAction = null;
        // notif_action is optional. When it is present it must be an object, otherwise
        // getJSONObject throws.
        if (jsonObject.has("notif_action")) {
            JSONObject actionJson = jsonObject.getJSONObject("notif_action");
            Intrinsics.checkNotNullExpressionValue(actionJson, "jsonObject.getJSONObject\u2026ICATION_ACTION_CONTAINER)");
            notifAction = parseNotifAction(actionJson);
        }
        Intrinsics.checkNotNullExpressionValue(notifTickerText, "optString(ACTION_NOTIFICATION_TICKER)");
        Intrinsics.checkNotNullExpressionValue(notifTitle, "optString(ACTION_NOTIFICATION_TITLE)");
        Intrinsics.checkNotNullExpressionValue(notifSummary, "optString(ACTION_NOTIFICATION_SUMMARY)");
        Intrinsics.checkNotNullExpressionValue(content, "optString(ACTION_NOTIFICATION_CONTENT)");
        Intrinsics.checkNotNullExpressionValue(url, "optString(ACTION_NOTIFICATION_URL)");
        Intrinsics.checkNotNullExpressionValue(actionType, "optString(ACTION_TYPE_NOTIFICATION)");
        return new ActionElement(notifTickerText, notifTitle, notifSummary, content, url, isNotifTone, notifAction, actionType);
    }

    public final AutoTestTaskConfig parseAutoTest(JSONObject jsonObject, RemoteTask taskConfig) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(taskConfig, "remoteTask");
        // Without "auto_cfg" the result carries no auto-test config and an all-default base task.
        // The other top-level fields of the entry are not read.
        if (!jsonObject.has("auto_cfg")) {
            TaskConfigImpl config = new TaskConfigImpl(null, null, null, null, null, 0L, 0L, 0, 0, null, null, null, 4095, null);
            return new AutoTestTaskConfig(null, config);
        }
        JSONObject autoConfigJson = jsonObject.getJSONObject("auto_cfg");
        Intrinsics.checkNotNullExpressionValue(autoConfigJson, "jsonObject.getJSONObject(TASK_AUTOTEST_CONFIG)");
        // The id, start time and duration come from the task entry, not from auto_cfg, and each
        // defaults to -1 when missing.
        AutoTestConfig.Builder builder = new AutoTestConfig.Builder(autoConfigJson).setConfigId(jsonObject.optLong("id", -1L)).setStartTimestamp(jsonObject.optLong("start_long", -1L)).setDuration(jsonObject.optLong("dur_min", -1L));
        double centerLat = jsonObject.optDouble("center_lat", -1.0);
        double centerLon = jsonObject.optDouble("center_lon", -1.0);
        double radiusLat = jsonObject.optDouble("radius_lat", -1.0);
        double radiusLon = jsonObject.optDouble("radius_lon", -1.0);
        AutoTestConfig autoTestConfig = builder.setBoundingArea(new BoundingArea(centerLat, centerLon, radiusLat, radiusLon)).setRemoteTask(taskConfig).build();
        // Must run before the config is wrapped. When the config may run without opt-in, this
        // switches off download and upload in each of its speed tasks.
        new TestConfigPreparer().prepare(autoTestConfig);
        TaskConfigImpl baseTask = parseBaseTask(jsonObject);
        return new AutoTestTaskConfig(autoTestConfig, baseTask);
    }

    public final ConnTestTaskConfig parseConnTest(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Converts minutes to milliseconds in long arithmetic, for example 15 minutes gives 15 *
        // 60000 = 900000. Only a GPS flag of 1 enables GPS location.
        return new ConnTestTaskConfig(((long) jsonObject.optInt("conntest_interval_min")) * 60000, jsonObject.optInt("conntest_location_gps") == 1, parseBaseTask(jsonObject));
    }

    public final DeleteTaskConfig parseDeleteTask(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        String typeToDelete = jsonObject.optString("type_del");
        String nameToDelete = jsonObject.optString("name_del");
        String idToDelete = jsonObject.optString("id_del");
        long startTs = jsonObject.optLong("start_long_del");
        long endTs = jsonObject.optLong("end_long_del");
        // A missing delete state gives -1. Missing start and end timestamps give 0, and missing
        // type, name and id give "".
        int state = jsonObject.optInt("state_del", -1);
        TaskConfigImpl baseTask = parseBaseTask(jsonObject);
        Intrinsics.checkNotNullExpressionValue(typeToDelete, "jsonObject.optString(TASK_DELETE_TYPE)");
        Intrinsics.checkNotNullExpressionValue(nameToDelete, "jsonObject.optString(TASK_DELETE_NAME)");
        Intrinsics.checkNotNullExpressionValue(idToDelete, "jsonObject.optString(TASK_DELETE_ID)");
        return new DeleteTaskConfig(typeToDelete, nameToDelete, idToDelete, startTs, endTs, state, baseTask);
    }

    public final GeoFencingElement parseGeofence(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Reads the area from the task entry's top level. Each missing coordinate or radius
        // becomes -1.0, the same defaults parseAutoTest uses for its bounding area.
        return new GeoFencingElement(jsonObject.optDouble("center_lat", -1.0), jsonObject.optDouble("center_lon", -1.0), jsonObject.optDouble("radius_lat", -1.0), jsonObject.optDouble("radius_lon", -1.0));
    }

    public final NotificationAction parseNotifAction(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        NotificationAction.NotificationTypes.NotificationTypesLookup lookup = NotificationAction.NotificationTypes.LOOKUP;
        String type = jsonObject.optString("type");
        Intrinsics.checkNotNullExpressionValue(type, "jsonObject.optString(ACT\u2026NOTIFICATION_ACTION_TYPE)");
        // The action type is looked up by name. A missing "type" looks up "".
        NotificationAction.NotificationTypes notificationType = lookup.fromName(type);
        String action = jsonObject.optString("action");
        Intrinsics.checkNotNullExpressionValue(action, "jsonObject.optString(ACT\u2026TIFICATION_ACTION_ACTION)");
        return new NotificationAction(notificationType, action);
    }

    public final RuleElement parseSchedule(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        String str = jsonObject.optString("type");
        int hourStart = jsonObject.optInt("hour_of_day_start");
        int hourEnd = jsonObject.optInt("hour_of_day_end");
        int recurrency = jsonObject.optInt("recurrency");
        int intervalSec = jsonObject.optInt("interval_sec");
        int numOfEvents = jsonObject.optInt("num_of_events");
        int callMinDurSec = jsonObject.optInt("redial_call_min_dur_sec");
        int callMaxDurSec = jsonObject.optInt("redial_call_max_dur_sec");
        int callTimespanSec = jsonObject.optInt("redial_call_timespan_sec");
        int timeDelayMin = jsonObject.optInt("time_delay_min");
        Intrinsics.checkNotNullExpressionValue(str, "optString(TASK_TYPE)");
        // The constructor's order differs from the read order: timeDelayMin comes before the three
        // redial call values, and the type string comes last. Every missing number becomes 0.
        return new RuleElement(hourStart, hourEnd, recurrency, intervalSec, numOfEvents, timeDelayMin, callMinDurSec, callMaxDurSec, callTimespanSec, str);
    }

    public final TaskConfigImpl parseBaseTask(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        TaskConfig.TaskType.TaskTypeLookup lookup = TaskConfig.TaskType.LOOKUP;
        String str = jsonObject.optString("type");
        Intrinsics.checkNotNullExpressionValue(str, "jsonObject.optString(TASK_TYPE)");
        TaskConfig.TaskType taskType = lookup.fromValue(str);
        String name = jsonObject.optString("name");
        String taskId = jsonObject.optString("id");
        TaskConfig.RatType.RatTypeLookup ratTypeLookup = TaskConfig.RatType.LOOKUP;
        String ratType = jsonObject.optString("rattype");
        Intrinsics.checkNotNullExpressionValue(ratType, "jsonObject.optString(TASK_RAT)");
        TaskConfig.RatType rat = ratTypeLookup.fromKey(ratType);
        // Converts minutes to milliseconds in int arithmetic, for example 5 minutes gives 300000.
        int txInterval = 60000 * jsonObject.optInt("tx_interval_min");
        long startTime = jsonObject.optLong("start_long");
        // The end of the window is the start plus the duration in milliseconds. For example,
        // start_long 1000 with dur_min 30 gives 1000 + 1800000 = 1801000. A missing start and
        // duration both count as 0.
        long endTime = jsonObject.optLong("start_long") + (jsonObject.optLong("dur_min") * 60000);
        // A missing or non-object task_rule or task_action becomes an empty object, so the
        // schedule and the notification are still built, holding only default values.
        RuleElement schedule = parseSchedule(jsonObject.optJSONObject("task_rule") != null ? jsonObject.optJSONObject("task_rule") : new JSONObject());
        ActionElement notification = parseNotification(jsonObject.optJSONObject("task_action") != null ? jsonObject.optJSONObject("task_action") : new JSONObject());
        GeoFencingElement geofence = parseGeofence(jsonObject);
        Intrinsics.checkNotNullExpressionValue(name, "optString(TASK_NAME)");
        Intrinsics.checkNotNullExpressionValue(taskId, "optString(TASK_ID)");
        return new TaskConfigImpl(jsonObject, taskType, name, taskId, rat, startTime, endTime, txInterval, 0, geofence, schedule, notification, 256, null);
    }

    /**
     * Holds no state. The constructor taking the marker only forwards to the private no-argument
     * one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
