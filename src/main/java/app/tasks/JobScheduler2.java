package app.tasks;

import app.device.IxneBexClasses;
import app.device.ServiceRegistry;
import app.monitor.Monitor;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;

import com.ixvoza.ixnebex.runtime.IxneBexJobService;

/**
 * Base job scheduler implementation for Android 5.0+ devices
 * Handles job scheduling with different network requirements
 */
public abstract class JobScheduler2 implements IxneBexJobService.JobServiceListener {

    // Create a basic JobInfo.Builder with the given ID
    private JobInfo.Builder buildJobInfo(int jobId) {
        ComponentName componentName = new ComponentName(
            Monitor.getAppContext(),
            IxneBexClasses.instance.getJobServiceClass()
        );
        return new JobInfo.Builder(jobId, componentName);
    }

    // Cancel any existing job with the same ID and schedule the new one
    private void scheduleJob(JobInfo jobInfo) {
        platform.bridge.JobScheduler2 scheduler = ServiceRegistry.getJobScheduler();
        scheduler.cancelJob(jobInfo.getId());
        scheduler.schedule(jobInfo);
    }

    /**
     * Schedule a periodic job with default network settings
     * @param jobId Unique identifier for the job
     * @param intervalMs Time between job executions in milliseconds
     */
    public void schedulePeriodic(int jobId, long intervalMs) {
        schedulePeriodicWithNetwork(jobId, intervalMs, JobInfo.NETWORK_TYPE_ANY);
    }

    /**
     * Schedule a periodic job with specific network requirements
     * @param jobId Unique identifier for the job
     * @param intervalMs Time between job executions in milliseconds
     * @param networkType Network requirement (any, unmetered, etc.)
     */
    public void schedulePeriodicWithNetwork(int jobId, long intervalMs, int networkType) {
        int sdkVersion = ServiceRegistry.getSdkVersion();
        if (sdkVersion >= 21) {
            // Register this instance as the job service listener
            IxneBexJobService.registerListener(this);

            // Build and schedule the periodic job
            JobInfo jobInfo = buildJobInfo(jobId)
                .setPeriodic(intervalMs)
                .setPersisted(true)
                .setRequiredNetworkType(networkType)
                .setBackoffCriteria(900000L, JobInfo.BACKOFF_POLICY_LINEAR)
                .build();

            scheduleJob(jobInfo);
        }
    }

    // Called when a job starts execution - can be overridden by subclasses
    @Override
    public void onStartJob(JobParameters params) {
        // Default implementation does nothing
    }

    // Called when a job stops execution - can be overridden by subclasses  
    @Override
    public void onStopJob(JobParameters params) {
        // Default implementation does nothing
    }

}
