package app.device;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import platform.bridge.JobScheduler2;

/**
 * Jobs through the platform JobScheduler.
 */
public final class JobSchedulerProvider implements JobScheduler2 {
    private final JobScheduler jobScheduler;

    public JobSchedulerProvider(Context context) {
        jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public void cancelJob(int jobId) {
        jobScheduler.cancel(jobId);
    }

    @Override
    public void cancelAll() {
        jobScheduler.cancelAll();
    }

    @Override
    public void schedule(JobInfo jobInfo) {
        jobScheduler.schedule(jobInfo);
    }
}
