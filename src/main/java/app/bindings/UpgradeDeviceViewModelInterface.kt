package app.bindings

/** What the upgrade-device host does for DeviceUpgradeViewModel: loads, holds a pending retry, and lets go of its sources. */
interface UpgradeDeviceViewModelInterface {
    var retryPending: Boolean?

    fun start()

    fun observeUpgrade()

    fun load()

    fun getRetryAction(): () -> Unit

    fun unbind()

    fun unsubscribe()
}
