package usage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.monitor.Monitor;

import app.diagnostics.TrafficCounters;

import traffic.TotalTraffic;
import traffic.TrafficDataSource;
import traffic.TrafficPeriod;

/**
 * Retrieves daily usage records from the monitor's session traffic statistics
 * between a given time range.
 * <p>
 * The statistics for the current day are refreshed before reading.
 */
public class UsageFetcher {

    /** Start timestamp of the usage query, adjusted by {@link TrafficDataSource}. */
    private long startTime;

    /** End timestamp of the usage query. */
    private long endTime;

    /**
     * Constructs a usage fetcher for a given time range.
     *
     * @param startTime Start time in milliseconds since epoch.
     * @param endTime   End time in milliseconds since epoch.
     */
    public UsageFetcher(long startTime, long endTime) {
        this.startTime = TrafficDataSource.clampStart(startTime);
        this.endTime = endTime;
    }

    /**
     * Retrieves a list of session-based daily usage records between {@link #startTime} and {@link #endTime}.
     *
     * @return List of {@link TrafficPeriod}s containing the session traffic.
     */
    public List getUsageRecords() {
        List list = new ArrayList();

        // Without a session the result is an empty list, never null.
        if (Monitor.getSession() != null) {
            // Flush current session to ensure fresh data
            Monitor.getInstance().flushSession();
            TotalTraffic traffic = Monitor.getInstance().getSessionStats();

            if (traffic != null) {
                // Update stats for current day to include any recent changes
                traffic.updateToday();

                // Fetch daily traffic buckets between the range
                Set<Map.Entry<Long, TrafficCounters>> range = traffic.getRange(startTime, endTime).entrySet();

                // One period is made per day key returned by getRange. Days without an entry are
                // not filled in, unlike in UsageHistory.
                for (Map.Entry<Long, TrafficCounters> entry : range) {
                    TrafficPeriod period = new TrafficPeriod(entry.getKey(), 0);
                    period.getMobile().set(entry.getValue());
                    // Total is copied from mobile after mobile has been set, so both hold the same
                    // counters.
                    period.getTotal().set(period.getMobile()); // Total mirrors the mobile counters
                    period.getWifi().subtract(period.getWifi()); // Ensure Wi-Fi counters are reset to 0
                    list.add(period);
                }
            }
        }

        return list;
    }
}
