/*
 * Schedules jobs described by JobInfo and cancels them one at a time by id or all at once.
 */
package platform.bridge;

import android.app.job.JobInfo;

public interface JobScheduler2 {
    void cancelJob(int jobId);
    void cancelAll();
    void schedule(JobInfo jobInfo);
}
