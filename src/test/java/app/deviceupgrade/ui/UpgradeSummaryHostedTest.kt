package app.deviceupgrade.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.bindings.DeviceInfo
import app.bindings.UpgradeData
import app.overlay.UpgradeDeviceGuard
import com.lorrania.mva10.framework.upgradedevice.UpgradeDeviceFragment
import com.lorrania.mva10.framework.upgradedevice.steps.summary.SummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.resources.Id
import quickaction.QuickActionDialogTest
import quickaction.QuickActionDialogFragment
import resources.ViewIds
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeSummaryHostedTest {
    @Test
    fun theSummaryStepShowsUnderTheFlowAndItsFirstBillNoteOpensTheTermsDialog() {
        // The host's application hands LocalizedStrings the app's strings, as the app's start does.
        app.localization.LocalizedStrings.init(org.robolectric.RuntimeEnvironment.getApplication())
        UpgradeDeviceGuard.INSTANCE.setUpgradeDeviceRepository(object : DeviceInfo {
            override suspend fun loadUpgradeData() = UpgradeData(cartAvailable = true)
            override suspend fun fetchUpgradeOptions() = emptyList<app.upgrade.UpgradeDeviceState>()
            override fun getDeliveryOption() = TODO()
            override fun getOverlayState() = MutableLiveData<app.overlay.OverlayState>()
            override suspend fun submitOrder(deliveryOptions: app.overlay.DeliveryOptions?, paymentOptions: app.overlay.PaymentOptions?, paymentMethod: com.lorrania.mva10.framework.upgradedevice.builder.DevicePaymentMethod, selection: app.overlay.HomeDeliverySelection, collectionOptions: app.overlay.DeliveryOptions?) = TODO()
        })
        // The caller hosts the flow; a step sits under the flow's nav host, two parents below it.
        val activity = Robolectric.buildActivity(QuickActionDialogTest.HostActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val flow = UpgradeDeviceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        val navHost = Fragment()
        flow.childFragmentManager.beginTransaction().add(navHost, "nav").commitNow()
        val summary = SummaryFragment()
        navHost.childFragmentManager.beginTransaction().add(summary, "summary").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(summary.requireView()).map { it.text.toString() }
        assertTrue(shown.containsAll(listOf("device_upgrade_summary_step_my_upgrade_selection", "device_upgrade_summary_step_cta_button_title")))
        // The delivery step's selectable item shows the delivery option the summary hands it.
        assertTrue(shown.contains("Home Delivery"))
        // The consent's terms link is the terms label in the links, after the consent text that names them.
        val terms = texts(summary.requireView()).map { it.text }.filterIsInstance<android.text.Spanned>().single { it.startsWith("Consent text") }
        assertEquals("Terms and conditions", terms.substring(terms.getSpans(0, terms.length, android.text.style.ClickableSpan::class.java).maxOf { terms.getSpanStart(it) }))
        // The first bill's "why" opens the summary's terms dialog.
        summary.requireView().findViewById<TextView>(ViewIds.summaryInfoText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = summary.childFragmentManager.fragments.filterIsInstance<QuickActionDialogFragment>().single()
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("Summary dialog title", sheet.requireView().findViewById<TextView>(Id.quickActionTitle).text.toString())
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
