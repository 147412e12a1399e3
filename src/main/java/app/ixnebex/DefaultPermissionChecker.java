/*
 * Answers permission questions for the SDK from the Android context and caches the results in
 * boolean fields. The location, phone and call-log checks re-query only while their flag is false,
 * so once granted such a flag stays true for the life of the object. hasRequiredPermissions
 * refreshes the flags through refreshPermissionState, then compares the required list with what
 * the app holds. Manifest declarations come from the package info source, and appendPermissionInfo
 * writes the refreshed state into a braced report string.
 */
package app.ixnebex;

import android.content.Context;

import com.ixnebex.util.IxneBexSdk;

import app.device.ServiceRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.monitor.Monitor;

import app.network.NetworkRecord;
import app.network.NetworkRepository;

import app.packageinfo.AppInfo;

import app.device4.StorageUtils;

import device.telemetry.AppPreferences;

import app.time.DateUtils;

public class DefaultPermissionChecker implements PermissionChecker {

	protected final String productName;
	private final Context context;
	private boolean callLogGranted;
	private boolean phoneStateGranted;
	private boolean basicPhoneStateGranted;
	private boolean wakeLockGranted;
	private boolean wifiStateGranted;
	private boolean backgroundLocationGranted;
	private boolean coarseLocationGranted;
	private boolean fineLocationGranted;
	/**
	 * Set from the manifest declaration of PACKAGE_USAGE_STATS, not from a runtime grant.
	 */
	private boolean usageStatsPermissionGranted;
	private boolean networkUsageGranted;
	/**
	 * Result of the usage-stats app-op query; it keeps its last value when the permission is not
	 * declared.
	 */
	private boolean usageStatsAccessGranted;
	private boolean bluetoothGranted;
	/**
	 * Built once by getRequiredPermissions and reused afterwards.
	 */
	private List manifestPermissions;
	private Boolean cachedRequired;

	/**
	 * Needs both the manifest declaration and an allowed app-op, so it stays false until
	 * refreshPermissionState has run.
	 */
	@Override
	public boolean hasUsageStatsAccess() {
		return this.usageStatsPermissionGranted && this.usageStatsAccessGranted;
	}

	/**
	 * Only API 23 can return true, and a stored preference wins. Otherwise, with signalUnknown
	 * set, network records since DateUtils.startOfDaysAgo(1) are compared with the app version
	 * code. One differing signal stores and returns false. All matching, including an empty list,
	 * stores and returns true. A version code of -1 returns false without storing, and an
	 * exception is logged and returns true without storing.
	 */
	@Override
	public boolean checkCellularMatch(boolean signalUnknown) {
		boolean result;
		if (ServiceRegistry.getSdkVersion() != 23) {
			result = false;
		} else {
			Boolean requiredFlag = AppPreferences.getUsageAccessRequired();
			if (requiredFlag != null) {
				result = requiredFlag;
			} else if (signalUnknown) {
				try {
					List<NetworkRecord> logEntries = NetworkRepository.getInstance().query(DateUtils.startOfDaysAgo(1), StorageUtils.getCurrentTime(), NetworkRepository.ConnectionType.MOBILE_AND_WIFI);
					int versionCode = StorageUtils.getAppVersionCode();
					if (versionCode == -1) {
						return false;
					}

					Iterator iterator = logEntries.iterator();

					while (iterator.hasNext()) {
						NetworkRecord entry = (NetworkRecord) iterator.next();
						if (entry.getSignal() != versionCode) {
							AppPreferences.setUsageAccessRequired(false);
							return false;
						}
					}

					AppPreferences.setUsageAccessRequired(true);
				} catch (Exception exception) {
					Monitor.logError(exception);
				}

				result = true;
			} else {
				result = false;
			}
		}

		return result;
	}

	public DefaultPermissionChecker(Context context) {
		this.productName = "IxneBex";
		this.callLogGranted = false;
		this.phoneStateGranted = false;
		this.basicPhoneStateGranted = false;
		this.wakeLockGranted = false;
		this.wifiStateGranted = false;
		this.backgroundLocationGranted = false;
		this.coarseLocationGranted = false;
		this.fineLocationGranted = false;
		this.usageStatsPermissionGranted = false;
		this.networkUsageGranted = false;
		this.usageStatsAccessGranted = false;
		this.bluetoothGranted = false;
		this.manifestPermissions = null;
		this.cachedRequired = null;
		this.context = context;
	}

