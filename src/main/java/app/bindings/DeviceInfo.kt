package app.bindings

/** The upgrade-device repository the host hands UpgradeDeviceGuard; DeviceUpgradeViewModel loads through it. */
interface DeviceInfo {
    suspend fun loadUpgradeData(): UpgradeData

    /** The plans on offer for the plan step (UpgradeDeviceViewModel). */
    suspend fun fetchUpgradeOptions(): List<app.upgrade.UpgradeDeviceState>
}

/** What the host's repository loads for the upgrade screen. */
class UpgradeData(val cartAvailable: Boolean)
