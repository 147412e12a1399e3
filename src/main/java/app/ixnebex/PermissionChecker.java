package app.ixnebex;

import java.util.List;

/**
 * Answers which permissions and special accesses the app holds or declares in its manifest, and
 * writes them into report strings.
 */
public interface PermissionChecker {
	boolean hasLocationPermission();

	boolean hasCoarseLocation();

	boolean hasUsageStatsAccess();

	boolean checkCellularMatch(boolean signalUnknown);

	boolean hasUsageStatsPermission();

	void appendPermissionInfo(StringBuilder builder);

	boolean hasFineLocation();

	void enableDefaultWifiFlag();

	boolean queryUsageStatsAppOp();

	boolean hasNetworkUsageHistory();

	List getMissingPermissions();

	boolean hasBluetoothPermission();

	boolean hasWifiStatePermission();

	boolean hasRequiredPermissions();

	boolean hasLocationWithoutBackground();

	void logManifestCheck();

	boolean hasAllManifestPermissions();

	boolean hasNetworkUsageAccess();

	boolean hasBasicPhoneState();

	boolean hasPhoneState();

	boolean hasCallLog();

	// The monitors ask under these names: phone state before the call, display and channel
	// listeners, location before the cell listeners; refresh re-reads every flag.
	default boolean isConnected() {
		return hasPhoneState();
	}

	default boolean isAvailable() {
		return hasLocationPermission();
	}

	default boolean isActive() {
		return hasLocationPermission();
	}

	default void refresh() {
		hasRequiredPermissions();
	}
}