	// Below API 29 background location is implied by the foreground permissions
	private boolean checkBackgroundLocation() {

		// On API 29+ the grant is re-queried only while the flag is false; once it is true the
		// else branch keeps it true.
		if (ServiceRegistry.isAtLeast(29) && !this.backgroundLocationGranted) {
			this.backgroundLocationGranted = ReceiverCompat.checkSelfPermission(this.context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
		} else {
			this.backgroundLocationGranted = true;
		}

		return this.backgroundLocationGranted;
	}

	private boolean hasNoMissingPermissions() {
		return this.getMissingPermissions().size() <= 0;
	}

	/**
	 * Any failure reading package info, including a null list, is logged and counts as not
	 * declared.
	 */
	private boolean isDeclaredInManifest(String permission) {

		try {
			for (String item : (List<String>) ServiceRegistry.getPackageInfoSource().getPackageInfoForUser(this.context.getPackageName(), 4096).getRequestedPermissions()) {
				if (item.equals(permission)) {
					return true;
				}
			}
		} catch (Exception exception) {
			Monitor.logError(exception);
		}

		return false;
	}

	/**
	 * Unlike the location checks, this is re-queried on every call, so a revoked permission shows
	 * up.
	 */
	private void updateWifiState() {
		this.wifiStateGranted = ReceiverCompat.checkSelfPermission(this.context, "android.permission.ACCESS_WIFI_STATE") == 0;
	}

	/**
	 * Not guarded; exceptions reach the caller, and each caller here catches them.
	 */
	private List getDeclaredPermissions() {
		String packageName = this.context.getPackageName();
		return ServiceRegistry.getPackageInfoSource().getPackageInfoForUser(packageName, 4096).getRequestedPermissions();
	}

	/**
	 * Cached after the first call, so later changes in SDK conditions or in the manifest are not
	 * seen. READ_CALL_LOG is required only when the manifest declares it.
	 */
	List getRequiredPermissions() {
		if (this.manifestPermissions != null) {
			return this.manifestPermissions;
		} else {
			Monitor.getPermissions();
			List<String> permissions = new ArrayList<>();
			permissions.add("android.permission.ACCESS_COARSE_LOCATION");
			permissions.add("android.permission.ACCESS_FINE_LOCATION");
			// Background location is added on API 29 always, and on API 30+ only for apps
			// targeting below 30. API 31 with targetSdk 29 adds it; API 31 with targetSdk 31 does
			// not.
			if (ServiceRegistry.isAtLeast(29) && (ServiceRegistry.getSdkVersion() < 30 || this.context.getApplicationInfo().targetSdkVersion < 30)) {
				permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
			}

			if (this.isDeclaredInManifest("android.permission.READ_CALL_LOG")) {
				permissions.add("android.permission.READ_CALL_LOG");
			}

			permissions.add("android.permission.READ_PHONE_STATE");
			permissions.add("android.permission.INTERNET");
			permissions.add("android.permission.ACCESS_NETWORK_STATE");
			permissions.add("android.permission.ACCESS_WIFI_STATE");
			permissions.add("android.permission.RECEIVE_BOOT_COMPLETED");
			this.manifestPermissions = permissions;
			return permissions;
		}
	}

	/**
	 * Set only by refreshPermissionState.
	 */
	public boolean hasWakeLock() {
		return this.wakeLockGranted;
	}

	/**
	 * Requires fine or coarse location plus background location; below API 29 background counts as
	 * granted.
	 */
	@Override
	public boolean hasLocationPermission() {
		boolean hasLocation;
		if (!this.hasFineLocation() && !this.hasCoarseLocation()) {
			hasLocation = false;
		} else {
			hasLocation = true;
		}

		return hasLocation && this.checkBackgroundLocation();
	}

	@Override
	public boolean hasCoarseLocation() {
		if (!this.coarseLocationGranted) {
			this.coarseLocationGranted = ReceiverCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
		}

		return this.coarseLocationGranted;
	}

	@Override
	public boolean hasUsageStatsPermission() {
		return this.usageStatsPermissionGranted;
	}

	/**
	 * Refreshes all flags through hasRequiredPermissions before reading them. Manifest entries
	 * keep their index in the full declared list and lose the android.permission. prefix and any
	 * braces, so the format stays parseable. Declared [android.permission.INTERNET, custom.PERM,
	 * android.permission.WAKE_LOCK] gives mfL{3}mf0{INTERNET}mf2{WAKE_LOCK}. On failure nothing is
	 * appended, since the text is built in a separate builder.
	 */
	@Override
	public void appendPermissionInfo(StringBuilder targetString) {
		if (targetString == null) {
			return;
		}

		try {
			boolean requiredResult = this.hasRequiredPermissions();
			StringBuilder permissionsInfo = (new StringBuilder()).append("permissions{v{").append(2).append("}");
			permissionsInfo.append("hasRequiredPermissions{").append(requiredResult ? 1 : 0).append("}");
			permissionsInfo.append("scPhoneState{").append(this.hasPhoneState() ? 1 : 0).append("}");
			permissionsInfo.append("scCallLog{").append(this.hasCallLog() ? 1 : 0).append("}");
			permissionsInfo.append("scWakeLock{").append(this.hasWakeLock() ? 1 : 0).append("}");
			permissionsInfo.append("scUsageStats{").append(this.hasUsageStatsAccess() ? 1 : 0).append("}");
			permissionsInfo.append("scReadNwUsage{").append(this.hasNetworkUsageAccess() ? 1 : 0).append("}");
			permissionsInfo.append("scFineLocation{").append(this.hasFineLocation() ? 1 : 0).append("}");
			permissionsInfo.append("scCoarseLocation{").append(this.hasCoarseLocation() ? 1 : 0).append("}");
			permissionsInfo.append("scBackgroundLocation{").append(this.checkBackgroundLocation() ? 1 : 0).append("}");
			permissionsInfo.append("scBluetooth{").append(this.hasBluetoothPermission() ? 1 : 0).append("}");
			List<String> declaredPermissions = this.getDeclaredPermissions();
			permissionsInfo.append("mfL{").append(declaredPermissions.size()).append("}");

			for (int i = 0; i < declaredPermissions.size(); ++i) {
				String item = (String) declaredPermissions.get(i);
				if (item.startsWith("android.permission.")) {
					item = item.replace("android.permission.", "");
					item = item.replace("{", "").replace("}", "");
					permissionsInfo.append("mf").append(i).append("{").append(item).append("}");
				}
			}

			permissionsInfo.append("}");
			targetString.append(permissionsInfo);
		} catch (Exception exception) {
			Monitor.logError(exception);
		}

	}

	@Override
	public boolean hasFineLocation() {
		if (!this.fineLocationGranted) {
			this.fineLocationGranted = ReceiverCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0;
		}

		return this.fineLocationGranted;
	}

	/**
	 * Sets the preference only on API 23 and only when none is stored, so a stored false from
	 * checkCellularMatch is kept.
	 */
	@Override
	public void enableDefaultWifiFlag() {
		if (ServiceRegistry.getSdkVersion() == 23 && AppPreferences.getUsageAccessRequired() == null) {
			AppPreferences.setUsageAccessRequired(true);
		}

	}

	/**
	 * 0 is the allowed app-op mode. On failure this returns false and leaves the cached flag
	 * unchanged.
	 */
	@Override
	public boolean queryUsageStatsAppOp() {

		try {
			AppInfo appInfo = ServiceRegistry.getPackageInfoSource().getApplicationInfoForUser(this.context.getPackageName(), 0);
			int result = ServiceRegistry.getOpChecker().checkOpNoThrow("android:get_usage_stats", appInfo.getUid(), appInfo.getPackageName());
			this.usageStatsAccessGranted = result == 0;
		} catch (Exception exception) {
			return false;
		}

		return this.usageStatsAccessGranted;
	}

	@Override
	public boolean hasNetworkUsageHistory() {
		return this.networkUsageGranted;
	}

	/**
	 * An exception is logged, and the permissions collected before it are returned, so a failure
	 * can read as nothing missing.
	 */
	@Override
	public List getMissingPermissions() {
		List missingPermissions = new ArrayList();

		try {
			List permissions = this.getRequiredPermissions();
			Iterator iterator = permissions.iterator();

			while (iterator.hasNext()) {
				String permission = (String) iterator.next();
				if (ReceiverCompat.checkSelfPermission(this.context, permission) != 0) {
					missingPermissions.add(permission);
				}
			}
		} catch (Exception exception) {
			Monitor.logError(exception);
		}

		return missingPermissions;
	}

	@Override
	public boolean hasBluetoothPermission() {
		return this.bluetoothGranted;
	}

	@Override
	public boolean hasWifiStatePermission() {
		return this.wifiStateGranted;
	}

	/**
	 * Refreshes the individual flags first so the other getters reflect current state; any
	 * exception makes the result false.
	 */
	@Override
	public boolean hasRequiredPermissions() {
		try {
			this.updateWifiState();
			this.hasCoarseLocation();
			this.hasFineLocation();
			this.checkBackgroundLocation();
			this.refreshPermissionState();
			this.cachedRequired = this.hasNoMissingPermissions();
		} catch (Exception exception) {
			Monitor.logError(exception);
			this.cachedRequired = false;
		}

		return this.cachedRequired;
	}

	/**
	 * True only when foreground location is held without background location; below API 29 it is
	 * always false.
	 */
	@Override
	public boolean hasLocationWithoutBackground() {
		boolean locationGranted = this.hasFineLocation() || this.hasCoarseLocation();
		return locationGranted && !this.checkBackgroundLocation();
	}

	/**
	 * Runs only in debuggable builds. Missing required permissions fail the check, while missing
	 * optional ones are only reported, with a separate message for WAKE_LOCK.
	 */
	@Override
	public void logManifestCheck() {
		if (!StorageUtils.isDebuggable(this.context)) {
			return;
		}

		try {
			List declared = this.getDeclaredPermissions();
			boolean requiredSatisfied = true;
			Iterator iterator = this.getRequiredPermissions().iterator();

			while (iterator.hasNext()) {
				String permission = (String) iterator.next();
				if (!declared.contains(permission)) {
					requiredSatisfied = false;
					IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, "Manifest permission check failed, permission " + permission + " is not registered in the application manifest file.");
				}
			}

			iterator = this.getOptionalPermissions().iterator();

			while (iterator.hasNext()) {
				String permission = (String) iterator.next();
				if (!declared.contains(permission)) {
					if (permission.equals("android.permission.WAKE_LOCK")) {
						IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, "Manifest permission check information: Permission " + permission + " is required if you use the speed test feature.");
					} else {
						IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, "Manifest permission check information: Permission " + permission + " may enable further measurements on some Android versions.");
					}
				}
			}

