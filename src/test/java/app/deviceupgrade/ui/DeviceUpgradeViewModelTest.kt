package app.deviceupgrade.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.bindings.DeviceInfo
import app.bindings.UpgradeData
import app.bindings.DetailsModel
import app.overlay.UpgradeDeviceGuard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceUpgradeViewModelTest {
    private var loads = 0

    /** The host's model, from the store of the fragment two parents up, as ConfirmDeviceUpgradeFragment gets it. */
    private val host = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(DetailsModel::class.java)

    private fun open(): DeviceUpgradeViewModel {
        UpgradeDeviceGuard.INSTANCE.setUpgradeDeviceRepository(object : DeviceInfo {
            override suspend fun loadUpgradeData(): UpgradeData { loads++; return UpgradeData(cartAvailable = true) }
            override suspend fun fetchUpgradeOptions() = emptyList<app.upgrade.UpgradeDeviceState>()
            override fun getDeliveryOption() = TODO()
            override fun getOverlayState() = TODO()
            override suspend fun submitOrder(deliveryOptions: app.overlay.DeliveryOptions?, paymentOptions: app.overlay.PaymentOptions?, paymentMethod: com.lorrania.mva10.framework.upgradedevice.builder.DevicePaymentMethod, selection: app.overlay.HomeDeliverySelection, collectionOptions: app.overlay.DeliveryOptions?) = TODO()
        })
        val viewModel = ViewModelProvider(ViewModelStore(), UpgradeViewModelFactory(host)).get(DeviceUpgradeViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun theUpgradeScreenShowsTheHostsCartState() {
        val viewModel = open()
        assertEquals(true, viewModel.cartData.value)
        assertEquals(1, loads)
    }

    @Test
    fun aStepThatLetGoOfItsSourcesLoadsAgainWhenShownNext() {
        val viewModel = open()
        viewModel.retryLoad()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loads)
        viewModel.release()
        assertEquals(true, host.retryPending)
        viewModel.retryLoad()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, loads)
        assertEquals(false, host.retryPending)
    }
}
