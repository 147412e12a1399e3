/*
 * Groups usage buckets by the start of the day that contains each bucket's start time, then sums
 * each group's bytes into a UsageAggregate split into roaming and non-roaming by the bucket's
 * roaming value. aggregateByStartTime is the entry point, and UsageAggregate is a mutable
 * accumulator whose add returns itself for chaining.
 */
package traffic;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.time.DateUtils;

import traffic.NetworkUsageReader.UsageBucket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UsageAggregator {

    public static final class UsageAggregate {
        public long nonRoamingRx;
        public long nonRoamingTx;
        public long roamingRx;
        public long roamingTx;

        public UsageAggregate(long nonRoamingRx, long nonRoamingTx, long roamingRx, long roamingTx) {
            this.nonRoamingRx = nonRoamingRx;
            this.nonRoamingTx = nonRoamingTx;
            this.roamingRx = roamingRx;
            this.roamingTx = roamingTx;
        }

        public /* synthetic */ UsageAggregate(long nonRoamingRx, long nonRoamingTx, long roamingRx, long roamingTx, int mask,
                DefaultConstructorMarker marker) {
            // Each set mask bit zeroes one counter: 1 nonRoamingRx, 2 nonRoamingTx, 4 roamingRx, 8
            // roamingTx; mask 15 starts all four at 0.
            this((mask & 1) != 0 ? 0L : nonRoamingRx, (mask & 2) != 0 ? 0L : nonRoamingTx, (mask & 4) != 0 ? 0L : roamingRx, (mask & 8) != 0 ? 0L : roamingTx);
        }

        public final UsageAggregate add(UsageBucket bucket) {
            // Only a roaming value of 2 counts as roaming; everything else, including the 0
            // fallback on older SDK levels and the -1 on uid-merged buckets, goes to non-roaming.
            // Example: rx 100, tx 40 with roaming 2, then rx 10, tx 5 with roaming 0, gives
            // roaming 100/40 and non-roaming 10/5.
            if (bucket.getRoaming() == 2) {
                roamingRx += bucket.getRxBytes();
                roamingTx += bucket.getTxBytes();
            } else {
                nonRoamingRx += bucket.getRxBytes();
                nonRoamingTx += bucket.getTxBytes();
            }
            return this;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UsageAggregate)) return false;
            UsageAggregate that = (UsageAggregate) other;

            if (nonRoamingRx != that.nonRoamingRx) return false;
            if (nonRoamingTx != that.nonRoamingTx) return false;
            if (roamingRx != that.roamingRx) return false;
            return roamingTx == that.roamingTx;
        }

        /**
         * Combines the same four counters that equals compares, with the usual 31 multiplier.
         */
        public int hashCode() {
            int result = Long.hashCode(nonRoamingRx);
            result = 31 * result + Long.hashCode(nonRoamingTx);
            result = 31 * result + Long.hashCode(roamingRx);
            result = 31 * result + Long.hashCode(roamingTx);
            return result;
        }

        public String toString() {
            return "UsageAggregate(nonRoamingRx=" + nonRoamingRx + ", nonRoamingTx=" + nonRoamingTx
                    + ", roamingRx=" + roamingRx + ", roamingTx=" + roamingTx + ")";
        }
    }

    public static final UsageAggregator INSTANCE = new UsageAggregator();

    public static final Map aggregateByStartTime(List usageBuckets) {
        Map aggregateByStart = new LinkedHashMap();

        for (Object key : usageBuckets) {
            // Keys are the day start from DateUtils.startOfDay on each bucket's start time, so end
            // time plays no part; the LinkedHashMap keeps days in first-seen order.
            Long startTime = DateUtils.startOfDay(((UsageBucket) key).getStartTime());

            Object bucketList = aggregateByStart.get(startTime);
            if (bucketList == null) {
                bucketList = new ArrayList();
                aggregateByStart.put(startTime, bucketList);
            }
            ((List) bucketList).add(key);
        }
        // Sized from the number of days so filling it needs no rehash; each day gets a fresh
        // all-zero aggregate.
        Map bucketListMap = new LinkedHashMap(MapsKt.mapCapacity(aggregateByStart.size()));

        for (Map.Entry entry : (Set<Map.Entry>) aggregateByStart.entrySet()) {
            Object k = entry.getKey();
            Iterable bucketsForStart = (Iterable) entry.getValue();

            UsageAggregate usageAggregate = new UsageAggregate(0L, 0L, 0L, 0L, 15, null);
            for (Object usageBucket : bucketsForStart) {
                usageAggregate.add((UsageBucket) usageBucket);
            }
            bucketListMap.put(k, usageAggregate);
        }
        return bucketListMap;
    }

    private UsageAggregator() {
    }
}
