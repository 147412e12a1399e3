package traffic;

import app.device.ServiceRegistry;
import app.monitor.Monitor;

public final class UsageTrackerFactory {
    public static final UsageTrackerFactory INSTANCE = new UsageTrackerFactory();

    private UsageTrackerFactory() {
    }

    /**
     * Each call returns a new instance. SDK 24 and above get UsageTrackerImpl backed by the stats
     * database; older versions get TrafficManager directly.
     */
    public static final UsageTracker create() {
        ServiceRegistry.ServiceRegistryAccess companion = ServiceRegistry.Companion;
        if (companion.getSdkVersion() >= 24) {
            return new UsageTrackerImpl(Monitor.getStatsDatabase());
        }
        return new TrafficManager();
    }
}
