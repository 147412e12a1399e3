package co.ralbevio.mobile.push.sdk.alarm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceJobService;

/**
 * Turns the SDK's timed work off: its scheduled jobs are cancelled.
 */
public class AlarmHelper {

    public static void disableSdkAlarms(Context context) {
        MceJobService.clearAllJobs(context);
    }
}
