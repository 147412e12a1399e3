/*
 * Loads remote task definitions and acts on them. requestTask moves the work to the io executor,
 * where loadTask fetches the bytes for the task id, decodes them into JSON, has TaskParser turn
 * the "tasks" array into TaskConfig objects, and passes them to handleTasks. Tasks whose time
 * window is not valid are acted on at once by type. Tasks whose window is valid are saved as one
 * batch on a further io job, and the connectivity component then reloads its tasks. Failures are
 * logged rather than thrown, so a caller of requestTask gets no result back.
 */
package remotetask;

import app.autotest.AutoTestManager;

import app.config.SignedConfigDecoder;

import app.monitor.MonitorCore;

import app.monitor.MonitorEvent;

import app.remote.RemoteTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import task.config.AutoTestTaskConfig;
import task.config.DeleteTaskConfig;
import task.config.RuleElement;
import task.config.TaskConfig;

import org.json.JSONObject;

public final class TaskManager {
	private final TaskDataSource repository;
	
	public TaskManager (TaskDataSource repository) {
		Intrinsics.checkNotNullParameter (repository, "repository");
		this.repository = repository;
	}
	
	/**
	 * Builds a new list of the tasks whose isTimeValid() is true, keeping their input order.
	 */
	private final List <TaskConfig> filterActive (List <TaskConfig> taskConfigs) {
		List <TaskConfig> result = new ArrayList<TaskConfig>();
		for (Object obj : (taskConfigs)) {
			TaskConfig it = (TaskConfig) obj;
			if (((TaskConfig) it).isTimeValid()) {
				result.add(it);
			}
		}
		return result;
	}

	/**
	 * Complement of filterActive: "^ true" negates isTimeValid(), so only tasks outside their time
	 * window are kept.
	 */
	private final List <TaskConfig> filterInactive (List <TaskConfig> taskConfigs) {
		List <TaskConfig> result = new ArrayList <TaskConfig>();
		for (Object obj : taskConfigs) {
			TaskConfig it = (TaskConfig) obj;
			if (it.isTimeValid() ^ true) {
				result.add(it);
			}
		}
		return result;
	}

	/**
	 * Saves the configs first and then reloads tasks, so the reload can pick up the saved configs.
	 */
	private final void applyTasks (List <TaskConfig> taskConfigs) {
		Intrinsics.checkNotNullParameter (taskConfigs, "taskConfigs");
		app.tasks.TaskManager.DEFAULT.saveConfigs(taskConfigs);
		app.monitor.Monitor.getInstance().getConnectivity().reloadTasks();
	}

	/**
	 * A null config is ignored. Otherwise every delete criterion from the config is passed
	 * together to the stats database in one matching delete.
	 */
	private final void deleteTask (DeleteTaskConfig deleteTaskConfig) {
		if (deleteTaskConfig != null) {
			app.monitor.Monitor.getStatsDatabase().deleteSchedTasksMatching(deleteTaskConfig.getTypeToDelete(), deleteTaskConfig.getNameToDelete(), deleteTaskConfig.getIdToDelete(), deleteTaskConfig.getStartTsToDelete(), deleteTaskConfig.getEndTsToDelete(), deleteTaskConfig.getStatesToDelete());
		}
	}

	public void refreshSchedule () {
		scheduling.Schedulers.io().execute(() -> {
			app.monitor.Monitor.getInstance().getConnectivity().reloadTasks();
		});
	}

	private final void dispatchTask (TaskConfig config) {
		// The casts rely on the reported type matching the class the parser built for it. Types
		// without a case, such as ConnectionTestTask, are dropped here without any effect.
		switch (config.getType()) {
		case AutoTestTask:
			applyAutoTestConfig((AutoTestTaskConfig) config);
			return;

		case DeleteTask:
			deleteTask((DeleteTaskConfig) config);
			return;

		case EventTask:
			handleTimeEvent(config);
			return;
			
		default:
			return;
		}
	}

