package app.device4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.os.SystemClock;

import java.util.Date;

/**
 * Clock and process facts for the SDK: wall time, elapsed and uptime clocks, the app's uid.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** Wall-clock time in milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Monotonic milliseconds since boot, used to time intervals. */
    public static long getStartTime() {
        return SystemClock.elapsedRealtime();
    }

    /** Fires the intent once, delayMillis from now, through the registry's alarm scheduler. */
    public static void scheduleAlarm(android.app.PendingIntent intent, long delayMillis) {
        app.device.ServiceRegistry.getAlarmScheduler().scheduleExact(intent, getCurrentTime() + delayMillis);
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /** Milliseconds since boot, not counting deep sleep. */
    public static long getLastSyncTime() {
        return SystemClock.uptimeMillis();
    }

    /** Nanosecond counter for durations. */
    public static long getSyncCount() {
        return System.nanoTime();
    }

    public static Date getLastSyncDate() {
        return new Date(getCurrentTime());
    }

    /** The app's uid, whose traffic the SDK counts. */
    public static int getAppVersionCode() {
        return Process.myUid();
    }

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
