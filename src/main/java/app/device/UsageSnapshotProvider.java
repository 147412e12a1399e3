package app.device;

import android.net.TrafficStats;
import android.os.SystemClock;

import java.util.Date;

import platform.bridge.UsageSnapshot;

/**
 * The device's traffic counters as read now, with the clocks they are read on.
 */
public final class UsageSnapshotProvider implements UsageSnapshot {
    @Override
    public long getRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    @Override
    public long getMobileBytes() {
        return TrafficStats.getMobileRxBytes();
    }

    @Override
    public long getTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }

    @Override
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Date getCollectedAt() {
        return new Date();
    }
}
