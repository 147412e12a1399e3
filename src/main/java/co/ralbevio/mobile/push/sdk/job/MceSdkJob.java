package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobParameters;
import android.content.Context;

/**
 * Work that MceJobService runs: on the main thread unless threaded. startJob's result tells
 * whether the work is done.
 */
public interface MceSdkJob {

    boolean isThreaded();

    boolean startJob(Context context, MceJobService service, Object parameters, JobParameters jobParameters, String jobId);

    void endJob(MceJobService service, Object parameters);
}
