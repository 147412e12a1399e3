/*
 * Collects the Context and every provider that ServiceRegistry requires, then passes itself to
 * ServiceRegistry.Companion.build. All fields stay null until build(Context) runs. That method
 * creates each provider from the same Context and assigns every field before delegating. So once
 * those constructors succeed with a non-null context, the registry's null checks all pass. The
 * getters exist for the ServiceRegistry constructor, which reads each one once and throws on a
 * null. Because the registry keeps its first instance, calling build again creates fresh providers
 * here but returns the earlier registry.
 */
package app.device;

import android.content.Context;

import platform.bridge.AlarmScheduler2;
import platform.bridge.DataCounter;
import platform.bridge.DefaultDisplayProvider;
import platform.bridge.DisplayProvider;
import platform.bridge.ImsRegistry;
import platform.bridge.JobScheduler2;
import platform.bridge.LocationProvider;
import platform.bridge.NetworkMonitor;
import bridge.NetworkStateProvider;
import platform.bridge.NetworkStatsProvider;
import platform.bridge.OpChecker;
import platform.bridge.PackageInfoSource;
import platform.bridge.PowerState;
import platform.bridge.ProcessStats;
import platform.bridge.SensorProvider;
import platform.bridge.StorageProvider;
import platform.bridge.SubscriptionProvider;
import platform.bridge.TelephonyInfo;
import platform.bridge.UsageSnapshot;
import platform.bridge.UsageStatsProvider;
import platform.bridge.WifiInfoProvider;

public final class ServiceRegistryBuilder {
    public static final Companion Companion = new Companion();
    /**
     * Private and assigned only in build, so before build runs every getter returns null.
     */
    private Context context;
    private WifiInfoProvider wifiInfoProvider;
    private TelephonyInfo telephonyInfo;
    /**
     * Typed by the imported bridge.NetworkStateProvider interface; build fills it with a
     * TelecomAccessor.
     */
    private NetworkStateProvider networkStateProvider;
    private SubscriptionProvider subscriptionProvider;
    private DataCounter dataCounter;
    private NetworkMonitor networkMonitor;
    private AlarmScheduler2 alarmScheduler;
    private PowerState powerState;
    private LocationProvider locationProvider;
    private UsageStatsProvider usageStatsProvider;
    private ProcessStats processStats;
    private DisplayProvider displayProvider;
    private NetworkStatsProvider networkStatsProvider;
    private SensorProvider sensorProvider;
    private DefaultDisplayProvider defaultDisplayProvider;
    private OpChecker opChecker;
    private JobScheduler2 jobScheduler;
    private StorageProvider storageProvider;
    private PackageInfoSource packageInfoSource;
    private ImsRegistry imsRegistry;
    private UsageSnapshot usageSnapshot;

    /**
     * Each getter returns its field untouched; ServiceRegistry's constructor turns a null into
     * IllegalStateException.
     */
    public final ProcessStats getProcessStats() {
        return this.processStats;
    }

    public final DefaultDisplayProvider getDefaultDisplayProvider() {
        return this.defaultDisplayProvider;
    }

    public final Context getContext() {
        return this.context;
    }

    public final UsageSnapshot getUsageSnapshot() {
        return this.usageSnapshot;
    }

    public final AlarmScheduler2 getAlarmScheduler() {
        return this.alarmScheduler;
    }

    public final OpChecker getOpChecker() {
        return this.opChecker;
    }

    public final DataCounter getDataCounter() {
        return this.dataCounter;
    }

    public final NetworkMonitor getNetworkMonitor() {
        return this.networkMonitor;
    }

    public final DisplayProvider getDisplayProvider() {
        return this.displayProvider;
    }

    public final ImsRegistry getImsRegistry() {
        return this.imsRegistry;
    }

    public final JobScheduler2 getJobScheduler() {
        return this.jobScheduler;
    }

    public final LocationProvider getLocationProvider() {
        return this.locationProvider;
    }

    public final NetworkStatsProvider getNetworkStatsProvider() {
        return this.networkStatsProvider;
    }

    public final PackageInfoSource getPackageInfoSource() {
        return this.packageInfoSource;
    }

    public final PowerState getPowerState() {
        return this.powerState;
    }

    public final SensorProvider getSensorProvider() {
        return this.sensorProvider;
    }

    public final StorageProvider getStorageProvider() {
        return this.storageProvider;
    }

    public final SubscriptionProvider getSubscriptionProvider() {
        return this.subscriptionProvider;
    }

    public final NetworkStateProvider getNetworkStateProvider() {
        return this.networkStateProvider;
    }

    public final TelephonyInfo getTelephonyInfo() {
        return this.telephonyInfo;
    }

    public final UsageStatsProvider getUsageStatsProvider() {
        return this.usageStatsProvider;
    }

    public final WifiInfoProvider getWifiInfoProvider() {
        return this.wifiInfoProvider;
    }

    /**
     * Stores the context first, then constructs one provider per field. Each is made from that
     * context except the UsageSnapshotProvider, which takes no arguments.
     */
    public final ServiceRegistry build(Context context) {
        this.context = context;
        this.usageSnapshot = new UsageSnapshotProvider();
        this.wifiInfoProvider = new WifiStateProvider(context);
        this.telephonyInfo = new TelephonyInfoProvider(context);
        this.networkStateProvider = new TelecomAccessor(context);
        this.subscriptionProvider = new SubscriptionAccessor(context);
        this.dataCounter = new AudioProvider(context);
        // Fully qualified because the single-type import of bridge.NetworkStateProvider shadows
        // this same-package class; this instance goes into networkMonitor.
        this.networkMonitor = new app.device.NetworkStateProvider(context);
        this.alarmScheduler = new AlarmSchedulerProvider(context);
        this.powerState = new PowerStateReader(context);
        this.locationProvider = new LocationAccessor(context);
        // Qualified for the same reason: the import of platform.bridge.UsageStatsProvider shadows
        // the app.device class of that name.
        this.usageStatsProvider = new app.device.UsageStatsProvider(context);
        this.processStats = new ActivityManagerProvider(context);
        this.displayProvider = new DisplayProvider2(context);
        this.networkStatsProvider = new NetworkStatsAccessor(context);
        this.sensorProvider = new SensorListenerRegistry(context);
        this.defaultDisplayProvider = new DefaultDisplayAccessor(context);
        this.opChecker = new AppOpsProvider(context);
        this.jobScheduler = new JobSchedulerProvider(context);
        this.storageProvider = new StorageStatsProvider(context);
        this.packageInfoSource = new PackageInfoProvider(context);
        // ServiceRegistry derives scoped registries from this one through createForSubscription
        // when getImsRegistry is called.
        this.imsRegistry = new ImsSettingsAccessor(context, -1);
        // If a registry already exists, it is returned, and the providers just created here are
        // not stored in it.
        return ServiceRegistry.Companion.build(this);
    }

    /**
     * Holds no members; it is reachable only through the static Companion field.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
