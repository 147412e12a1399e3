package co.ralbevio.mobile.push.sdk.session;

import android.app.job.JobParameters;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;

/**
 * Started on pause: once the tracking interval has passed with the app still paused, it ends the
 * session.
 */
public class SessionTrackingTask implements MceSdkOneTimeJob, MceSdkTaskScheduler.DelayedTask {

    private static final SessionTrackingTask INSTANCE = new SessionTrackingTask();

    public static SessionTrackingTask getInstance() {
        return INSTANCE;
    }

    @Override
    public long getDelay(Context context) {
        return SdkPreferences.getSessionTrackingInterval(context);
    }

    @Override
    public boolean isThreaded() {
        return false;
    }

    @Override
    public boolean startJob(Context context, MceJobService service, Object parameters, JobParameters jobParameters, String jobId) {
        SessionManager.SessionState state = SessionManager.getSessionState(context);
        if (state.getSessionStartDate() != null && state.getSessionEndDate() != null) {
            SessionManager.endSession(context, state, null);
        }
        SdkPreferences.setSessionServiceActivated(context, false);
        return true;
    }

    @Override
    public void endJob(MceJobService service, Object parameters) {
    }
}
