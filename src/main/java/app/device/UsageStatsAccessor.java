package app.device;

import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import platform.bridge.UsageStatsProvider;

/**
 * App usage through the UsageStatsManager: per interval (a UsageStatsManager INTERVAL_ constant),
 * or summed per package over a time range.
 */
public final class UsageStatsAccessor implements UsageStatsProvider {
    private final UsageStatsManager usageStatsManager;

    public UsageStatsAccessor(Context context) {
        usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    }

    @Override
    public List getUidStats(int intervalType, long startTime, long endTime) {
        return usageStatsManager.queryUsageStats(intervalType, startTime, endTime);
    }

    @Override
    public List getSummaryStats(long startTime, long endTime) {
        return new ArrayList<>(usageStatsManager.queryAndAggregateUsageStats(startTime, endTime).values());
    }
}
