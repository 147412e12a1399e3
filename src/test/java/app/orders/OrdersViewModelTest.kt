package app.orders

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import model.OrderModel
import model.StatsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import orderstates.OrderStates

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersViewModelTest {
    private val router = OrderModel("router")
    private val orders = listOf(StatsModel("A1", listOf(router)), StatsModel("B2", emptyList()))

    @Test
    fun theTabsListTheHostsOrdersAndTheFactoryOpensOneItem() {
        OrderStates.load(orders)
        val tabs = TabViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(orders, tabs.getItemsData().value)
        var message: Any? = null
        tabs.getTabCountMessage().observeForever { message = it }
        assertNotEquals(null, message)

        val item = ViewModelProvider(ViewModelStore(), OrderViewModelFactory("A1", "router"))
            .get(OrderItemViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(router, item.resultData.value)
    }

    @Test
    fun theFactoryRefusesAMissingOrderOrItemId() {
        assertThrows(IllegalArgumentException::class.java) {
            OrderViewModelFactory("", "router").create(OrderItemViewModel::class.java)
        }
        assertThrows(IllegalArgumentException::class.java) {
            OrderViewModelFactory("A1", null).create(OrderItemViewModel::class.java)
        }
    }
}