	private final void scheduleTasks (List <TaskConfig> taskConfigs) {
		scheduling.Schedulers.io().execute(() -> {
			applyTasks(taskConfigs);
		});
	}

	/**
	 * Tasks outside their time window are dispatched one by one on the calling thread. Tasks
	 * inside it are saved as one batch, and only when at least one exists, so an all-inactive list
	 * triggers no save or reload.
	 */
	private final void handleTasks (List <TaskConfig> taskConfigs) {
		
		for (TaskConfig config : filterInactive(taskConfigs)) {
			dispatchTask(config);
		}

		List <TaskConfig> activeTasks = filterActive(taskConfigs);
		if (!activeTasks.isEmpty()) {
			scheduleTasks(activeTasks);
		}
	}

	public void applyAutoTestConfig (AutoTestTaskConfig config) {
		Intrinsics.checkNotNullParameter(config, "taskConfig");
		// Runs only when all of these hold: an auto-test config is present, the auto speed test
		// permission is granted, and the user has opted in or the config allows running without
		// opt-in. A missing session or state machine also skips scheduling without any error.
		if (config.getAutoTestConfig() != null && app.monitor.Monitor.getPermissions().isSpeedtestAuto() && (device.telemetry.AutoTestConfig.instance.getAutoTestOptIn() || config.getAutoTestConfig().isRunWithoutOptIn())) {
			MonitorCore monitorCore = app.monitor.Monitor.getSession();
			if (monitorCore != null) {
				AutoTestManager autoTestManager = monitorCore.getPowerStateMachine();
				if (autoTestManager != null) {
					autoTestManager.scheduleConfig(config.getAutoTestConfig());
				}
			}
		}
	}

	public void handleTimeEvent (TaskConfig taskConfig) {
		Intrinsics.checkNotNullParameter(taskConfig, "taskConfig");
		RuleElement ruleElement = taskConfig.getTaskRule();
		// The rule's type string is compared with the decimal text of the TIME_EVENT code. A
		// missing rule compares null, which never matches, so no event is sent.
		if (Intrinsics.areEqual(ruleElement != null ? ruleElement.getType() : null, String.valueOf(MonitorEvent.EventType.TIME_EVENT.getCode()))) {
			MonitorEvent event = new MonitorEvent(MonitorEvent.EventType.TIME_EVENT, null, 2, null);
			app.monitor.Monitor.getInstance().dispatchEvent(event);
		}
	}

	private final void loadTask (RemoteTask taskId) {
		byte[] configData = repository.loadTaskData(taskId.getTaskId());
		// Null or empty data is logged with the task in the message, and nothing is parsed or
		// applied.
		if (configData == null || configData.length == 0) {
			app.monitor.Monitor.logError(new Exception("Could not load task from remote server. [id="+taskId+"]"));
		}
		else {
			// Any decoding or parsing exception, including one from a single bad entry in the task
			// list, is logged, and none of the tasks in the batch are handled.
			try {
				JSONObject jsonObject = SignedConfigDecoder.instance.parseWithDefaults (configData);
				handleTasks(new TaskParser().parseTaskList(jsonObject, taskId));
			}
			catch (Exception throwable) {
				app.monitor.Monitor.logError(throwable);
			}
		}
	}

	/**
	 * Returns at once. The fetch, parse and handling run later on the io executor.
	 */
	public void requestTask (RemoteTask taskId) {
		Intrinsics.checkNotNullParameter(taskId, "taskId");
		scheduling.Schedulers.io().execute(() -> {
			postLoadTask (this, taskId);
		});
	}

	private static final void postLoadTask (TaskManager taskManager, RemoteTask remoteTask) {
		Intrinsics.checkNotNullParameter(taskManager, "taskManager");
		Intrinsics.checkNotNullParameter(remoteTask, "taskId");
		taskManager.loadTask(remoteTask);
	}
}
