package app.bindings

import androidx.lifecycle.LiveData
import app.overlay.DeliveryOption
import app.overlay.DeliveryOptions
import app.overlay.HomeDeliverySelection
import app.overlay.OverlayState
import app.overlay.PaymentOptions
import app.upgrade2.UpgradeDetails
import com.lorrania.mva10.framework.upgradedevice.builder.DevicePaymentMethod

/** The upgrade-device repository the host hands UpgradeDeviceGuard; DeviceUpgradeViewModel loads through it. */
interface DeviceInfo {
    suspend fun loadUpgradeData(): UpgradeData

    /** The plans on offer for the plan step (UpgradeDeviceViewModel). */
    suspend fun fetchUpgradeOptions(): List<app.upgrade.UpgradeDeviceState>

    /** The summary step's delivery option (HomeDeliveryViewModel). */
    fun getDeliveryOption(): DeliveryOption

    /** The overlay the summary step shows, as the repository posts it. */
    fun getOverlayState(): LiveData<OverlayState>

    /** Orders the upgrade with the chosen payment method and home delivery. */
    suspend fun submitOrder(
        deliveryOptions: DeliveryOptions?,
        paymentOptions: PaymentOptions?,
        paymentMethod: DevicePaymentMethod,
        selection: HomeDeliverySelection,
        collectionOptions: DeliveryOptions?
    ): UpgradeDetails?
}

/** What the host's repository loads for the upgrade screen. */
class UpgradeData(val cartAvailable: Boolean)
