/*
 * Process-wide holder of a Context and the platform providers that ServiceRegistryBuilder creates,
 * reached through static getters on ServiceRegistry or through its Companion accessor.
 * ServiceRegistryBuilder.build(Context) fills a builder and passes it to Companion.build. That
 * method constructs the single instance only when none exists yet, then returns it. Most getters
 * go through requireInstance, so calling them before build throws IllegalStateException.
 * getSdkVersion, isAtLeast and getDeviceId use a separate static DeviceIdentity, created lazily as
 * a DeviceInfo, and work before build. Voice and data TelephonyInfo and the ImsRegistry are
 * resolved per call for a subscription id.
 */
package app.device;

import android.content.Context;

import platform.bridge.AlarmScheduler2;
import platform.bridge.DataCounter;
import platform.bridge.DefaultDisplayProvider;
import platform.bridge.DeviceIdentity;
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

public final class ServiceRegistry {

    /**
     * Kept apart from the instance: getDeviceId and getSdkVersion create a DeviceInfo here on
     * first use unless setTelephonyInfo has already installed another DeviceIdentity.
     */
    private static DeviceIdentity deviceIdentity;
    /**
     * Null until Companion.build or setInstance runs. While it is null, every getter that calls
     * requireInstance throws.
     */
    private static ServiceRegistry instance;
    public static final ServiceRegistryAccess Companion = new ServiceRegistryAccess();
    /** The same accessor object, under the name some callers use. */
    public static final ServiceRegistryAccess companion = Companion;

    /**
     * Each field takes the builder value of its declared type, and the names do not always follow
     * that type. For example, telephonyState holds the WifiInfoProvider and carrierProvider holds
     * the ProcessStats. Read by type.
     */
    private final Context context;
    private final WifiInfoProvider telephonyState;
    private final TelephonyInfo signalStrengthProvider;
    private final NetworkStateProvider networkStateProvider;
    private final SubscriptionProvider radioStateProvider;
    private final DataCounter cellInfoProvider;
    private final NetworkMonitor simInfoProvider;
    private final AlarmScheduler2 callStateProvider;
    private final PowerState dataUsageProvider;
    private final LocationProvider wifiProvider;
    private final UsageStatsProvider subscriptionProvider;
    private final ProcessStats carrierProvider;
    private final DisplayProvider locationProvider;
    private final NetworkStatsProvider cellInfoCache;
    private final SensorProvider simStateProvider;
    private final DefaultDisplayProvider serviceStateProvider;
    private final OpChecker cellIdentityProvider;
    private final JobScheduler2 networkTypeProvider;
    private final StorageProvider dataConnectionProvider;
    private final PackageInfoSource voiceCallProvider;
    private final ImsRegistry signalProvider;
    private final UsageSnapshot appUsageProvider;

