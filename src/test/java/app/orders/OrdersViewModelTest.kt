package app.orders

import android.app.Application
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersViewModelTest {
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
