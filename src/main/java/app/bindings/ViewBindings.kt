/*
 * Static view-binding helpers, exposed with @JvmStatic so they can be called as plain static
 * methods. The two list binders wrap domain objects in SelectableItem rows, create the shared
 * selectable adapter on the first call, and on later calls submit the new list and scroll back to
 * the top. The device pager uses the same create-once, update-later approach and adds a sideways
 * page transform. The remaining binders write to their view only when their inputs are non-null,
 * so a null input leaves the view as it was.
 */
package app.bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.localization.LocalizedStrings
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView
import com.lorrania.foundation.ui.progressstepview.ProgressStepView
import com.lorrania.foundation.ui.widget.LabelCardView
import com.lorrania.mva10.framework.upgradedevice.builder.DeliveryAddress
import com.lorrania.mva10.framework.upgradedevice.builder.DeviceOption
import com.lorrania.mva10.framework.upgradedevice.builder.DevicePaymentMethod
import com.lorrania.mva10.framework.upgradedevice.steps.choose.DevicesAdapter
import app.upgrade2.SelectableItem
import app.upgrade2.SingleSelectAdapter as DeviceUpgradeSummarySelectableItemsRecyclerAdapter
import app.upgrade2.UpgradeItem
import it.vodafone.myVodafoneBusiness.R

object ViewBindings {

    @JvmStatic
    fun bindDeliveryAddresses(
        recyclerView: RecyclerView,
        addresses: List<DeliveryAddress>?,
        callback: ((DeliveryAddress) -> Unit)?
    ) {
        // A null list or callback leaves the RecyclerView untouched, so it keeps showing whatever
        // it last had.
        if (addresses == null || callback == null) return

        val selectableItems: MutableList<UpgradeItem> = ArrayList(addresses.size)
        for (address in addresses) {
            // The description becomes the row label and the address itself is the payload, which
            // the adapter's click lambda casts back to DeliveryAddress.
            selectableItems.add(SelectableItem(address.description, address))
        }
        // The callback is captured only when the adapter is first created; a different callback
        // passed on a later call is never used.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = DeviceUpgradeSummarySelectableItemsRecyclerAdapter(selectableItems) { callback(it as DeliveryAddress) }
        } else {
            // Any adapter already set is assumed to be this type; a different adapter type makes
            // the cast throw ClassCastException.
            val currentAdapter =
                recyclerView.adapter as DeviceUpgradeSummarySelectableItemsRecyclerAdapter
            currentAdapter.submitList(selectableItems)
            // After the new list is submitted the view returns to the first row instead of keeping
            // the old scroll offset.
            recyclerView.scrollToPosition(0)
        }
    }

    @JvmStatic
    fun bindPaymentMethods(
        recyclerView: RecyclerView,
        paymentMethods: List<DevicePaymentMethod>?,
        callback: ((DevicePaymentMethod) -> Unit)?
    ) {
        // Same flow as bindDeliveryAddresses, with each payment method as the row payload.
        if (paymentMethods == null || callback == null) return

        val converted: MutableList<UpgradeItem> = ArrayList(paymentMethods.size)
        for (method in paymentMethods) {
            converted.add(SelectableItem(method.description, method))
        }
        if (recyclerView.adapter == null) {
            recyclerView.adapter = DeviceUpgradeSummarySelectableItemsRecyclerAdapter(converted) { callback(it as DevicePaymentMethod) }
        } else {
            val currentAdapter =
                recyclerView.adapter as DeviceUpgradeSummarySelectableItemsRecyclerAdapter
            currentAdapter.submitList(converted)
            recyclerView.scrollToPosition(0)
        }
    }

    @JvmStatic
    fun setCurrencyText(
        textView: CurrencyTextCustomView,
        value: Float?,
        unit: String?
    ) {
        // Both the value and the unit are required; if either is null the view keeps its previous
        // text.
        if (value != null && unit != null) {
            textView.setValueWithUnit(value, unit)
        }
    }

    @JvmStatic
    fun bindRecommendedLabel(labelView: LabelCardView, show: Boolean?) {
        // A null flag changes nothing, and false uses INVISIBLE rather than GONE, so the card
        // keeps the label's space.
        if (show != null) {
            if (show) {
                labelView.setLabelVisibility(View.VISIBLE)
                labelView.setLabelText(LocalizedStrings.resolve("device_upgrade_recommended_title"))
            } else {
                labelView.setLabelVisibility(View.INVISIBLE)
            }
        }
    }

    @JvmStatic
    fun bindDevicePager(
        viewPager: ViewPager2,
        devices: List<DeviceOption?>?,
        callback: ((DeviceOption?) -> Unit)?,
        selectedId: String?
    ) {
        if (viewPager.adapter == null) {
            // The first bind needs both devices and callback; selectedId is read only here, when
            // the adapter is created.
            if (devices == null || callback == null) return
            viewPager.adapter = DevicesAdapter(devices, callback, selectedId)
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one page laid out on each side of the current one, so the translated
            // neighbours are available to show.
            viewPager.offscreenPageLimit = 1
            val transform = viewPager.context.resources.getDimension(R.dimen.device_pager_page_offset)
            viewPager.setPageTransformer { view, position -> applyPageTransform(transform, view, position) }
        } else {
            val current = viewPager.adapter as DevicesAdapter
            // Later binds only replace the items; a new callback or selectedId is ignored, and so
            // are null devices.
            if (devices != null) current.setItems(devices)
        }
    }

    @JvmStatic
    private fun applyPageTransform(transform: Float, view: View, position: Float) {
        // The offset is in pixels and grows with the distance from centre. With an offset of 40
        // px, the page to the right (position 1) moves to -40, the page to the left (position -1)
        // moves to +40, and the centred page (position 0) stays at 0.
        val translationX = -transform * position
        view.translationX = translationX
    }

    @JvmStatic
    fun bindProgressSteps(
        view: ProgressStepView,
        steps: List<String?>?,
        selectedPosition: Int?
    ) {
        // Null steps skip the whole bind, including the selected position.
        if (steps == null) return
        view.setTitlesList(steps)
        if (selectedPosition != null) {
            view.currentStepPosition = selectedPosition
        }
    }
}
