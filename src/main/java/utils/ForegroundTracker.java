package utils;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Remembers when the app last came to the foreground.
 */
public final class ForegroundTracker {
    private static long lastResumed;

    private ForegroundTracker() {
    }

    public static void onResume(Activity activity) {
        lastResumed = SystemClock.elapsedRealtime();
    }

    public static long getLastResumed() {
        return lastResumed;
    }
}
