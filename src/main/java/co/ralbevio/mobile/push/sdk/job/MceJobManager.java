package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Keeps the job registry in step with the platform's scheduler.
 */
public class MceJobManager {

    private static final String TAG = "MceJobManager";

    /** Drops the registry entry of each job class whose current run the scheduler no longer holds. */
    public static void validateJobs(Context context) {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (String className : registry.getClasses()) {
            String id = registry.getJobId(className);
            if (id == null) continue;
            boolean pending = false;
            for (JobInfo job : scheduler.getAllPendingJobs()) {
                pending |= job.getId() == id.hashCode();
            }
            if (!pending && !registry.isDuplicate(context, id)) {
                Logger.d(TAG, "Job " + className + " (" + id + ") is no longer scheduled", "Task");
                registry.clearEntry(context, className);
            }
        }
    }
}
