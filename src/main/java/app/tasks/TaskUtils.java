/*
 * Tests whether a task's inclusive start-to-end window contains a timestamp, treating a null task
 * as inactive.
 */
package app.tasks;

import task.config.TaskConfig;

public abstract class TaskUtils {
    public static final boolean isActiveAt(TaskConfig taskConfig, long j) {
        return taskConfig != null && taskConfig.getStartTs() <= j && j <= taskConfig.getEndTs();
    }
}
