/*
 * Data Binding adapters that copy view-model values into chip groups, recycler views and text
 * views. Data Binding calls each static function when a bound attribute changes, and a null value
 * leaves the view as it was. The collection list keeps its first adapter and refreshes that
 * adapter's items on later calls. The quick-spec list gets a new adapter on every call and then
 * asks the expandable layout two levels up to remeasure.
 */
package app.deviceupgrade.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.localization.LocalizedStrings
import app.overlay.CollectionAndDelivery
import app.overlay.CollectionDetails
import app.overlay.ColorOption
import app.overlay.UpgradeDeviceGuard
import com.google.android.material.chip.ChipGroup
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView
import com.lorrania.foundation.ui.widget.GenericExpandableLayout

object DeviceUpgradeBindings {

    /**
     * With requireAll = false, Data Binding calls this when any subset of the three attributes is
     * set and passes null for the ones that are missing.
     */
    @BindingAdapter(value = ["colorOptions", "capacityOptions", "colorSelectionHandler"], requireAll = false)
    @JvmStatic
    fun bindEmptyChips(
        chipGroup: ChipGroup,
        deviceStepColorOptions: List<ColorOption>?,
        deviceStepCapacityOptions: CollectionDetails?,
        colorSelectionHandler: ((ColorOption) -> Unit)?)
    {
    }

    @BindingAdapter(value = ["colorOptions", "selectedColorId", "colorSelectionHandler"], requireAll = false)
    @JvmStatic
    fun bindChipGroup(
        chipGroup: ChipGroup,
        colorOptions: List<ColorOption>?,
        selectedColorId: ColorOption?,
        colorSelectionHandler: ((ColorOption) -> Unit)?
    ) {
        // A null or empty color list skips chip creation, so any chips already in the group stay
        // as they are.
        colorOptions?.let { data ->
            if (data.isNotEmpty()) {
                addChips(chipGroup, colorOptions, selectedColorId, colorSelectionHandler)
            }
        }
    }

    /**
     * On a RecyclerView the colorOptions attribute takes a list of collection-and-delivery items
     * rather than colors.
     */
    @BindingAdapter("colorOptions")
    @JvmStatic
    fun bindConfirmCollectionAdapter(
        recyclerView: RecyclerView,
        colorOptions: List<CollectionAndDelivery>?
    ) {
        colorOptions?.let {
            // The first binding creates the adapter and a two-column grid, with its own scrolling
            // turned off so it scrolls inside its parent, and later bindings reuse that adapter.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = CollectionAndDeliveryAdapter(colorOptions)
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.isScrollContainer = false
            } else {
                // Any adapter already set on this view must be a CollectionAndDeliveryAdapter, or
                // this cast throws ClassCastException.
                val adapter = recyclerView.adapter as CollectionAndDeliveryAdapter
                adapter.setItems(colorOptions)
                // The whole list is redrawn because no per-item change positions are reported.
                adapter.notifyDataSetChanged()
            }
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun bindFreePrice(textView: CurrencyTextCustomView, price: Float?)
    {

        // A null price leaves the text unchanged, and exactly 0.0f shows the localized free label.
        // A non-zero price reads currencyConfig with !!, so a null config throws
        // NullPointerException.
        if (price != null) {
            if (price != 0.0f) {
                // a non-zero price requires the guard's currency config
                val currencyConfig = UpgradeDeviceGuard.INSTANCE.currencyConfig!!
            } else {
                textView.text =
                    LocalizedStrings.resolve("device_upgrade_device_step_free")
            }
        }
    }

    @BindingAdapter("quickSpecOptions")
    @JvmStatic
    fun bindExpandableList(
        recyclerView: RecyclerView,
        quickSpecOptions: List<QuickSpecs>?
    ) {
        quickSpecOptions?.let {
            // Each binding sets a fresh adapter and layout manager, unlike the collection list.
            recyclerView.adapter = QuickSpecAdapter(quickSpecOptions)
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.isScrollContainer = false
            (recyclerView.parent.parent as GenericExpandableLayout).remeasureContent()
        }
    }

    @BindingAdapter("whatInTheBox")
    @JvmStatic
    fun bindWhatInTheBox(
        whatInTheBoxTextView: TextView,
        whatInTheBox: List<String>?
    ) {
        whatInTheBox?.let {
            // The text is cleared first so that a rebinding does not append to the old lines.
            whatInTheBoxTextView.text = ""
            // Each entry is appended as a bullet line, so ["Phone", "Cable"] gives "• Phone\n•
            // Cable\n", with a trailing newline. map is used only for its side effect.
            whatInTheBox.map {
                whatInTheBoxTextView.text = whatInTheBoxTextView.text.toString() + "\u2022 " + it + "\n"

            }
        }
    }

    /**
     * In the code shown, only bindChipGroup calls this, and only with a non-empty list.
     */
    private fun addChips(
        colorChipGroup: ChipGroup,
        colorOptions: List<ColorOption>?,
        selectedColorId: ColorOption?,
        colorSelectionHandler: ((ColorOption) -> Unit)?) {

    }
}