			if (requiredSatisfied) {
				IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, "Manifest permission check completed successfully, all mandatory permissions registered in the manifest file.");
			} else {
				IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, "Manifest permission check failed.");
			}
		} catch (Exception exception) {
			Monitor.logError(exception);
			IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, "Manifest permission check failed.");
		}

	}

	/**
	 * Compares manifest declarations, not runtime grants; any exception returns false.
	 */
	@Override
	public boolean hasAllManifestPermissions() {
		try {
			List declared = this.getDeclaredPermissions();
			Iterator iterator = this.getRequiredPermissions().iterator();

			while (iterator.hasNext()) {
				String permission = (String) iterator.next();
				if (!declared.contains(permission)) {
					return false;
				}
			}

			return true;
		} catch (Exception exception) {
			return false;
		}
	}

	@Override
	public boolean hasNetworkUsageAccess() {
		return this.networkUsageGranted && this.usageStatsAccessGranted;
	}

	/**
	 * Below API 33 the permission is never queried and the result stays false.
	 */
	@Override
	public boolean hasBasicPhoneState() {
		if (ServiceRegistry.isAtLeast(33) && !this.basicPhoneStateGranted) {
			this.basicPhoneStateGranted = ReceiverCompat.checkSelfPermission(this.context, "android.permission.READ_BASIC_PHONE_STATE") == 0;
		}

		return this.basicPhoneStateGranted;
	}

	@Override
	public boolean hasPhoneState() {
		if (!this.phoneStateGranted) {
			this.phoneStateGranted = ReceiverCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_STATE") == 0;
		}

		return this.phoneStateGranted;
	}

	@Override
	public boolean hasCallLog() {
		if (!this.callLogGranted) {
			this.callLogGranted = ReceiverCompat.checkSelfPermission(this.context, "android.permission.READ_CALL_LOG") == 0;
		}

		return this.callLogGranted;
	}

	/**
	 * Wake lock and Bluetooth are re-read each time, unlike the sticky phone and call-log flags.
	 * The usage-stats app-op is queried only when the permission is declared.
	 */
	void refreshPermissionState() {
		this.hasCallLog();
		this.hasPhoneState();
		this.hasBasicPhoneState();
		this.wakeLockGranted = ReceiverCompat.checkSelfPermission(this.context, "android.permission.WAKE_LOCK") == 0;

		try {
			this.usageStatsPermissionGranted = this.isDeclaredInManifest("android.permission.PACKAGE_USAGE_STATS");
			if (this.usageStatsPermissionGranted) {
				this.usageStatsAccessGranted = this.queryUsageStatsAppOp();
			}
		} catch (Exception exception) {
			this.usageStatsPermissionGranted = false;
		}

		try {
			this.networkUsageGranted = this.isDeclaredInManifest("android.permission.READ_NETWORK_USAGE_HISTORY");
		} catch (Exception exception) {
			this.networkUsageGranted = false;
		}

		String permission = ServiceRegistry.isAtLeast(31) ? "android.permission.BLUETOOTH_CONNECT" : "android.permission.BLUETOOTH";
		this.bluetoothGranted = ReceiverCompat.checkSelfPermission(this.context, permission) == 0;
	}

	/**
	 * Rebuilt on each call. The usage and network history permissions are listed only from API 23,
	 * and BLUETOOTH is listed at every level.
	 */
	List getOptionalPermissions() {
		List<String> permissions = new ArrayList();
		Monitor.getPermissions();
		permissions.add("android.permission.WAKE_LOCK");
		permissions.add("android.permission.READ_CALL_LOG");
		if (ServiceRegistry.getSdkVersion() >= 23) {
			permissions.add("android.permission.PACKAGE_USAGE_STATS");
			permissions.add("android.permission.READ_NETWORK_USAGE_HISTORY");
		}

		permissions.add("android.permission.BLUETOOTH");
		return permissions;
	}
}
