package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.util.Collections;
import java.util.List;

import platform.bridge.ProcessStats;

/**
 * Process and memory queries through the ActivityManager.
 */
public final class ActivityManagerProvider implements ProcessStats {
    private final Context context;
    private final ActivityManager activityManager;

    public ActivityManagerProvider(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public List getProcessList() {
        List processes = activityManager.getRunningAppProcesses();
        return processes != null ? processes : Collections.emptyList();
    }

    /** The running services, at most the given number. */
    @Override
    public List getThreadInfos(int maxCount) {
        return activityManager.getRunningServices(maxCount);
    }

    @Override
    public boolean isTrimmed() {
        return activityManager.isLowRamDevice();
    }

    @Override
    public boolean isLowMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info.lowMemory;
    }

    @Override
    public boolean isProcessRestricted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activityManager.isBackgroundRestricted();
    }

    /** This app's recorded process exits for the pid (0 for all), newest first. */
    @Override
    public List getTraces(int processId, int count) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return Collections.emptyList();
        }
        return activityManager.getHistoricalProcessExitReasons(context.getPackageName(), processId, count);
    }

    @Override
    public Debug.MemoryInfo[] getMemoryInfos(int[] processIds) {
        return activityManager.getProcessMemoryInfo(processIds);
    }
}
