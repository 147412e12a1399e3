package addon

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.payment.viewmodel.TimelineItem2
import app.ui.shared.AddOnItem
import app.ui.shared.AddOnUpdate
import app.ui.shared.AddOnsConfigHolder
import app.ui.shared.AddonService
import com.lorrania.mva10.framework.addons.AddOnsFragment
import com.lorrania.mva10.framework.addons.details.AddOnDetailsDescriptionCustomView
import com.lorrania.mva10.framework.addons.details.AddOnDetailsFragment
import com.lorrania.mva10.framework.addons.obrevia.ObreViaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The add-on screens hosted the way the framework's host opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddOnsScreensTest {
    private val host = object : AddonService {
        override suspend fun loadAddOn(addOnId: String) = AddOnUpdate(addOnId)
        override suspend fun getAddOns() = listOf(AddOnItem(), AddOnItem())
        override suspend fun getPreselectedAddon(): AddOnItem? = null
        override suspend fun getTimelineData(): TimelineItem2 = object : TimelineItem2() {
            override fun getCost() = null
            override fun getRating() = 0f
            override fun getSubtitle() = ""
            override fun getFeatures() = emptyList<Any>()
            override fun getIconRes() = 0
            override fun getTitle() = "Roaming"
            override fun getPriceInfo() = null
            override fun getType() = null
            override fun getDescription() = ""
            override fun getPosition() = 0
        }
    }

    /** A NavHost whose graph starts at [start]; the framework adds the destinations it opens. */
    private fun host(start: Class<out Fragment>, arguments: Bundle? = null, service: AddonService = host): NavHostFragment {
        AddOnsConfigHolder.INSTANCE.setAddOnsConfig(service)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        val controller = navHost.navController
        val provider = controller.navigatorProvider
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        graph.addDestination(provider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = 1
            setClassName(start.name)
        })
        graph.setStartDestination(1)
        controller.setGraph(graph, arguments)
        idle()
        return navHost
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(navHost: NavHostFragment) = navHost.childFragmentManager.primaryNavigationFragment!!

    /** The view the layout tags binding_[n]: its screens lay them out in tag order. */
    private fun <T : View> Fragment.bound(n: Int) = requireView().bound<T>(n)

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.bound(n: Int) = (this as ViewGroup).getChildAt(n - 1) as T

    @Test
    fun theListShowsTheHostsAddOnsAndBuyOpensTheShop() {
        val navHost = host(AddOnsFragment::class.java)
        val list = shown(navHost)
        assertEquals(2, list.bound<RecyclerView>(7).adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.bound<TextView>(4).visibility)
        assertEquals(View.GONE, list.bound<TextView>(8).visibility)

        list.bound<Button>(3).performClick()
        idle()
        assertTrue(shown(navHost) is ObreViaFragment)
    }

    @Test
    fun aListThatFailsToLoadShowsItsErrorAndTheRetryLoadsItAgain() {
        var calls = 0
        val failingOnce = object : AddonService by host {
            override suspend fun getAddOns() = if (calls++ == 0) throw IllegalStateException("down") else host.getAddOns()
        }
        val list = shown(host(AddOnsFragment::class.java, service = failingOnce))
        // The error layout's retry text (its second text, under the message) loads the list again.
        val error = list.bound<ViewGroup>(2).bound<ViewGroup>(1)
        assertEquals(View.VISIBLE, error.visibility)
        error.bound<TextView>(3).performClick()
        idle()
        assertEquals(2, list.bound<RecyclerView>(7).adapter?.itemCount)
    }

    @Test
    fun theDetailsExpandTheDescriptionAndToggleTheRenewal() {
        val arguments = Bundle().apply {
            putString(AddOnDetailsFragment.ADD_ON_ID, "roaming")
            putBoolean(AddOnDetailsFragment.ADD_ON_ACTIVE_STATE, true)
            putBoolean(AddOnDetailsFragment.SHOW_ACTIONS_BUTTONS, true)
        }
        val navHost = host(AddOnDetailsFragment::class.java, arguments)
        val details = shown(navHost)
        assertEquals(View.VISIBLE, details.bound<Button>(10).visibility)

        // The description view shows what it is given within four lines until its toggle expands it.
        val description = details.bound<AddOnDetailsDescriptionCustomView>(5)
        description.setDescription((1..6).joinToString("\n") { "Line $it" })
        idle()
        description.viewTreeObserver.dispatchOnPreDraw()
        idle()
        val pair = description.bound<ViewGroup>(1)
        val text = pair.bound<TextView>(1)
        assertEquals(4, text.maxLines)
        pair.bound<TextView>(2).performClick()
        idle()
        assertEquals(Int.MAX_VALUE, text.maxLines)
        val renewal = details.bound<ImageView>(9)
        val icon = shadowOf(renewal.drawable).createdFromResId
        renewal.performClick()
        idle()
        assertTrue(icon != shadowOf(renewal.drawable).createdFromResId)
    }
}
