package app.bindings

/** The upgrade-device repository the host hands UpgradeDeviceGuard; DeviceUpgradeViewModel loads through it. */
interface DeviceInfo {
    suspend fun loadUpgradeData(): UpgradeData
}

/** What the host's repository loads for the upgrade screen. */
class UpgradeData(val cartAvailable: Boolean)
