/*
 * Answers per-UID received and sent byte counts. On newer platforms it serves them from two static
 * caches holding today's totals. These are built from device summary queries on the platform
 * network statistics service and rebuilt at most once every two seconds. Otherwise it reads the
 * TrafficStats counters. Readers never wait for a rebuild, because the lock is only tried and the
 * caches are swapped in whole through volatile fields.
 */
package app.monitor;

import android.app.usage.NetworkStats;
import android.net.TrafficStats;
import android.util.SparseArray;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.time.DateUtils;
import platform.bridge.NetworkStatsProvider;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class TrafficStatsCache {
   /**
    * Held only by refreshIfStale and taken with tryLock, so contended callers read the current
    * caches instead of blocking.
    */
   private static final Lock refreshLock = new ReentrantLock();
   private static volatile SparseArray rxCache = new SparseArray();
   private static volatile SparseArray txCache = new SparseArray();
   /**
    * Read and written only under refreshLock. Because it starts at 0, the first read with any
    * current time past two seconds triggers a rebuild.
    */
   private static long lastUpdateMillis = 0L;

   private static void accumulateBuckets(NetworkStats stats) {
      accumulateBuckets(stats, rxCache, txCache);
   }

   /**
    * Reuses one Bucket for every read and files each bucket under the absolute UID value; a bucket
    * that getNextBucket reports as unread is skipped.
    */
   private static void accumulateBuckets(NetworkStats stats, SparseArray rxCache, SparseArray txCache) {
      NetworkStats.Bucket bucket = new NetworkStats.Bucket();

      while(stats != null && stats.hasNextBucket()) {
         boolean hasBucket = stats.getNextBucket(bucket);
         int uid = Math.abs(bucket.getUid());
         if(hasBucket) {
            accumulateBytes(rxCache, uid, bucket.getRxBytes());
            accumulateBytes(txCache, uid, bucket.getTxBytes());
         }
      }

   }

   /**
    * Example: UID 10050 gets 500 bytes from the first query and 300 from the second, so the first
    * call appends 500 and the second stores 800.
    */
   private static void accumulateBytes(SparseArray cache, int uid, long bytes) {
      if(cache.indexOfKey(uid) < 0) {
         cache.append(uid, bytes);
      } else {
         cache.put(uid, (Long)cache.get(uid, Long.valueOf(0L)) + bytes);
      }
   }

   /**
    * Math.abs makes a clock moved back by more than two seconds count as stale too. With
    * last=10000, now=11500 gives 1500 and no rebuild, while now=12500 gives 2500 and a rebuild.
    * The timestamp is set before the rebuild, so a failing rebuild is retried no sooner than two
    * seconds later.
    */
   private static void refreshIfStale(long now) {
      if(refreshLock.tryLock()) {
         try {
            long elapsed = Math.abs(now - lastUpdateMillis);
            if(elapsed > 2000L) {
               lastUpdateMillis = now;
               refreshStats();
            }
         } finally {
            refreshLock.unlock();
         }
      }

   }

   /**
    * Leaves the caches untouched below SDK 23 or without usage access. Both queries span the
    * current day from startOfDay to endOfDay and add into the same arrays, so a UID seen in both
    * gets the sum.
    */
   private static void refreshStats() {
      if(ServiceRegistry.getSdkVersion() >= 23 && Monitor.getNetworkState().hasNetworkUsageAccess()) {
         long now = StorageUtils.getCurrentTime();
         long end = DateUtils.endOfDay(now);
         long start = DateUtils.startOfDay(now);
         String subscriberId = ServiceRegistry.getSignalStrengthProvider().getImei();

         // Fresh arrays are filled first and published only once the queries end.
         SparseArray rx = new SparseArray();
         SparseArray tx = new SparseArray();
         try {
            NetworkStatsProvider provider = ServiceRegistry.getNetworkStatsProvider();
            NetworkStats stats = provider.querySummaryForDevice(0, subscriberId, start, end);
            if(stats != null) {
               accumulateBuckets(stats, rx, tx);
               stats.close();
            }

            stats = provider.querySummaryForDevice(1, "", start, end);
            if(stats != null) {
               accumulateBuckets(stats, rx, tx);
               stats.close();
            }
         } catch (Exception e) {
            Monitor.logError(e);
         } finally {
            // Runs even after an exception, so a failed query publishes whatever was gathered so
            // far, possibly empty arrays.
            rxCache = rx;
            txCache = tx;
         }
      }
   }

   public static Long getRxBytes(int uid) {
      return getRxBytesAt(uid, StorageUtils.getCurrentTime());
   }

   public static Long getRxBytesAt(int uid, long time) {
      return getUidBytes(uid, time, true);
   }

   private static Long getUidBytes(int uid, long time, boolean received) {
      // On SDK 24+, or on 23 when usage access is required, reads the daily cache; otherwise reads the platform
      // TrafficStats counters directly.
      if(ServiceRegistry.getSdkVersion() >= 24 || Monitor.getNetworkState().checkCellularMatch(false)) {
         return received?getCachedRxBytes(uid, time):getCachedTxBytes(uid, time);
      } else {
         return Long.valueOf(received?TrafficStats.getUidRxBytes(uid):TrafficStats.getUidTxBytes(uid));
      }
   }

   public static Long getTxBytes(int uid) {
      return getTxBytesAt(uid, StorageUtils.getCurrentTime());
   }

   public static Long getTxBytesAt(int uid, long time) {
      return getUidBytes(uid, time, false);
   }

   private static Long getCachedRxBytes(int uid, long time) {
      refreshIfStale(time);
      // -1 marks a UID with no bucket in today's data, distinct from a real zero.
      return (Long)rxCache.get(uid, Long.valueOf(-1L));
   }

   private static Long getCachedTxBytes(int uid, long time) {
      refreshIfStale(time);
      return (Long)txCache.get(uid, Long.valueOf(-1L));
   }
}
