package speedtest;

import app.device4.NetworkUtils;
import app.monitor.Monitor;
import app.speedtest.AvailabilityResult;
import speedtest.config.ServerEntry;

import kotlin.jvm.internal.Intrinsics;

public final class StoreAvailabilityChecker {
	public static final StoreAvailabilityChecker INSTANCE = new StoreAvailabilityChecker();
	
	private StoreAvailabilityChecker() {
	}

	/**
	 * Order decides the answer when several checks fail. With no base URL, SERVER_NOT_AVAILABLE is
	 * returned even if Wi-Fi is also disallowed.
	 */
	public static final AvailabilityResult.AvailabilityStatus checkAvailability(ServerEntry defaultTarget, SpeedTestConfig stConfiguration) {
		Intrinsics.checkNotNullParameter(defaultTarget, "defaultTarget");
		Intrinsics.checkNotNullParameter(stConfiguration, "stConfiguration");
		if (INSTANCE.isServerUnavailable(defaultTarget))
			return AvailabilityResult.AvailabilityStatus.SERVER_NOT_AVAILABLE;
		if (INSTANCE.isBlockedOnWifi(stConfiguration))
			return AvailabilityResult.AvailabilityStatus.CANNOT_RUN_IN_WIFI;
		if (INSTANCE.isBlockedOnMobile(stConfiguration))
			return AvailabilityResult.AvailabilityStatus.CANNOT_RUN_IN_MOBILE;
		if (INSTANCE.isRoamingBlocked(stConfiguration))
			return AvailabilityResult.AvailabilityStatus.IN_ROAMING;
		if (INSTANCE.isBlockedNetworkClass(stConfiguration))
			return AvailabilityResult.AvailabilityStatus.CANNOT_RUN_ON_MOBILE_NETWORK_CLASS;
		if (INSTANCE.lacksPermissions(stConfiguration))
			return AvailabilityResult.AvailabilityStatus.MISSING_PERMISSIONS;
		if (INSTANCE.isBlockedNetworkType(stConfiguration))
			return AvailabilityResult.AvailabilityStatus.CANNOT_RUN_ON_MOBILE_NETWORK_TYPE;
		return AvailabilityResult.AvailabilityStatus.NONE;
	}

	private final boolean isBlockedNetworkClass(SpeedTestConfig stConfiguration) {
		return stConfiguration.getExcludedClasses().contains(NetworkUtils.getNetworkTechnology().getClassName());
	}

	private final boolean isServerUnavailable(ServerEntry defaultTarget) {
		return !defaultTarget.hasBaseUrl();
	}

	private final boolean isBlockedNetworkType(SpeedTestConfig stConfiguration) {
		return stConfiguration.getExcludedSubtypes().contains(NetworkUtils.getNetworkTechnology().getSubtypeName());
	}

	/**
	 * True only when the device is strictly connected, the default SIM is enabled and the config
	 * disallows roaming.
	 */
	private final boolean isRoamingBlocked(SpeedTestConfig stConfiguration) {
		return !(NetworkUtils.isNetworkConnectedStrict() && NetworkUtils.isDefaultSimEnabled()) ? false : !stConfiguration.isRunRoaming();
	}

	/**
	 * Blocks only while strictly connected and isRunMobile is false.
	 */
	private final boolean isBlockedOnMobile(SpeedTestConfig stConfiguration) {
		return !(NetworkUtils.isNetworkConnectedStrict()) ? false : !stConfiguration.isRunMobile();
	}

	/**
	 * Blocks only while on Wi-Fi and isRunWifi is false. Because it runs before the mobile check,
	 * Wi-Fi wins if both apply.
	 */
	private final boolean isBlockedOnWifi(SpeedTestConfig stConfiguration) {
		return !(NetworkUtils.isWifiConnected()) ? false : !stConfiguration.isRunWifi();
	}

	/**
	 * The background-location requirement flag decides only when the monitored network state is
	 * unavailable; otherwise this returns false.
	 */
	private final boolean lacksPermissions(SpeedTestConfig stConfiguration) {
		return !(Monitor.getNetworkState().isAvailable()) ? stConfiguration.isBgLocationPermRequired() : false;
	}
}
