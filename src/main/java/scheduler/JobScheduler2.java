package scheduler;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;

import com.ixvoza.ixnebex.runtime.IxneBexJobService;

import app.device.IxneBexClasses;
import app.device.ServiceRegistry;
import app.monitor.Monitor;

/**
 * Scheduler implementation using {@link android.app.job.JobScheduler}
 * (used on API &gt;= 26) via a custom {@link IxneBexJobService}.
 * <p>
 * Supports one-time and periodic scheduling using {@link JobInfo}s.
 * Implements {@link IxneBexJobService.JobServiceListener} to forward callbacks to registered {@link Scheduler.Listener}s.
 */
public class JobScheduler2 extends Scheduler implements IxneBexJobService.JobServiceListener {

    /**
     * Enqueues a job, replacing any previous job with the same ID.
     *
     * @param info The {@link JobInfo} instance describing the job.
     */
    private void enqueueJob(JobInfo info) {
        platform.bridge.JobScheduler2 scheduler = ServiceRegistry.getJobScheduler();
        scheduler.cancelJob(info.getId());  // Ensure no duplicates
        scheduler.schedule(info);           // Then schedule the new one
    }

    /**
     * Creates the base {@link JobInfo.Builder} used for job scheduling.
     *
     * @param jobId ID to assign to the job.
     * @return Configured {@link JobInfo.Builder}.
     */
    private JobInfo.Builder createJobBuilder(int jobId) {
        ComponentName componentName =
                new ComponentName(Monitor.getAppContext(),
                        IxneBexClasses.instance.getJobServiceClass());
        // The job ID is the alarm ID, so each alarmId maps to one job, and onStartJob reports that
        // ID back to listeners as the alarm ID.
        return new JobInfo.Builder(jobId, componentName);
    }

    /**
     * Cancels all scheduled jobs and unregisters the listener.
     */
    @Override
    public void cancel() {
        // The listener is removed before jobs are cancelled, so jobs that start from now on no
        // longer reach this instance's listeners.
        IxneBexJobService.unregisterListener(this);
        ServiceRegistry.getJobScheduler().cancelAll();
    }

    /**
     * Schedules a one-time job with the given delay.
     *
     * @param alarmId        ID for the job.
     * @param delayMillis    Delay before job execution.
     */
    @Override
    public void scheduleOnce(int alarmId, long delayMillis) {
        // Registering on every schedule call re-attaches the listener after a previous cancel().
        IxneBexJobService.registerListener(this);
        JobInfo.Builder builder = createJobBuilder(alarmId);
        // Minimum latency is only a lower bound; the platform may run the job later.
        builder.setMinimumLatency(delayMillis);
        enqueueJob(builder.build());
    }

    /**
     * Schedules a repeating periodic job.
     *
     * @param alarmId        ID for the job.
     * @param intervalMillis Time between job executions.
     */
    @Override
    public void schedulePeriodic(int alarmId, long intervalMillis) {
        IxneBexJobService.registerListener(this);
        JobInfo.Builder builder = createJobBuilder(alarmId);
        // Intervals below the platform's minimum period are raised to that minimum, so short
        // intervals fire less often than requested.
        builder.setPeriodic(intervalMillis);
        // Scheduling a persisted job throws unless the app holds the RECEIVE_BOOT_COMPLETED
        // permission.
        builder.setPersisted(true); // Keeps job across device reboots
        enqueueJob(builder.build());
    }

    /**
     * Called when the job starts executing.
     * Notifies all registered listeners with the job ID.
     *
     * @param params Parameters of the running job.
     */
    @Override
    public void onStartJob(JobParameters params) {
        notifyListeners(params.getJobId());
    }

    /**
     * Called when the job stops before completion; nothing to do here.
     *
     * @param params Parameters of the stopped job.
     */
    @Override
    public void onStopJob(JobParameters params) {
    }
}
