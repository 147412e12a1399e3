/*
 * Reads per-uid data usage from the platform network statistics through a provider bridge and
 * turns each returned NetworkStats.Bucket into an immutable UsageBucket. Public readers on the
 * outer class pick a mobile or wifi query, hand the resulting NetworkStats to mapBuckets with
 * either the plain or the synthetic mapper, and close the stats once read. The grouped readers
 * then pass that list to aggregateByUid, which folds the buckets of each uid into one. A static
 * permissionDenied flag is shared by every query: after the first SecurityException it is set, and
 * all later queries return null until setPermissionDenied(false) is called, which the readers turn
 * into an empty list.
 */
package traffic;

import android.app.usage.NetworkStats;
import android.os.Build;

import com.ixnebex.util.Logger2;
import com.ixnebex.util.SafeCallsKt;

import app.device.ServiceRegistry;
import app.json.JsonBuilder;
import app.json.JsonSerializable;

import platform.bridge.NetworkStatsProvider;

import app.monitor.Monitor;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class NetworkUsageReader {

    /**
     * Immutable record of one usage slice: uid, time window, byte counts, roaming and state
     * values, and whether it came through the synthetic path; it writes itself to JSON and
     * compares by value.
     */
    public static class UsageBucket implements JsonSerializable {

        /**
         * Builds UsageBucket values from a platform bucket; its no-argument constructor is
         * private, so it is reached through the shared FACTORY instance.
         */
        public static final class UsageBucketFactory {
            public /* synthetic */ UsageBucketFactory(DefaultConstructorMarker marker) {
                this();
            }

            private UsageBucketFactory() {
            }

            /**
             * Copies every field out of the platform bucket before returning; mapBuckets hands in
             * the same Bucket object for each row, so nothing may keep a reference to it after
             * this call.
             */
            public final UsageBucket fromBucket(final NetworkStats.Bucket bucket) {
                long rx = bucket.getRxBytes();
                long tx = bucket.getTxBytes();
                int uid = bucket.getUid();
                long start = bucket.getStartTimeStamp();
                long end = bucket.getEndTimeStamp();

                // roaming and state are read only on SDK 24 and later, else 0
                Integer fallback = 0;
                int roaming = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(
                        this, Build.VERSION_CODES.N, fallback, new Function1<UsageBucketFactory, Integer>() {
                            @Override
                            public Integer invoke(UsageBucketFactory usageBucketFactory) {
                                return bucket.getRoaming();
                            }
                        })).intValue();

                int state = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(
                        this, Build.VERSION_CODES.N, fallback, new Function1<UsageBucketFactory, Integer>() {
                            @Override
                            public Integer invoke(UsageBucketFactory usageBucketFactory) {
                                return bucket.getState();
                            }
                        })).intValue();

                // Mask 128 replaces the synthetic argument with false and keeps the other seven,
                // so buckets from this path are never marked synthetic.
                return new UsageBucket(uid, start, end, rx, tx, roaming, state, false, 128, null);
            }

            /**
             * Reads the same fields in the same way as fromBucket; the only difference is the
             * synthetic mark on the result.
             */
            public final UsageBucket fromSyntheticBucket(final NetworkStats.Bucket bucket) {
                long rx = bucket.getRxBytes();
                long tx = bucket.getTxBytes();
                int uid = bucket.getUid();
                long start = bucket.getStartTimeStamp();
                long end = bucket.getEndTimeStamp();

                // roaming and state are read only on SDK 24 and later, else 0
                Integer fallback = 0;
                int roaming = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(
                        this, Build.VERSION_CODES.N, fallback, new Function1<UsageBucketFactory, Integer>() {
                            @Override
                            public Integer invoke(UsageBucketFactory usageBucketFactory) {
                                return bucket.getRoaming();
                            }
                        })).intValue();

                int state = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(
                        this, Build.VERSION_CODES.N, fallback, new Function1<UsageBucketFactory, Integer>() {
                            @Override
                            public Integer invoke(UsageBucketFactory usageBucketFactory) {
                                return bucket.getState();
                            }
                        })).intValue();

                // Calls the eight-argument constructor directly, so no field is defaulted and
                // synthetic is true.
                return new UsageBucket(uid, start, end, rx, tx, roaming, state, true);
            }
        }

        private final int uid;
        private final long startTime;
        private final long endTime;
        private final long rxBytes;
        private final long txBytes;
        /**
         * Holds whatever the platform bucket reported, 0 when the SDK level is too low or when
         * mask bit 32 is set, or -1 on buckets merged by aggregateByUid.
         */
        private final int roaming;
        private final int state;
        /**
         * Set on buckets built by fromSyntheticBucket, and on merged buckets when any input
         * carried it.
         */
        private final boolean synthetic;

        /**
         * Single shared factory that both mappers call.
         */
        public static final UsageBucketFactory FACTORY = new UsageBucketFactory(null);

        public UsageBucket(int uid,
                           long startTime,
                           long endTime,
                           long rxBytes,
                           long txBytes,
                           int roaming, int state,
                           boolean synthetic) {
            this.uid = uid;
            this.startTime = startTime;
            this.endTime = endTime;
            this.rxBytes = rxBytes;
            this.txBytes = txBytes;
            this.roaming = roaming;
            this.state = state;
            this.synthetic = synthetic;
        }

        /**
         * Each set mask bit swaps one argument for a default before delegating: 1 uid to -1, 2
         * start to -1, 4 end to -1, 8 rx to 0, 16 tx to 0, 32 roaming to 0, 64 state to 0, 128
         * synthetic to false. For example 224 is 32+64+128, so roaming, state and synthetic are
         * defaulted while uid, times and bytes pass through. The marker argument is ignored.
         */
        public /* synthetic */ UsageBucket(
                int uid,
                long startTime,
                long endTime,
                long rxBytes,
                long txBytes,
                int roaming,
                int state,
                boolean synthetic,
                int mask,
                DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? -1 : uid,
                    (mask & 2) != 0 ? -1L : startTime,
                    (mask & 4) != 0 ? -1L : endTime,
                    (mask & 8) != 0 ? 0L : rxBytes,
                    (mask & 16) != 0 ? 0L : txBytes,
                    (mask & 32) != 0 ? 0 : roaming,
                    (mask & 64) != 0 ? 0 : state,
                    (mask & 128) != 0 ? false : synthetic);
        }

        @Override
        public void writeTo(JsonBuilder msg) {
            // Byte counts go out with putLong while the two timestamps go through putLongAsString;
            // uid is not written.
            msg.putLong("rx", rxBytes)
                    .putLong("tx", txBytes)
                    .putLongAsString("startTs", startTime)
                    .putLongAsString("endTs", endTime)
                    .putInt("roaming", roaming)
                    .putInt("state", state)
                    .putBoolean("synthetic", synthetic);
        }

        public final long getEndTime() {
            return endTime;
        }

        public final int getRoaming() {
            return roaming;
        }

        public final long getRxBytes() {
            return rxBytes;
        }

        public final long getStartTime() {
            return startTime;
        }

        /**
         * Compares every field except synthetic, so two buckets differing only in that mark are
         * equal; the exact class check means a DisplayUsageBucket never equals a plain
         * UsageBucket, while two DisplayUsageBuckets are compared without their displayOn flag.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || !Intrinsics.areEqual(getClass(), other.getClass())) return false;
            UsageBucket that = (UsageBucket) other;

            if (rxBytes != that.rxBytes) return false;
            if (txBytes != that.txBytes) return false;
            if (uid != that.uid) return false;
            if (startTime != that.startTime) return false;
            if (endTime != that.endTime) return false;
            if (roaming != that.roaming) return false;
            return state == that.state;
        }

        public final int getState() {
            return state;
        }

        public final long getTxBytes() {
            return txBytes;
        }

        public final int getUid() {
            return uid;
        }

        /**
         * Hashes the same seven fields that equals compares, leaving out synthetic, so equal
         * buckets always share a hash.
         */
        public int hashCode() {
            return Objects.hash(rxBytes, txBytes, uid, startTime, endTime, roaming, state);
        }

        public final boolean isSynthetic() {
            return synthetic;
        }
    }

    /**
     * Bucket variant that adds only a displayOn flag and serializes a smaller JSON object.
     */
    public static final class DisplayUsageBucket extends UsageBucket {
        private final boolean displayOn;

        public DisplayUsageBucket(int uid, long startTime, long endTime, long rxBytes, long txBytes, boolean displayOn) {
            // Mask 224 defaults roaming and state to 0 and synthetic to false, so the 0, 0, false
            // given here are replaced by the same values; uid, times and bytes are kept.
            super(uid, startTime, endTime, rxBytes, txBytes, 0, 0, false, 224, null);
            this.displayOn = displayOn;
        }

        @Override
        public void writeTo(JsonBuilder msg) {
            // Leaves out roaming, state and synthetic and adds displayOn; the getters are needed
            // because the fields are private to UsageBucket.
            msg.putLong("rx", super.getRxBytes())
                    .putLong("tx", super.getTxBytes())
                    .putLongAsString("startTs", super.getStartTime())
                    .putLongAsString("endTs", super.getEndTime())
                    .putBoolean("displayOn", displayOn);
        }
    }

    /**
     * Wraps the provider queries and bucket conversion; the outer class reaches the private query
     * methods through the static forwarders below, each taking the instance as its first argument.
     */
    public static final class NetworkStatsQuery {
        public /* synthetic */ NetworkStatsQuery(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Yields synthetic buckets, or an empty list when the stats are null.
         */
        public static final List convertBuckets(NetworkStatsQuery query, NetworkStats summary) {
            return query.toSyntheticUsageBuckets(summary);
        }

        public static final NetworkStats mobileStats(NetworkStatsQuery query, long startTime,
                                                     long endTime, String subscriberId) {
            return query.queryMobileStats(startTime, endTime, subscriberId);
        }

        public static final NetworkStats mobileStatsLogged(NetworkStatsQuery query, long startTime, long endTime,
                                                           String subscriberId) {
            return query.queryMobileStatsLogged(startTime, endTime, subscriberId);
        }

        public static final NetworkStats wifiStats(NetworkStatsQuery query, long startTime, long endTime) {
            return query.queryWifiStats(startTime, endTime);
        }

        public static final NetworkStats wifiStatsLogged(NetworkStatsQuery query, long startTime, long endTime) {
            return query.queryWifiStatsLogged(startTime, endTime);
        }

        private NetworkStatsQuery() {
        }

        private List toSyntheticUsageBuckets(NetworkStats summary) {
            return mapBuckets(summary, SyntheticUsageBucketMapper.INSTANCE);
        }

        /**
         * Drains the stats cursor in order, mapping each row; a null summary gives an immutable
         * empty list, while a non-null one gives a new ArrayList even with no rows. The summary is
         * not closed here, so the caller must close it.
         */
        private List mapBuckets(NetworkStats summary, Function1 mapper) {
            if (summary == null) {
                return CollectionsKt.emptyList();
            }
            ArrayList buckets = new ArrayList(64);
            // One Bucket is reused for every row and getNextBucket overwrites it, which is why the
            // mapper must copy values out instead of keeping the object.
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (summary.hasNextBucket()) {
                summary.getNextBucket(bucket);
                buckets.add(mapper.invoke(bucket));
            }
            return buckets;
        }

        // the mapper defaults to UsageBucketMapper when bit 2 of the mask is set
        static /* synthetic */ List mapBuckets$default(
                NetworkStatsQuery networkStatsQuery,
                NetworkStats summary,
                Function1 function1, int mask, Object marker) {
            // Every caller in this class passes mask 2 with a null mapper, so they all get plain,
            // non-synthetic buckets.
            return networkStatsQuery.mapBuckets(summary, (mask & 2) != 0 ? UsageBucketMapper.INSTANCE : function1);
        }

        private NetworkStats queryMobileStats(long startTime, long endTime, String subscriberId) {
            // Once any query has hit a SecurityException, this and the other three query methods
            // skip the provider and return null.
            if (NetworkUsageReader.isPermissionDenied()) {
                return null;
            }
            NetworkStatsProvider bridge = ServiceRegistry.companion.getNetworkStatsProvider();
            try {
                return bridge.queryDetailsForDevice(0, subscriberId, startTime, endTime);
            } catch (SecurityException e) {
                // A SecurityException sets the shared flag instead of logging, so the failure
                // persists across calls and reader instances; any other exception is only logged
                // and leaves the flag alone. Both paths fall through to return null.
                NetworkUsageReader.setPermissionDenied(true);
            } catch (Exception exception) {
                Logger2.logError("DataUsageAndroid", exception);
            }
            return null;
        }

        /**
         * Same guard and flag handling as queryMobileStats, but asks for a summary rather than
         * details and also reports other failures to Monitor.
         */
        private NetworkStats queryMobileStatsLogged(long startTime, long endTime, String subscriberId) {
            if (NetworkUsageReader.isPermissionDenied()) {
                return null;
            }
            NetworkStatsProvider bridge = ServiceRegistry.companion.getNetworkStatsProvider();
            try {
                return bridge.querySummaryForDevice(0, subscriberId, startTime, endTime);
            } catch (SecurityException e) {
                NetworkUsageReader.setPermissionDenied(true);
            } catch (Exception exception) {
                Logger2.logError("DataUsageAndroid", exception);
                Monitor.logError(exception);
            }
            return null;
        }

        /**
         * Wifi details query with an empty subscriber id; failures are logged locally only.
         */
        private NetworkStats queryWifiStats(long startTime, long endTime) {
            if (NetworkUsageReader.isPermissionDenied()) {
                return null;
            }
            NetworkStatsProvider bridge = ServiceRegistry.companion.getNetworkStatsProvider();
            try {
                return bridge.queryDetailsForDevice(1, "", startTime, endTime);
            } catch (SecurityException e) {
                NetworkUsageReader.setPermissionDenied(true);
            } catch (Exception exception) {
                Logger2.logError("DataUsageAndroid", exception);
            }
            return null;
        }

        /**
         * Wifi summary query; failures go to both Logger2 and Monitor.
         */
        private NetworkStats queryWifiStatsLogged(long startTime, long endTime) {
            if (NetworkUsageReader.isPermissionDenied()) {
                return null;
            }
            NetworkStatsProvider bridge = ServiceRegistry.companion.getNetworkStatsProvider();
            try {
                return bridge.querySummaryForDevice(1, "", startTime, endTime);
            } catch (SecurityException e) {
                NetworkUsageReader.setPermissionDenied(true);
            } catch (Exception exception) {
                Logger2.logError("DataUsageAndroid", exception);
                Monitor.logError(exception);
            }
            return null;
        }

        // merges the buckets of each uid into one bucket
        public final List aggregateByUid(List buckets) {
            // A LinkedHashMap keeps uids in first-seen order, so the output follows the input.
            // Example: uid 10 (rx 5, tx 1), uid 20 (rx 2, tx 2), uid 10 (rx 3, tx 2, synthetic)
            // gives uid 10 with rx 8, tx 3, synthetic true, then uid 20 with rx 2, tx 2.
            Map bucketsByUid = new LinkedHashMap();

            for (Object obj : buckets) {
                // Each element must be a UsageBucket or the cast throws ClassCastException; an
                // empty input gives an empty result.
                Integer uid = ((UsageBucket) obj).getUid();
                Object uidList = bucketsByUid.get(uid);
                if (uidList == null) {
                    uidList = new ArrayList();
                    bucketsByUid.put(uid, uidList);
                }
                ((List) uidList).add(obj);
            }

            Map nonEmptyByUid = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) bucketsByUid.entrySet()) {
                if (!((Collection) entry.getValue()).isEmpty()) {
                    nonEmptyByUid.put(entry.getKey(), entry.getValue());
                }
            }

            Collection aggregates = new ArrayList(nonEmptyByUid.size());
            for (Map.Entry entry : (Set<Map.Entry>) nonEmptyByUid.entrySet()) {
                List uidBuckets = (List) entry.getValue();
                int uid = ((Number) entry.getKey()).intValue();
                // Every grouped list has at least one bucket, so first() always finds one; the
                // merged window takes start and end from that first bucket only, not the earliest
                // start or latest end of the uid.
                long start = ((UsageBucket) CollectionsKt.first(uidBuckets)).getStartTime();
                long end = ((UsageBucket) CollectionsKt.first(uidBuckets)).getEndTime();

                Iterator tx = uidBuckets.iterator();
                // Sums are plain long additions, so a total beyond Long.MAX_VALUE wraps to a
                // negative value without error.
                long rx = 0;
                while (tx.hasNext()) {
                    rx += ((UsageBucket) tx.next()).getRxBytes();
                }
                tx = uidBuckets.iterator();
                long txSum = 0;
                while (tx.hasNext()) {
                    txSum += ((UsageBucket) tx.next()).getTxBytes();
                }

                Iterator synthetic = uidBuckets.iterator();
                boolean hasSynthetic = false;
                while (synthetic.hasNext()) {
                    boolean tmp = ((UsageBucket) synthetic.next()).isSynthetic();
                    hasSynthetic |= tmp;
                }
                // Roaming and state are set to -1 rather than copied from any input;
                // UsageAggregate.add counts -1 as non-roaming.
                aggregates.add(new UsageBucket(uid, start, end, rx, txSum, -1, -1, hasSynthetic));
            }
            return (List) aggregates;
        }
    }

    /**
     * Process-wide flag shared by every reader instance and query; set by the first
     * SecurityException and cleared only by an explicit setPermissionDenied(false).
     */
    private static boolean permissionDenied;
    public static final NetworkStatsQuery queries = new NetworkStatsQuery(null);

    public static final boolean isPermissionDenied() {
        return permissionDenied;
    }

    public static final void setPermissionDenied(boolean bl) {
        permissionDenied = bl;
    }

    /**
     * Maps wifi detail rows to plain buckets and closes the stats in finally even if mapping
     * throws; a null query result gives an empty list, and query failures are handled inside the
     * query rather than thrown.
     */
    public final List getDeviceBuckets(long startTime, long endTime) {
        NetworkStatsQuery networkStatsQuery = queries;
        NetworkStats wifiSummary = NetworkStatsQuery.wifiStats(networkStatsQuery, startTime, endTime);
        try {
            return NetworkStatsQuery.mapBuckets$default(networkStatsQuery, wifiSummary, null, 2, null);
        } finally {
            if (wifiSummary != null) {
                wifiSummary.close();
            }
        }
    }

    /**
     * Wifi summary rows as synthetic buckets, merged per uid; any read failure yields an empty
     * list, so the merged result is empty too.
     */
    public final List getGroupedUsage(long startTime, long endTime) {
        return queries.aggregateByUid(readBuckets(startTime, endTime));
    }

    public final List getGroupedUsageForSubscriber(long startTime, long endTime, String subscriberId) {
        List buckets = getUsageForSubscriber(startTime, endTime, subscriberId);

        return queries.aggregateByUid(buckets);
    }

    /**
     * Passes the telephony getImei value as the subscriber id of the mobile summary query.
     */
    public final List getUsage(long startTime, long endTime) {
        String subscriberId = ServiceRegistry.companion
                .getTelephonyInfo().getImei();

        return getUsageForSubscriber(startTime, endTime, subscriberId);
    }

    /**
     * Mobile detail rows for the telephony subscriber id, mapped to plain buckets and closed in
     * finally; getUsage instead uses the summary query and synthetic buckets.
     */
    public final List getUsageBuckets(long startTime, long endTime) {
        String subscriberId = ServiceRegistry.companion.getTelephonyInfo().getImei();
        NetworkStatsQuery networkStatsQuery = queries;

        NetworkStats mobileSummary = NetworkStatsQuery.mobileStats(networkStatsQuery, startTime, endTime, subscriberId);
        try {
            return NetworkStatsQuery.mapBuckets$default(networkStatsQuery, mobileSummary, null, 2, null);
        } finally {
            if (mobileSummary != null) {
                mobileSummary.close();
            }
        }
    }

    public final List getUsageForSubscriber(long startTime,
                                            long endTime,
                                            String subscriberId) {
        // Replaced only when conversion succeeds, so a null summary or a read failure returns this
        // empty list.
        List buckets = new ArrayList();

        try {
            NetworkStatsQuery networkStatsQuery = queries;
            NetworkStats summary = NetworkStatsQuery.mobileStatsLogged(networkStatsQuery, startTime, endTime, subscriberId);
            if (summary == null) {
                return buckets;
            }

            // close the stats after reading, keeping a read failure as the primary cause
            Throwable failure = null;
            try {
                buckets = NetworkStatsQuery.convertBuckets(networkStatsQuery, summary);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // If reading succeeded but closing throws, the outer catch logs it and the already
                // converted list is still returned; an Error from reading is not an Exception, so
                // it escapes this method.
                kotlin.jdk7.AutoCloseableKt.closeFinally(summary, failure);
            }
        } catch (Exception e) {
            // Logs and swallows any Exception from reading or closing, so callers get a list in
            // these cases.
            Logger2.logError("DataUsageAndroid", e);
        }
        return buckets;
    }

    /**
     * Wifi summary rows as synthetic buckets, with the same close and failure handling as
     * getUsageForSubscriber.
     */
    public final List readBuckets(long startTime, long endTime) {
        List buckets = new ArrayList();

        try {
            NetworkStatsQuery networkStatsQuery = queries;
            NetworkStats summary = NetworkStatsQuery.wifiStatsLogged(networkStatsQuery, startTime, endTime);
            if (summary == null) {
                return buckets;
            }

            // close the stats after reading, keeping a read failure as the primary cause
            Throwable failure = null;
            try {
                buckets = NetworkStatsQuery.convertBuckets(networkStatsQuery, summary);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(summary, failure);
            }
        } catch (Exception e) {
            Logger2.logError("DataUsageAndroid", e);
        }
        return buckets;
    }

    /**
     * Same as getUsageBuckets but with the caller's subscriber id instead of the telephony value.
     */
    public final List readBucketsForSubscriber(long startTime, long endTime, String s) {
        NetworkStatsQuery networkStatsQuery = queries;
        NetworkStats mobileSummary = NetworkStatsQuery.mobileStats(networkStatsQuery, startTime, endTime, s);
        try {
            return NetworkStatsQuery.mapBuckets$default(networkStatsQuery, mobileSummary, null, 2, null);
        } finally {
            if (mobileSummary != null) {
                mobileSummary.close();
            }
        }
    }

}
