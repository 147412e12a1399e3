/*
 * Keeps the day's scheduled task configurations in memory and decides which one currently applies
 * to mobile and which to Wi-Fi. reloadTasks fills the list from the stats database for the current
 * day, then calls updateTasks with the current time and location. getMobileTask and getWifiTask
 * read the slots that updateTasks set. During that pass, auto-test and event tasks are handed to
 * the remote task processor.
 */
package app.tasks;

import android.location.Location;

import app.device4.StorageUtils;
import app.location.BoundingArea;
import app.location.BoundingAreaChecker;
import app.monitor.Monitor;
import app.time.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import task.config.AutoTestTaskConfig;
import task.config.TaskConfig;

public final class TaskManager {
    private final remotetask.TaskManager taskProcessor;
    private final ArrayList tasks = new ArrayList();
    private TaskConfig mobileTask;
    private TaskConfig wifiTask;

    /**
     * Zero until reloadTasks sets it to the start of the current day.
     */
    private long lastRunTime;

    public TaskManager(remotetask.TaskManager taskProcessor) {
        Intrinsics.checkNotNullParameter(taskProcessor, "taskProcessor");
        this.taskProcessor = taskProcessor;
    }

    /**
     * Keeps tasks whose inclusive window contains j, in list order; for example, a task from 1000
     * to 2000 is kept for j = 2000 but not for j = 2001. Returns a new list, empty when none
     * match.
     */
    public final List getActiveTasks(long j) {
        Iterable iterable = this.tasks;
        Collection destination = new ArrayList();
        for (Object element : iterable) {
            if (TaskUtils.isActiveAt((TaskConfig) element, j)) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    public final void clearTasks() {
        tasks.clear();
    }

    /**
     * Walks every task in list order and overwrites the slot for its radio type, so when several
     * tasks match, the last one in the list wins.
     */
    public final void updateTasks(long j, Location location) {
        TaskConfig task2 = null;
        TaskConfig task1 = null;
        Iterator it = this.tasks.iterator();
        while (it.hasNext()) {
            TaskConfig taskConfig = (TaskConfig) it.next();
            // A geofenced task counts only when it is active, a location is known and that
            // location lies inside its fence; a null location skips all geofenced tasks.
            if (taskConfig.hasGeoFencing() && TaskUtils.isActiveAt(taskConfig, j) && location != null) {
                BoundingArea boundingArea = taskConfig.getGeoFencingElement().toFence();
                if (BoundingAreaChecker.isInside(location.getLatitude(), location.getLongitude(), boundingArea)) {
                    switch (taskConfig.getRatType()) {
                        case MOBILE:
                            task1 = taskConfig;
                            break;
                        case WIFI:
                            task2 = taskConfig;
                            break;
                        // Any other radio type fills both the mobile and the Wi-Fi slot.
                        default:
                            task2 = taskConfig;
                            task1 = task2;
                            break;
                    }
                }
            } else if (!taskConfig.hasGeoFencing() && TaskUtils.isActiveAt(taskConfig, j)) {
                switch (taskConfig.getRatType()) {
                    case MOBILE:
                        task1 = taskConfig;
                        break;
                    case WIFI:
                        task2 = taskConfig;
                        break;
                    default:
                        task2 = taskConfig;
                        task1 = task2;
                        break;
                }
            }

            // Tested inside the loop, so once task1 holds an auto-test config it is passed to the
            // processor on this and every later iteration.
            if (task1 instanceof AutoTestTaskConfig && task1.getType() == TaskConfig.TaskType.AutoTestTask) {
                taskProcessor.applyAutoTestConfig((AutoTestTaskConfig) task1);
            }

            // Event tasks go to the processor whatever their time window or fence.
            if (taskConfig.getType() == TaskConfig.TaskType.EventTask) {
                taskProcessor.handleTimeEvent(taskConfig);
            }
        }

        // Both slots are replaced, so finding no match at all clears a previously chosen task.
        mobileTask = task1;
        wifiTask = task2;
    }

    public final void appendTaskSummary(StringBuilder stringBuilder) {
        Intrinsics.checkNotNullParameter(stringBuilder, "sb");
        // For two active tasks this writes runTasks{v{2}e0{id|state}e1{id|state}}, and it appends
        // nothing when none is active. An exception is only logged, so text appended before it
        // stays in the builder.
        try {
            List list = getActiveTasks(StorageUtils.getCurrentTime());
            if (!list.isEmpty()) {
                stringBuilder.append("runTasks{");
                stringBuilder.append("v{2}");
                int i = 0;
                for (Object obj : list) {
                    TaskConfig taskConfig = (TaskConfig) obj;
                    stringBuilder.append("e");
                    stringBuilder.append(i);
                    stringBuilder.append("{");
                    stringBuilder.append(taskConfig.getIdentifier());
                    stringBuilder.append("|");
                    stringBuilder.append(taskConfig.getState());
                    stringBuilder.append("}");
                    i++;
                }
                stringBuilder.append("}");
            }
        } catch (Exception exception) {
            Monitor.logError(exception);
        }
    }

    /**
     * Unlike TaskStore.saveConfigs, this stores the task's current state alongside its fields.
     */
    public final void reportTask(TaskConfig taskConfig) {
        Intrinsics.checkNotNullParameter(taskConfig, "task");
        Monitor.getStatsDatabase().saveSchedTaskWithState(
                taskConfig.getType().toString(),
                taskConfig.getName(),
                taskConfig.getIdentifier(),
                taskConfig.getStartTs(),
                taskConfig.getEndTs(),
                taskConfig.getJsonData().toString(),
                taskConfig.getState());
    }

    public final long getLastRunTime() {
        return lastRunTime;
    }

    /**
     * Returns null when no task was chosen or the chosen one's window no longer covers j.
     */
    public final TaskConfig getMobileTask(long j) {
        return TaskUtils.isActiveAt(mobileTask, j) ? mobileTask : null;
    }

    public final TaskConfig getWifiTask(long j) {
        return TaskUtils.isActiveAt(wifiTask, j) ? wifiTask : null;
    }

    public final void reloadTasks() {
        long currentTimeMillis = StorageUtils.getCurrentTime();
        long startOfDay = DateUtils.startOfDay(currentTimeMillis);
        lastRunTime = startOfDay;
        // Queries one full day, 86,400,000 ms from the start of the current day; lastRunTime is
        // that start, not the current time.
        Collection tasksList = Monitor.getStatsDatabase().loadSchedTasksInRange(startOfDay, 86400000L + startOfDay);
        Intrinsics.checkNotNullExpressionValue(tasksList, "getDataHelper().getTasks(start, stop)");
        // An empty result keeps the previously loaded tasks instead of clearing them.
        if (!tasksList.isEmpty()) {
            tasks.clear();
            tasks.addAll(tasksList);
        }
        // Must follow the load so the slots are chosen from the fresh list; the stored run time is
        // then the start of the day.
        updateTasks(currentTimeMillis, Monitor.getLocation());
        Monitor.getDataHelper().setLastRunTime(lastRunTime);
    }

    public static final class TaskStore {
        /**
         * The marker argument is ignored; this only forwards to the private constructor, and
         * DEFAULT is built through it.
         */
        public TaskStore(DefaultConstructorMarker marker) {
            this();
        }

        private TaskStore() {}

        public void saveConfigs(List configs) {
            Intrinsics.checkNotNullParameter(configs, "taskConfigs");
            try {
                // An exception on one config is logged and ends the loop, so later configs are not
                // saved.
                for (Object config : configs) {
                    TaskConfig taskConfig = (TaskConfig) config;
                    String jsonData = taskConfig.getJsonData().toString();
                    Intrinsics.checkNotNullExpressionValue(jsonData, "taskConfig.jsonData.toString()");
                    Monitor.getStatsDatabase().saveSchedTask(
                            taskConfig.getType().toString(),
                            taskConfig.getName(),
                            taskConfig.getIdentifier(),
                            taskConfig.getStartTs(),
                            taskConfig.getEndTs(),
                            jsonData);
                }
            } catch (Exception exception) {
                Monitor.logError(exception);
            }
        }
    }

    public static final TaskStore DEFAULT = new TaskStore(null);
}
