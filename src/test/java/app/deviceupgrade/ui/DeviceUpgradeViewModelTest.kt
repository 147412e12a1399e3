package app.deviceupgrade.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.bindings.DeviceInfo
import app.bindings.UpgradeData
import app.bindings.UpgradeDeviceViewModelInterface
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
    /** The host's side: counts its loads and holds a pending retry. */
    private val host = object : UpgradeDeviceViewModelInterface {
        var loads = 0
        override var retryPending: Boolean? = null
        override fun load() { loads++ }
        override fun unbind() {}
        override fun unsubscribe() {}
    }

    private fun open(): DeviceUpgradeViewModel {
        UpgradeDeviceGuard.INSTANCE.setUpgradeDeviceRepository(object : DeviceInfo {
            override suspend fun loadUpgradeData() = UpgradeData(cartAvailable = true)
        })
        val viewModel = ViewModelProvider(ViewModelStore(), UpgradeViewModelFactory(host)).get(DeviceUpgradeViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun theUpgradeScreenShowsTheHostsCartState() {
        val viewModel = open()
        assertEquals(true, viewModel.cartData.value)
        assertEquals(1, host.loads)
    }

    @Test
    fun aRetryReloadsOnlyWhenOnePendsAndIsThenCleared() {
        val viewModel = open()
        viewModel.retryLoad()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.loads)
        host.retryPending = true
        viewModel.retryLoad()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, host.loads)
        assertEquals(false, host.retryPending)
    }
}
