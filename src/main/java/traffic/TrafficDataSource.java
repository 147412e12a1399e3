/*
 * Singleton for traffic lookups. clampStart raises a start time to the earliest recorded time
 * reported by the Monitor's session stats, or to now when there are none. filterRange merges the
 * records that start inside a range. loadRecords picks a usage source by SDK level and permission
 * status.
 */
package traffic;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.monitor.Monitor;
import ixnebex.IxneBexContext;
import usage.UsageFetcher;
import usage.UsageHistory;

import java.util.Iterator;
import java.util.List;

public final class TrafficDataSource {

    public static long clampStart(long start) {
        long earliest;
        if (Monitor.getInstance().getSessionStats() != null) {
            earliest = Monitor.getInstance().getSessionStats().getEarliest();
        } else {
            // With no session stats, any start in the past is moved up to now.
            earliest = StorageUtils.getCurrentTime();
        }

        if (start < earliest) {
            start = earliest;
        }

        return start;
    }

    static private TrafficDataSource instance = null;

    private TrafficDataSource() {
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls share one.
     */
    static synchronized public TrafficDataSource getInstance() {
        if (instance == null) {
            instance = new TrafficDataSource();
        }
        return instance;
    }

    public static TrafficPeriod filterRange(List records, long start, long end) {
        // A new TrafficPeriod already has count 1, so merging n records leaves count n+1.
        TrafficPeriod trafficPeriod = new TrafficPeriod();
        Iterator it = records.iterator();
        while (it.hasNext()) {
            TrafficPeriod item = (TrafficPeriod) it.next();
            long t = item.startTime;
            // Records are selected only by their startTime, inclusive at both ends.
            if (t >= start && t <= end) {
                trafficPeriod.merge(item);
            }
        }
        return trafficPeriod;
    }

    public List loadRecords(long start, long end, int i) {
        // From SDK 23 with the permission granted, daily usage comes from UsageHistory, which
        // takes i. Otherwise UsageFetcher is used, and i is not passed to it.
        if (ServiceRegistry.getSdkVersion() >= 23 && IxneBexContext.PermissionChecker.getPermissionStatus() == IxneBexContext.PermissionChecker.PermissionStatus.GRANTED) {
            return new UsageHistory(start, end, i).getDailyUsage();
        }
        return new UsageFetcher(start, end).getUsageRecords();
    }
}
