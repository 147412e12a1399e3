/*
 * Holds the device-upgrade screen state, exposing read-only LiveData backed by private mutable
 * holders. Two handler lambdas passed to the bindings update this state: picking a color sets the
 * selected color and the summary from a per-color price map, and picking a capacity entry sets
 * status, capacity, price and discount. Loading starts at construction and runs in viewModelScope.
 * retryLoad repeats the load only when the interface flags a pending retry, and release unbinds
 * and unsubscribes the interface.
 */
package app.deviceupgrade.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bindings.UpgradeDeviceViewModelInterface
import app.overlay.CollectionDetails
import app.overlay.ColorOption
import app.overlay.UpgradeDeviceGuard
import kotlinx.coroutines.launch

class DeviceUpgradeViewModel(
    private val upgradeDeviceViewModelInterface: UpgradeDeviceViewModelInterface
) : ViewModel() {

	/**
	 * The repository is read once, when the view model is built.
	 */
	private val repository = UpgradeDeviceGuard.INSTANCE.upgradeDeviceRepository

    /**
     * Lookups depend on how ColorOption defines equals and hashCode.
     */
    private var pricesByColor = HashMap<ColorOption, List<UpgradeItemModel>>()

	private val itemsLive: MutableLiveData<List<ColorOption>> = MutableLiveData()
    private val selectedColorLive: MutableLiveData<ColorOption> = MutableLiveData()
	private val capacityLive: MutableLiveData<CollectionDetails?> = MutableLiveData()
    private val priceLive: MutableLiveData<List<QuickSpecs>?> = MutableLiveData()
	private val discountLive: MutableLiveData<List<QuickSpecs>?> = MutableLiveData()
	private val cartLive: MutableLiveData<Boolean> = MutableLiveData()
	private val monthlyLive: MutableLiveData<Boolean> = MutableLiveData()
	private val summaryLive: MutableLiveData<List<UpgradeItemModel>?> = MutableLiveData()
	private val statusLive: MutableLiveData<UpgradeItemModel> = MutableLiveData()

	val items: LiveData<List<ColorOption>>
		get() = itemsLive

	val summary: LiveData<List<UpgradeItemModel>?>
		get() = summaryLive

	// The capacity entry last chosen in the capacity chips.
	val status: LiveData<UpgradeItemModel>
		get() = statusLive

	val cartData: LiveData<Boolean>
		get() = cartLive

	val capacityData: LiveData<CollectionDetails?>
		get() = capacityLive

	val selectedColor: LiveData<ColorOption>
		get() = selectedColorLive

	val monthly: LiveData<Boolean>
		get() = monthlyLive

	val price: LiveData<List<QuickSpecs>?>
		get() = priceLive

	val discount: LiveData<List<QuickSpecs>?>
		get() = discountLive

	/**
	 * Choosing the color that is already selected does nothing, because the check uses equals. A
	 * color with no map entry sets the summary to null.
	 */
	val colorSelectionHandler = { color: ColorOption ->
        if (selectedColorLive.value != color) {
            selectedColorLive.value = color

			pricesByColor[color]?.toList().apply {
				// reads the first price entry of the selected color
				this?.get(0)

				summaryLive.value = this
			}
		}
	}

	/**
	 * Each call replaces all four values from a single capacity entry, and price and discount both
	 * receive its quickSpecs.
	 */
	val capacityPriceHandler = { capacityPrice: UpgradeItemModel ->
		statusLive.value = capacityPrice
		capacityLive.value = capacityPrice.collectionDetails
		priceLive.value = capacityPrice.quickSpecs
		discountLive.value = capacityPrice.quickSpecs

		capacityPrice.deliveryDetails.let {
		}
	}

	init {
		// Construction starts a load right away, so observers can receive cart data without any
		// further call.
		loadData()
	}

	fun retryLoad() {
		// A reload happens only when retryPending is true, and the flag is then cleared either
		// way. A second call with no new flag does nothing.
		upgradeDeviceViewModelInterface?.retryPending?.let {
			if (it)
				loadData()
		}
		upgradeDeviceViewModelInterface?.retryPending = false
	}

	private fun reset() {
	}

	/**
	 * The order is reset first, then unbind, then unsubscribe.
	 */
	fun release() {
		reset()
		upgradeDeviceViewModelInterface?.unbind()
		upgradeDeviceViewModelInterface?.unsubscribe()
	}

	fun loadData() {
		// The coroutine is cancelled when the view model is cleared, and it runs on the main
		// dispatcher, so setting cartLive.value directly is allowed.
		viewModelScope.launch {
			val upgradeRepository = repository

			// The interface's load runs before the repository read.
			upgradeDeviceViewModelInterface?.load()

			// the cart state comes from the repository's data
			val upgradeData = upgradeRepository.loadUpgradeData()
			cartLive.value = upgradeData.cartAvailable
		}
	}
}
