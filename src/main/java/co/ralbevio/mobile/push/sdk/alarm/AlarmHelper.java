package co.ralbevio.mobile.push.sdk.alarm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceJobRegistry;

/**
 * Turns the SDK's timed work off: its scheduled jobs are cancelled (the app's other jobs stay).
 */
public class AlarmHelper {

    public static void disableSdkAlarms(Context context) {
        MceJobRegistry.getInstance(context).cancelJobs(context);
    }
}
