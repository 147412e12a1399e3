package app.orders

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.core.os.bundleOf
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.lorrania.mva10.framework.orders.OrderDetailsFragment
import com.lorrania.mva10.framework.orders.OrdersFragment
import model.OrderModel
import model.StatsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import order.list.OrderItemsAdapter
import orderstates.OrderStates

/** The orders screen hosted as the framework's host opens it, with the orders it posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersScreensTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } } ?: emptyList())

    @Test
    fun theInProgressTabListsTheHostsOrdersWithTheirItems() {
        OrderStates.load(listOf(StatsModel("A1", listOf(OrderModel("router"), OrderModel("sim"))), StatsModel("B2", emptyList())))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val orders = OrdersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, orders).commitNow()
        idle()

        val tabs = orders.requireView().all(TabLayout::class.java).single()
        assertEquals(2, tabs.tabCount)
        val lists = orders.requireView().all(RecyclerView::class.java)
        val inProgress = lists.first { it.adapter?.itemCount == 2 }
        // The page lays out a row for each order, and the first order's row one for each item.
        assertEquals(2, inProgress.childCount)
        assertEquals("A1", ((inProgress.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
        val firstOrderItems = inProgress.getChildAt(0).all(RecyclerView::class.java).single()
        assertEquals(2, firstOrderItems.childCount)
    }

    @Test
    fun anOrderItemsDetailsShowTheItem() {
        OrderStates.load(listOf(StatsModel("A1", listOf(OrderModel("router")))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val details = OrderDetailsFragment().apply { arguments = bundleOf("orderId" to "A1", "orderItemId" to "router") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, details).commitNow()
        idle()
        assertTrue(details.requireView().all(TextView::class.java).any { it.text.toString() == "router" })
    }

    @Test
    fun clickingAnOrderItemOpensThatItemsDetails() {
        OrderStates.load(listOf(StatsModel("A1", listOf(OrderModel("router"), OrderModel("sim")))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        navHost.navController.graph = navHost.navController.createGraph(startDestination = 1) { fragment<OrdersFragment>(1) }
        idle()

        navHost.requireView().all(RecyclerView::class.java).first { it.adapter is OrderItemsAdapter }.getChildAt(1).performClick()
        idle()
        val details = navHost.childFragmentManager.primaryNavigationFragment as OrderDetailsFragment
        assertTrue(details.requireView().all(TextView::class.java).any { it.text.toString() == "sim" })
    }
}
