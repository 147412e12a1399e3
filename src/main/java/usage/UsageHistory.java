package usage;

import app.device.ServiceRegistry;
import app.time.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import traffic.NetworkUsageReader;
import traffic.TrafficDataSource;
import traffic.TrafficPeriod;
import traffic.UsageAggregator;

/**
 * Provides historical network usage data between two timestamps for a specific subscription.
 * <p>
 * Combines subscriber-based and device-wide usage data,
 * merging and aggregating them into a day-by-day breakdown using {@link TrafficPeriod} entries.
 */
public class UsageHistory {

    /** Start of the query window, adjusted by {@link TrafficDataSource}. */
    private long startTime;

    /** End timestamp of the query window. */
    private long endTime;

    /** The SIM subscription index used to retrieve subscriber ID. */
    private final int subscriptionIndex;

    /**
     * Constructs a new usage history request for a given time range and subscription.
     *
     * @param startTime         Start time in milliseconds since epoch.
     * @param endTime           End time in milliseconds since epoch.
     * @param subscriptionIndex SIM subscription index (used to identify subscriber).
     */
    public UsageHistory(long startTime, long endTime, int subscriptionIndex) {
        // Only the start passes through clampStart; endTime is used exactly as given.
        this.startTime = TrafficDataSource.clampStart(startTime);
        this.endTime = endTime;
        this.subscriptionIndex = subscriptionIndex;
    }

    /**
     * Merges two usage maps (subscriber-based and device-based) into a single
     * day-wise breakdown as {@link TrafficPeriod}s.
     *
     * @param subscriberBuckets Map of daily usage for the subscriber.
     * @param deviceBuckets     Map of daily usage across the device.
     * @return A {@link TreeMap} of daily {@link TrafficPeriod}s keyed by start time.
     */
    static TreeMap mergeUsage(Map subscriberBuckets, Map deviceBuckets) {
        TreeMap result = new TreeMap();

        // The union of both key sets gives every day that appears in either source an entry. Days
        // present in neither source are added later by fillMissingDays.
        HashSet days = new HashSet();
        days.addAll(subscriberBuckets.keySet());
        days.addAll(deviceBuckets.keySet());

        // The cast is unchecked; a key that is not a Long throws ClassCastException here.
        for (Long dayStart : (HashSet<Long>) days) {
            TrafficPeriod period = new TrafficPeriod(dayStart, DateUtils.endOfDay(dayStart));

            // Add subscriber-specific data to mobile and total
            if (subscriberBuckets.containsKey(dayStart)) {
                UsageAggregator.UsageAggregate b = (UsageAggregator.UsageAggregate) subscriberBuckets.get(dayStart);
                period.getMobile().rxBytes += b.nonRoamingRx;
                period.getMobile().txBytes += b.nonRoamingTx;
                period.getMobile().rxBytes += b.roamingRx;
                period.getMobile().txBytes += b.roamingTx;
                period.getTotal().rxBytes += b.nonRoamingRx;
                period.getTotal().txBytes += b.nonRoamingTx;
                period.getTotal().rxBytes += b.roamingRx;
                period.getTotal().txBytes += b.roamingTx;
            }

            // Add device-wide data to the packet counters of mobile and total
            if (deviceBuckets.containsKey(dayStart)) {
                UsageAggregator.UsageAggregate c = (UsageAggregator.UsageAggregate) deviceBuckets.get(dayStart);
                period.getMobile().rxPackets += c.nonRoamingRx;
                period.getMobile().txPackets += c.nonRoamingTx;
                period.getTotal().rxPackets += c.nonRoamingRx;
                period.getTotal().txPackets += c.nonRoamingTx;
            }

            // Keys are day starts in a TreeMap, so values() come out in ascending time order.
            result.put(dayStart, period);
        }

        return result;
    }

    /**
     * Fills in any missing days between startTime and endTime with zero-value {@link TrafficPeriod}s.
     *
     * @param usageMap  Partial usage map.
     * @param fromTime  Start of the range.
     * @param toTime    End of the range.
     * @return          Complete map of days with usage or zero-value {@link TrafficPeriod}s.
     */
    static TreeMap fillMissingDays(TreeMap usageMap, long fromTime, long toTime) {
        // Day boundaries are local midnights in the default time zone. A bucket key that is not a
        // local midnight is not matched and ends up beside a zero entry for the same day.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(fromTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // toTime is exclusive and the first day is the one containing fromTime. From 10:00 on day
        // 1 to 00:00 on day 4 yields days 1, 2 and 3.
        while (cal.getTimeInMillis() < toTime) {
            if (!usageMap.containsKey(cal.getTimeInMillis())) {
                TrafficPeriod emptyPeriod = new TrafficPeriod(cal.getTimeInMillis(), DateUtils.endOfDay(cal.getTimeInMillis()));
                usageMap.put(cal.getTimeInMillis(), emptyPeriod);
            }
            // Adding a calendar day keeps the key at local midnight across 23- and 25-hour days,
            // which a fixed 86,400,000 ms step would not.
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }

        // The map is filled in place; the returned map is the same object that was passed in.
        return usageMap;
    }

    /**
     * Returns a day-by-day usage report for the defined time window and subscriber.
     * <p>
     * Combines subscriber-specific and device-wide usage, merges them, and fills gaps.
     *
     * @return List of {@link TrafficPeriod}s representing aggregated usage.
     */
    public List getDailyUsage() {
        // Get subscriber ID for the subscription index
        String subscriberId = ServiceRegistry.getSignalStrengthProvider()
                .getCallStateProviderOf(subscriptionIndex)
                .getImei();

        NetworkUsageReader reader = new NetworkUsageReader();

        // Read and aggregate both types of usage data
        Map subscriberUsage = UsageAggregator.aggregateByStartTime(
                reader.readBucketsForSubscriber(startTime, endTime, subscriberId));

        Map deviceUsage = UsageAggregator.aggregateByStartTime(
                reader.getDeviceBuckets(startTime, endTime));

        // Combine and fill gaps
        TreeMap merged = mergeUsage(subscriberUsage, deviceUsage);
        // The return value is not needed because merged is filled in place.
        fillMissingDays(merged, startTime, endTime);

        return new ArrayList<>(merged.values());
    }
}
