/*
 * Queries device network usage, as detailed buckets or as a summary, for a network type, a
 * subscriber and a time range. Both calls may throw RemoteException.
 */
package platform.bridge;

import android.app.usage.NetworkStats;
import android.os.RemoteException;

public interface NetworkStatsProvider {
    NetworkStats queryDetailsForDevice(int networkType, String subscriberId, long startTime, long endTime) throws RemoteException;
    NetworkStats querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) throws RemoteException;
}
