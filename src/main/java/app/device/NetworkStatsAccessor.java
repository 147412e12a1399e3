package app.device;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.RemoteException;

import platform.bridge.NetworkStatsProvider;

/**
 * Per-uid traffic of a network type over a time range, through the NetworkStatsManager.
 */
public final class NetworkStatsAccessor implements NetworkStatsProvider {
    private final NetworkStatsManager networkStatsManager;

    public NetworkStatsAccessor(Context context) {
        networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
    }

    @Override
    public NetworkStats queryDetailsForDevice(int networkType, String subscriberId, long startTime, long endTime)
            throws RemoteException {
        return networkStatsManager.queryDetails(networkType, subscriberId, startTime, endTime);
    }

    @Override
    public NetworkStats querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime)
            throws RemoteException {
        return networkStatsManager.querySummary(networkType, subscriberId, startTime, endTime);
    }
}
