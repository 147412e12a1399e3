package app.deviceupgrade.ui

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.bindings.DeviceInfo
import app.bindings.UpgradeData
import app.overlay.ActionCardAdapter
import app.overlay.UpgradeDeviceGuard
import app.ui.binding.ExpandableSummaryBinding
import app.ui.binding.ListBinding3
import app.upgrade.UpgradeDeviceState
import com.lorrania.mva10.framework.upgradedevice.UpgradeDeviceFragment
import com.lorrania.mva10.framework.upgradedevice.steps.plan.ChoosePlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ui.upgradeplans.BindingRowAdapter
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradePlanHostedTest {
    private class Plan(private val id: String) : UpgradeDeviceState() {
        private var enabled = false
        override fun getItems() = emptyList<Any>()
        override fun getLabel() = id
        override fun getCount() = 0
        override fun getAmount() = 0f
        override fun getTitle() = id
        override fun getEntries() = emptyList<Any>()
        override fun getPosition() = 0
        override fun getSubtitle() = id
        override fun isEnabled() = enabled
        override fun getPlanId() = id
        override fun setEnabled(enabled: Boolean) { this.enabled = enabled }
    }

    @Test
    fun aPlanChosenOnTheHostedPlanStepIsTheOneMarkedChosen() {
        val plans = listOf(Plan("p1"), Plan("p2"))
        UpgradeDeviceGuard.INSTANCE.setCurrencyConfig(ActionCardAdapter())
        UpgradeDeviceGuard.INSTANCE.setUpgradeDeviceRepository(object : DeviceInfo {
            override suspend fun loadUpgradeData() = UpgradeData(cartAvailable = true)
            override suspend fun fetchUpgradeOptions(): List<UpgradeDeviceState> = plans
            override fun getDeliveryOption() = TODO()
            override fun getOverlayState() = MutableLiveData<app.overlay.OverlayState>()
            override suspend fun submitOrder(deliveryOptions: app.overlay.DeliveryOptions?, paymentOptions: app.overlay.PaymentOptions?, paymentMethod: com.lorrania.mva10.framework.upgradedevice.builder.DevicePaymentMethod, selection: app.overlay.HomeDeliverySelection, collectionOptions: app.overlay.DeliveryOptions?) = TODO()
        })
        // The caller hosts the flow; a step sits under the flow's nav host, two parents below it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val flow = UpgradeDeviceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        val navHost = Fragment()
        flow.childFragmentManager.beginTransaction().add(navHost, "nav").commitNow()
        val step = ChoosePlanFragment()
        navHost.childFragmentManager.beginTransaction().add(step, "plan").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The other-plans list is the step's last list; the ones before it are the chosen plan's card.
        val list = lists(step.requireView()).last()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BindingRowAdapter<UpgradeDeviceState, ExpandableSummaryBinding>
        assertEquals(2, adapter.itemCount)
        // Laid out on a screen, the list shows a row for each plan.
        step.requireView().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST))
        step.requireView().layout(0, 0, 320, step.requireView().measuredHeight)
        assertEquals(2, list.childCount)
        // The second plan's row, as the list lays it out; its button chooses the plan.
        val row = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(row, 1)
        row.binding.actionButton.performClick()
        assertEquals(listOf(false, true), plans.map { it.isEnabled })
    }

    @Test
    fun thePlanStepBindsBeforeItHasAViewModelAndItsListeners() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<ListBinding3>(LayoutInflater.from(activity), resources.LayoutIds.fragment_choose_plan, null, false)
        binding.executePendingBindings()
        assertNull(binding.otherPlansList.adapter)   // no plans yet, so no rows
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
