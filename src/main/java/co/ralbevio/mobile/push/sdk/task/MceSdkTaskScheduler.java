package co.ralbevio.mobile.push.sdk.task;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceJobRegistry;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkJob;

import java.util.UUID;

/**
 * Schedules SDK jobs on MceJobService under a fresh id in the registry, and cancels them.
 */
public class MceSdkTaskScheduler {

    /** Runs the job once, after its delay when delayed is true (one second otherwise). */
    public static void startOneTimeTask(Context context, MceSdkJob job, Object parameters, boolean delayed) {
        String id = UUID.randomUUID().toString();
        MceJobRegistry.getInstance(context).replaceId(context, job.getClass().getName(), id);
        if (delayed && job instanceof DelayedTask) {
            MceJobService.scheduleForLater(context, job.getClass(), parameters, ((DelayedTask) job).getDelay(context), id);
        } else {
            MceJobService.scheduleForNow(context, job.getClass(), parameters, id);
        }
    }

    /** Cancels the job's pending run; a run that still starts finds its id gone and stops. */
    public static void cancelQueuedTask(Context context, MceSdkJob job) {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        String id = registry.getJobId(job.getClass().getName());
        if (id != null) {
            ((android.app.job.JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(id.hashCode());
        }
        registry.clearEntry(context, job.getClass().getName());
    }

    /** A job that waits before it runs. */
    public interface DelayedTask {
        long getDelay(Context context);
    }
}
