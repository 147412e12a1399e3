package app.device4;

import android.os.SystemClock;

/**
 * The SDK's clocks: wall time, and the monotonic time since boot that durations and event
 * timestamps are measured on (DateUtils.elapsedSince joins the two).
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long getStartTime() {
        return SystemClock.elapsedRealtime();
    }
}