    /**
     * Copies the builder's values in a fixed order, context first, and throws
     * IllegalStateException at the first null. Because the exception aborts construction,
     * Companion.build never stores a partly filled registry. All fields are final and non-null
     * once this returns.
     */
    private ServiceRegistry(ServiceRegistryBuilder serviceRegistryBuilder) {
        Context context = serviceRegistryBuilder.getContext();
        if (context == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.context = context;
        WifiInfoProvider wifiInfoProvider = serviceRegistryBuilder.getWifiInfoProvider();
        if (wifiInfoProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.telephonyState = wifiInfoProvider;
        TelephonyInfo telephonyInfo = serviceRegistryBuilder.getTelephonyInfo();
        if (telephonyInfo == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.signalStrengthProvider = telephonyInfo;
        NetworkStateProvider networkStateProvider = serviceRegistryBuilder.getNetworkStateProvider();
        if (networkStateProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.networkStateProvider = networkStateProvider;
        SubscriptionProvider subscriptionProvider = serviceRegistryBuilder.getSubscriptionProvider();
        if (subscriptionProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.radioStateProvider = subscriptionProvider;
        DataCounter dataCounter = serviceRegistryBuilder.getDataCounter();
        if (dataCounter == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.cellInfoProvider = dataCounter;
        NetworkMonitor networkMonitor = serviceRegistryBuilder.getNetworkMonitor();
        if (networkMonitor == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.simInfoProvider = networkMonitor;
        AlarmScheduler2 alarmScheduler = serviceRegistryBuilder.getAlarmScheduler();
        if (alarmScheduler == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.callStateProvider = alarmScheduler;
        PowerState powerState = serviceRegistryBuilder.getPowerState();
        if (powerState == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.dataUsageProvider = powerState;
        LocationProvider locationProvider = serviceRegistryBuilder.getLocationProvider();
        if (locationProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.wifiProvider = locationProvider;
        UsageStatsProvider usageStatsProvider = serviceRegistryBuilder.getUsageStatsProvider();
        if (usageStatsProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.subscriptionProvider = usageStatsProvider;
        ProcessStats processStats = serviceRegistryBuilder.getProcessStats();
        if (processStats == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.carrierProvider = processStats;
        DisplayProvider displayProvider = serviceRegistryBuilder.getDisplayProvider();
        if (displayProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.locationProvider = displayProvider;
        NetworkStatsProvider networkStatsProvider = serviceRegistryBuilder.getNetworkStatsProvider();
        if (networkStatsProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.cellInfoCache = networkStatsProvider;
        SensorProvider sensorProvider = serviceRegistryBuilder.getSensorProvider();
        if (sensorProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.simStateProvider = sensorProvider;
        DefaultDisplayProvider defaultDisplayProvider = serviceRegistryBuilder.getDefaultDisplayProvider();
        if (defaultDisplayProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.serviceStateProvider = defaultDisplayProvider;
        OpChecker opChecker = serviceRegistryBuilder.getOpChecker();
        if (opChecker == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.cellIdentityProvider = opChecker;
        JobScheduler2 jobScheduler = serviceRegistryBuilder.getJobScheduler();
        if (jobScheduler == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.networkTypeProvider = jobScheduler;
        StorageProvider storageProvider = serviceRegistryBuilder.getStorageProvider();
        if (storageProvider == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.dataConnectionProvider = storageProvider;
        PackageInfoSource packageInfoSource = serviceRegistryBuilder.getPackageInfoSource();
        if (packageInfoSource == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.voiceCallProvider = packageInfoSource;
        ImsRegistry imsRegistry = serviceRegistryBuilder.getImsRegistry();
        if (imsRegistry == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.signalProvider = imsRegistry;
        UsageSnapshot usageSnapshot = serviceRegistryBuilder.getUsageSnapshot();
        if (usageSnapshot == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.appUsageProvider = usageSnapshot;
    }

    /**
     * These static readers give ServiceRegistryAccess the private fields. Each returns one field
     * of the registry passed in, as is.
     */
    public static final /* synthetic */ PackageInfoSource access$getVoiceCallProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.voiceCallProvider;
    }

    public static final /* synthetic */ PowerState access$getDataUsageProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.dataUsageProvider;
    }

    public static final /* synthetic */ SensorProvider access$getSimStateProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.simStateProvider;
    }

    /**
     * Returns the StorageProvider kept in dataConnectionProvider, not serviceStateProvider.
     */
    public static final /* synthetic */ StorageProvider access$getServiceStateProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.dataConnectionProvider;
    }

    public static final /* synthetic */ SubscriptionProvider access$getRadioStateProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.radioStateProvider;
    }

    public static final /* synthetic */ TelephonyInfo access$getSignalStrengthProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.signalStrengthProvider;
    }

    public static final /* synthetic */ UsageStatsProvider access$getSubscriptionProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.subscriptionProvider;
    }

    public static final /* synthetic */ WifiInfoProvider access$getTelephonyStateOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.telephonyState;
    }

    /**
     * Returns the ProcessStats kept in carrierProvider; locationProvider is read by
     * access$getCellInfoCacheOf.
     */
    public static final /* synthetic */ ProcessStats access$getLocationProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.carrierProvider;
    }

    public static final /* synthetic */ Context access$getContextOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.context;
    }

    /**
     * Returns the UsageSnapshot kept in appUsageProvider; the ImsRegistry comes from
     * access$getSignalOf.
     */
    public static final /* synthetic */ UsageSnapshot access$getSignalProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.appUsageProvider;
    }

    public static final /* synthetic */ NetworkMonitor access$getSimInfoProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.simInfoProvider;
    }

    public static final /* synthetic */ DataCounter access$getCellInfoProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.cellInfoProvider;
    }

    /**
     * Returns the DisplayProvider, which is stored in the field named locationProvider.
     */
    public static final /* synthetic */ DisplayProvider access$getCellInfoCacheOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.locationProvider;
    }

    public static final /* synthetic */ AlarmScheduler2 access$getCallStateProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.callStateProvider;
    }

    public static final /* synthetic */ JobScheduler2 access$getNetworkTypeProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.networkTypeProvider;
    }

    public static final /* synthetic */ OpChecker access$getOpChecker(ServiceRegistry serviceRegistry) {
        return serviceRegistry.cellIdentityProvider;
    }

    public static final /* synthetic */ ImsRegistry access$getSignalOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.signalProvider;
    }

    /**
     * Returns the NetworkStatsProvider stored in cellInfoCache.
     */
    public static final /* synthetic */ NetworkStatsProvider access$getCarrierProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.cellInfoCache;
    }

    public static final /* synthetic */ LocationProvider access$getWifiProviderOf(ServiceRegistry serviceRegistry) {
        return serviceRegistry.wifiProvider;
    }

    /**
     * Takes no registry: it returns the static deviceIdentity, which is null until getDeviceId,
     * getSdkVersion or setTelephonyInfo sets it.
     */
    public static final /* synthetic */ DeviceIdentity access$getTelephonyInfo() {
        return deviceIdentity;
    }

    /**
     * Returns the DefaultDisplayProvider stored in serviceStateProvider.
     */
    public static final /* synthetic */ DefaultDisplayProvider access$getDefaultDisplayProvider(ServiceRegistry serviceRegistry) {
        return serviceRegistry.serviceStateProvider;
    }

    /**
     * Unlike the Companion getters, this returns null instead of throwing when no registry has
     * been built.
     */
    public static final ServiceRegistry getInstance() {
        return instance;
    }

    /**
     * Needs no built registry, because the SDK level comes from the static DeviceIdentity. For
     * example, on SDK 30 isAtLeast(30) is true and isAtLeast(31) is false.
     */
    public static final boolean isAtLeast(int i) {
        return Companion.isAtLeast(i);
    }

    public static final PackageInfoSource getPackageInfoSource() {
        return Companion.getPackageInfoSource();
    }

    public static final PowerState getPowerState() {
        return Companion.getPowerState();
    }

    public static final int getSdkVersion() {
        return Companion.getSdkVersion();
    }

    public static final SensorProvider getSensorProvider() {
        return Companion.getSensorProvider();
    }

    public static final StorageProvider getStorageProvider() {
        return Companion.getStorageProvider();
    }

    public static final SubscriptionProvider getSubscriptionProvider() {
        return Companion.getSubscriptionProvider();
    }

    public static final TelephonyInfo getTelephonyInfo() {
        return Companion.getTelephonyInfo();
    }

    /**
     * Scoped to the subscription chosen for DATA; see telephonyInfoFor for the SDK 22 cut-off.
     */
    public static final TelephonyInfo getDataTelephonyInfo() {
        return Companion.getDataTelephonyInfo();
    }

    // Callers name several providers after the registry's fields; each hands on to the accessor of its type.
    public static final TelephonyInfo getSignalStrengthProvider() {
        return Companion.getTelephonyInfo();
    }

    /**
     * Gives the voice-subscription TelephonyInfo, not the DataCounter kept in cellInfoProvider;
     * getDataProvider and getDataCounter return that.
     */
    public static final TelephonyInfo getCellInfoProvider() {
        return Companion.getVoiceTelephonyInfo();
    }

    public static final PackageInfoSource getVoiceCallProvider() {
        return Companion.getPackageInfoSource();
    }

    public static final PowerState getDataUsageProvider() {
        return Companion.getPowerState();
    }

    public static final SubscriptionProvider getRadioStateProvider() {
        return Companion.getSubscriptionProvider();
    }

    public static final DataCounter getDataProvider() {
        return Companion.getDataCounter();
    }

    public static final WifiInfoProvider getTelephonyState() {
        return Companion.getWifiInfoProvider();
    }

    /**
     * Returns the AlarmScheduler2; the LocationProvider comes from getLocationProvider.
     */
    public static final AlarmScheduler2 getWifiProvider() {
        return Companion.getAlarmScheduler();
    }

    public static final TelephonyInfo getVoiceTelephonyInfo() {
        return Companion.getVoiceTelephonyInfo();
    }

    public static final UsageStatsProvider getUsageStatsProvider() {
        return Companion.getUsageStatsProvider();
    }

    public static final WifiInfoProvider getWifiInfoProvider() {
        return Companion.getWifiInfoProvider();
    }

    public static final ProcessStats getProcessStats() {
        return Companion.getProcessStats();
    }

    public static final AlarmScheduler2 getAlarmScheduler() {
        return Companion.getAlarmScheduler();
    }

    public static final OpChecker getOpChecker() {
        return Companion.getOpChecker();
    }

    public static final DataCounter getDataCounter() {
        return Companion.getDataCounter();
    }

    public static final UsageSnapshot getUsageSnapshot() {
        return Companion.getUsageSnapshot();
    }

    public static final NetworkMonitor getNetworkMonitor() {
        return Companion.getNetworkMonitor();
    }

    public static final DisplayProvider getDisplayProvider() {
        return Companion.getDisplayProvider();
    }

    public static final JobScheduler2 getJobScheduler() {
        return Companion.getJobScheduler();
    }

    public static final LocationProvider getLocationProvider() {
        return Companion.getLocationProvider();
    }

    public static final NetworkStatsProvider getNetworkStatsProvider() {
        return Companion.getNetworkStatsProvider();
    }

    /**
     * Replaces the instance without the existence check that build makes. Passing null makes the
     * getters throw until a later build constructs a new registry.
     */
    public static final void setInstance(ServiceRegistry serviceRegistry) {
        instance = serviceRegistry;
    }

    /**
     * The identity set here drives getSdkVersion, isAtLeast and getDeviceId. Passing null makes
     * the next of those calls create a fresh DeviceInfo.
     */
    public static final void setTelephonyInfo(DeviceIdentity identity) {
        deviceIdentity = identity;
    }

    /**
     * Selects which value subscriptionIdFor hands to the subscription-scoped lookups.
     */
    private enum ConnectionKind {
        NONE,
        VOICE,
        DATA
    }

    public static final class ServiceRegistryAccess {

        private ServiceRegistryAccess() {
        }

        /**
         * VOICE yields the provider's getDefaultSubscriptionId, DATA yields its
         * getActiveSubscriptionCount, and NONE reaches the default branch and yields -1. The two
         * provider branches need a built registry.
         */
        private final int subscriptionIdFor(ConnectionKind kind) {
            switch (kind) {
                case VOICE:
                    return getSubscriptionProvider().getDefaultSubscriptionId();
                case DATA:
                    return getSubscriptionProvider().getActiveSubscriptionCount();
                default:
                    return -1;
            }
        }

        /**
         * Below SDK 22 the unscoped TelephonyInfo is returned and no subscription lookup happens,
         * so on SDK 21 the voice and data getters both return the same object that
         * getTelephonyInfo does. From SDK 22, which added Android's subscription APIs,
         * forSubscription is called again on every request.
         */
        private final TelephonyInfo telephonyInfoFor(ConnectionKind kind) {
            if (getSdkVersion() < 22) {
                return access$getSignalStrengthProviderOf(requireInstance());
            }
            return access$getSignalStrengthProviderOf(requireInstance()).forSubscription(subscriptionIdFor(kind));
        }

        /**
         * Has no SDK check, unlike telephonyInfoFor. It calls createForSubscription on the stored
         * ImsRegistry with the registry's Context and the chosen id each time.
         */
        private final ImsRegistry imsRegistryFor(ConnectionKind kind) {
            return access$getSignalOf(requireInstance()).createForSubscription(access$getContextOf(requireInstance()), subscriptionIdFor(kind));
        }

        /**
         * Throws IllegalStateException if build has not run or setInstance(null) cleared the
         * registry.
         */
        private final ServiceRegistry requireInstance() {
            ServiceRegistry instance = ServiceRegistry.getInstance();
            if (instance == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            return instance;
        }

        public final TelephonyInfo getVoiceTelephonyInfo() {
            return telephonyInfoFor(ConnectionKind.VOICE);
        }

        public final UsageStatsProvider getUsageStatsProvider() {
            return access$getSubscriptionProviderOf(requireInstance());
        }

        public final WifiInfoProvider getWifiInfoProvider() {
            return access$getTelephonyStateOf(requireInstance());
        }

        public final DefaultDisplayProvider getDefaultDisplayProvider() {
            return access$getDefaultDisplayProvider(requireInstance());
        }

        /**
         * Only the first call constructs a registry; any later builder is ignored. For example,
         * building with ctx1 and then with ctx2 returns the registry holding ctx1 both times.
         */
        public final ServiceRegistry build(ServiceRegistryBuilder serviceRegistryBuilder) {
            if (ServiceRegistry.getInstance() == null) {
                ServiceRegistry.setInstance(new ServiceRegistry(serviceRegistryBuilder));
            }
            ServiceRegistry instance = ServiceRegistry.getInstance();
            if (instance == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            return instance;
        }

        public final ProcessStats getProcessStats() {
            return access$getLocationProviderOf(requireInstance());
        }

        /**
         * Compares against getSdkVersion, so it reflects any DeviceIdentity installed through
         * setTelephonyInfo.
         */
        public final boolean isAtLeast(int i) {
            return getSdkVersion() >= i;
        }

        public final AlarmScheduler2 getAlarmScheduler() {
            return access$getCallStateProviderOf(requireInstance());
        }

        public final OpChecker getOpChecker() {
            return access$getOpChecker(requireInstance());
        }

        public final DataCounter getDataCounter() {
            return access$getCellInfoProviderOf(requireInstance());
        }

        public final UsageSnapshot getUsageSnapshot() {
            return access$getSignalProviderOf(requireInstance());
        }

        public final NetworkMonitor getNetworkMonitor() {
            return access$getSimInfoProviderOf(requireInstance());
        }

        public final DisplayProvider getDisplayProvider() {
            return access$getCellInfoCacheOf(requireInstance());
        }

        /**
         * Uses the VOICE subscription, so it needs a built registry and a working
         * SubscriptionProvider.
         */
        public final ImsRegistry getImsRegistry() {
            return imsRegistryFor(ConnectionKind.VOICE);
        }

        public final JobScheduler2 getJobScheduler() {
            return access$getNetworkTypeProviderOf(requireInstance());
        }

        public final LocationProvider getLocationProvider() {
            return access$getWifiProviderOf(requireInstance());
        }

        /**
         * Lazily installs a DeviceInfo if no identity is set, then reads the static field again.
         * With DeviceInfo the result is Build.MANUFACTURER.
         */
        public final String getDeviceId() {
            DeviceIdentity identity = ServiceRegistry.access$getTelephonyInfo();
            if (identity == null) {
                identity = new DeviceInfo();
                ServiceRegistry.setTelephonyInfo(identity);
            }
            DeviceIdentity current = ServiceRegistry.access$getTelephonyInfo();
            return current.getDeviceId();
        }

        public final NetworkStatsProvider getNetworkStatsProvider() {
            return access$getCarrierProviderOf(requireInstance());
        }

        public final PackageInfoSource getPackageInfoSource() {
            return access$getVoiceCallProviderOf(requireInstance());
        }

        public final PowerState getPowerState() {
            return access$getDataUsageProviderOf(requireInstance());
        }

        /**
         * Same lazy setup as getDeviceId. DeviceInfo's getPhoneType returns Build.VERSION.SDK_INT,
         * so this is the platform SDK level unless another DeviceIdentity was installed. It works
         * before build.
         */
        public final int getSdkVersion() {
            DeviceIdentity identity = ServiceRegistry.access$getTelephonyInfo();
            if (identity == null) {
                identity = new DeviceInfo();
                ServiceRegistry.setTelephonyInfo(identity);
            }
            DeviceIdentity current = ServiceRegistry.access$getTelephonyInfo();
            return current.getPhoneType();
        }

        public final SensorProvider getSensorProvider() {
            return access$getSimStateProviderOf(requireInstance());
        }

        public final StorageProvider getStorageProvider() {
            return access$getServiceStateProviderOf(requireInstance());
        }

        public final SubscriptionProvider getSubscriptionProvider() {
            return access$getRadioStateProviderOf(requireInstance());
        }

        /**
         * Alias of getSdkVersion; it returns the SDK level, not any telephony state.
         */
        public final int getServiceState() {
            return getSdkVersion();
        }

        public final int sdkVersion() {
            return getSdkVersion();
        }

        /**
         * Alias of getTelephonyInfo, returning the unscoped object.
         */
        public final TelephonyInfo getSubscriptionState() {
            return getTelephonyInfo();
        }

        /**
         * The stored TelephonyInfo as is, without subscription scoping or an SDK check.
         */
        public final TelephonyInfo getTelephonyInfo() {
            return access$getSignalStrengthProviderOf(requireInstance());
        }

        public final TelephonyInfo getDataTelephonyInfo() {
            return telephonyInfoFor(ConnectionKind.DATA);
        }
    }
}
