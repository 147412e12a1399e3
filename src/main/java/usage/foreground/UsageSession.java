package usage.foreground;

import android.util.SparseArray;

/**
 * One app's foreground time as stored in the FT table: per hour bin, how long it was in front and
 * how often it was started.
 */
public final class UsageSession {

    public static final class HourStats {
        public int durationSeconds;
        public int sessionCount;
    }

    private final String appName;
    private final SparseArray<HourStats> hourlyCounts = new SparseArray<>();

    public UsageSession(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public SparseArray<HourStats> getHourlyCounts() {
        return hourlyCounts;
    }

    /** Adds one hour bin's duration and starts; a bin given twice sums. */
    public void putHourly(int hourBin, int durationSeconds, int sessionCount) {
        HourStats stats = hourlyCounts.get(hourBin);
        if (stats == null) {
            stats = new HourStats();
            hourlyCounts.put(hourBin, stats);
        }
        stats.durationSeconds += durationSeconds;
        stats.sessionCount += sessionCount;
    }
}
