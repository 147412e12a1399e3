package co.ralbevio.mobile.push.sdk.util;

import android.util.Log;

import java.util.Arrays;

/**
 * The SDK's log: each line goes to android.util.Log under the given tag, with the trailing tags
 * (the SDK's log areas) appended.
 */
public class Logger {

    private static String text(String message, String... tags) {
        return tags == null || tags.length == 0 ? message : message + " " + Arrays.toString(tags);
    }

    public static void d(String tag, String message, String... tags) {
        Log.d(tag, text(message, tags));
    }

    public static void d(String tag, String message, Throwable t, String... tags) {
        Log.d(tag, text(message, tags), t);
    }

    public static void w(String tag, String message, String... tags) {
        Log.w(tag, text(message, tags));
    }

    public static void e(String tag, String message, Throwable t, String... tags) {
        Log.e(tag, text(message, tags), t);
    }

    /** One line of the job log: the job's id, the scheduler's id, the step and its detail. */
    public static void jobLog(String id, int jobId, String step, Object detail) {
        Log.d("MceJobLog", id + " (" + jobId + ") " + step + ": " + detail);
    }
}
