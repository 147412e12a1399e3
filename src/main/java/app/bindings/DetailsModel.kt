package app.bindings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import currency.CurrencyPosition

/**
 * The upgrade-device flow's shared model. UpgradeDeviceFragment owns it; each step reaches it two
 * parents up and hands it to its own view model as the host.
 */
class DetailsModel : ViewModel(), UpgradeDeviceViewModelInterface {

    /** Set when a step let go of its sources; the step loads again when it is shown next. */
    override var retryPending: Boolean? = null

    /** The step the flow shows; UpgradeDeviceFragment opens its screen. */
    val currentStep = MutableLiveData<upgrade.UpgradeStep>()

    /** Whether the choose-device step may open (the upgrade can start). */
    var canStartUpgrade = false

    /** A step starts and observes the upgrade; the host holds nothing of it beyond its load. */
    override fun start() {
    }

    override fun observeUpgrade() {
    }

    /** A step's retry loads it again. */
    override fun getRetryAction(): () -> Unit = ::load

    /** A step's load is running, so no earlier retry pends any more. */
    override fun load() {
        retryPending = false
    }

    /** The host binds nothing of a step's; a step's sources are dropped in unsubscribe. */
    override fun unbind() {
    }

    override fun unsubscribe() {
        retryPending = true
    }

    // The summary step's cost card: amounts in the flow's currency and their labels.
    var currencySymbol: String? = null
    var currencyPosition: CurrencyPosition? = null
    val upfrontAmount = MutableLiveData<Float>()
    val planAmount = MutableLiveData<Float>()
    val totalAmount = MutableLiveData<Float>()
    val deviceLabel = MutableLiveData<String>()
    val planLabel = MutableLiveData<String>()
    val totalLabel = MutableLiveData<String>()
    val upfrontLabel = MutableLiveData<String>()

    /** Whether the cost card shows its price breakdown. */
    var priceBreakdownShown = false
        private set

    fun togglePriceBreakdown() {
        priceBreakdownShown = !priceBreakdownShown
    }
}
