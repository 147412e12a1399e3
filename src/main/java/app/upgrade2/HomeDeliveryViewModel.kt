/*
 * Manages one home-delivery device-upgrade page. Its LiveData fields carry the delivery option,
 * address, payment method, order summary, page and error state. The summary binding's row actions
 * set the address and payment method. startObserving then launches a coroutine that reads both,
 * together with the home delivery option, submits the order through the repository, and publishes
 * the returned summary followed by a confirm event of true. A missing value or a failed submission
 * ends in the exception handler, which posts a false event instead. The class also builds the
 * consent text with clickable spans and the dark-styled overlay dialogs.
 */
package app.upgrade2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bindings.UpgradeDeviceViewModelInterface
import app.localization.LocalizedStrings
import app.overlay.DeliveryOption
import app.overlay.DeliveryOptions
import app.overlay.HomeDeliverySelection
import app.overlay.OverlayState
import app.overlay.OverlayText
import com.lorrania.mva10.framework.upgradedevice.builder.DevicePaymentMethod as PaymentMethod
import com.lorrania.mva10.framework.upgradedevice.builder.DeliveryAddress
import app.upgrade.UpgradeDeviceState
import app.overlay.PaymentOptions
import app.overlay.UpgradeDeviceGuard
import app.overlay3.ContentStyle
import app.overlay3.OverlayDialogFragment as Overlay
import app.overlay3.OverlayBuilder
import app.viewmodel2.OneTimeEvent
import com.lorrania.foundation.ui.dialog.OverlayActions
import com.lorrania.foundation.ui.dialog.OverlayContent
import com.lorrania.foundation.ui.widget.GenericExpandableLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resources.AddonConstants
import resources.DrawableIds

internal class HomeDeliveryViewModel(private val upgradeDeviceViewModelInterface: UpgradeDeviceViewModelInterface) : ViewModel() {

    /**
     * Kotlin runs initialisers in declaration order, so these three calls run before any property
     * declared below is initialised.
     */
    init {
        upgradeDeviceViewModelInterface.start()
        upgradeDeviceViewModelInterface.observeUpgrade()
        upgradeDeviceViewModelInterface.load()
    }

    private val confirmEnabled = MutableLiveData<OneTimeEvent<Boolean>>()
    
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * The repository is only asked for the delivery option on the first click that reaches
     * getSelectedOption. That option is then kept for the rest of this view model's life.
     */
    private var selectedOption = lazy {
        UpgradeDeviceGuard.INSTANCE.upgradeDeviceRepository.getDeliveryOption()
    }

    private val homeDeliveryOption = MutableLiveData<HomeDelivery>()
    private val deliveryAddress = MutableLiveData<DeliveryAddress>()
    private val paymentMethod = MutableLiveData<PaymentMethod>()
    private val summary = MutableLiveData<UpgradeDetails?>()
    private val pageState = MutableLiveData<PageState>()

    private val errorState = MutableLiveData<Throwable?>(null)
    private val addressState = MutableLiveData<Any>()
    private var expandableState: GenericExpandableLayout.ExpandingListener? = null
    private var termsAction: ((View) -> Unit)? = null
    private var privacyPolicyAction: ((View) -> Unit)? = null
    private var job: Job? = null
    private var overlayTitle = ""
    private var overlayMessage = ""
    private var overlayButton = ""
    /**
     * The overlay LiveData is fetched from the repository once, when the view model is
     * constructed.
     */
    private val overlay: LiveData<OverlayState> = UpgradeDeviceGuard.INSTANCE.upgradeDeviceRepository.getOverlayState()
    private var currentStep = 0

    fun getSummaryDetails(): Overlay? {
        val details = summary.value
        return null
    }

    fun getSummary(): MutableLiveData<UpgradeDetails?> {
        return summary
    }

    fun getDeliveryOptions(): DeliveryOptions? {
        return null
    }

    fun getPrivacyAction(): ((View) -> Unit)? {
        return privacyPolicyAction
    }

    fun getTermsAction(): ((View) -> Unit)? {
        return termsAction
    }

    /**
     * Returns null when no home delivery option has been posted or when its id is null.
     */
    fun getHomeDeliveryId(): String? {
        return homeDeliveryOption.value?.homeDeliveryId?.toString()
    }

    fun getHomeDeliveryName(): String {
        return "Home Delivery"
    }

    fun getPaymentOptions(): PaymentOptions? {
        return null
    }

    fun getConfirmEnabled(): LiveData<OneTimeEvent<Boolean>> {
        return confirmEnabled
    }

    fun getPageState(): LiveData<PageState> {
        return pageState
    }

    fun getErrorState(): LiveData<Throwable?> {
        return errorState
    }

    fun getAddressState(): LiveData<Any> {
        return addressState
    }

    fun getExpandableState(): GenericExpandableLayout.ExpandingListener? {
        return expandableState
    }

    /**
     * The retry action is fetched from the interface on every call, so whichever action is current
     * at that moment is the one invoked.
     */
    fun onRetry() {
        upgradeDeviceViewModelInterface.getRetryAction().invoke()
    }

    fun getTitle(): String? {
        return title
    }

    fun getSubtitle(): String? {
        return subtitle
    }

    private fun getSelectedOption(): DeliveryOption {
        return selectedOption.value
    }

    /**
     * Both click handlers forward to the same lazily loaded option, so the first click of either
     * kind triggers the repository read.
     */
    fun onPrimaryClick(view: View){
        getSelectedOption().onPrimaryClick(view)
    }

    fun onSecondaryClick(view: View){
        getSelectedOption().onSecondaryClick(view)
    }

    fun getOverlayState():LiveData<OverlayState>?{
        return overlay
    }

    fun getCurrentStep():Int{
        return currentStep
    }

    fun getErrorMessage(): String = TODO()

    /**
     * The consent sentence is the localized content, a space, then the consent-links string
     * formatted with the privacy and terms labels as arguments. For the privacy label "Privacy" in
     * "Accept Privacy and Terms", the span covers indices 7 to 14.
     */
    fun createPrivacyAndTermsText(privacyPolicyClickableSpan: ClickableSpan, termsAndConditionsClickableSpan: ClickableSpan): SpannableString {
        val privacyPolicy = LocalizedStrings.resolve(AddonConstants.privacyPolicy)
        val term = LocalizedStrings.resolve(AddonConstants.termsAndConditions)
        val content = LocalizedStrings.resolve(AddonConstants.consentText)
        val replaceString = LocalizedStrings.instance.getStringById(AddonConstants.consentLinks, arrayOf(privacyPolicy, term))


        val text = "$content $replaceString"
        return SpannableString(text).apply {
            // The guard skips a span when a label is empty or absent, because indexOf would
            // otherwise return 0 or -1 as the start.
            if (containsText(privacyPolicy, text)) {
                val startIndex = text.indexOf(privacyPolicy)
                setSpan(privacyPolicyClickableSpan, startIndex, startIndex + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (containsText(term, text)) {
                // The terms link is the second occurrence of the terms text
                val startIndex = text.indexOf(term, text.indexOf(term) + 1)
                setSpan(termsAndConditionsClickableSpan, startIndex, startIndex + term.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Only getPaymentMethodAction writes the value read here. Until a payment row is chosen, this
     * throws.
     */
    private fun requirePaymentMethod(): PaymentMethod {
        return paymentMethod.value ?: throw IllegalStateException(
            "No payment method has been selected. Please make sure to select a payment method first."
        )
    }

    /**
     * Pairs the home delivery option with the chosen address. It throws IllegalStateException if
     * either one has not been set yet.
     */
    private fun buildOrder(): HomeDeliverySelection {
        val deliveryOption = homeDeliveryOption.value
            ?: throw IllegalStateException(
                "No home delivery option has been set. Please make sure home delivery has been populated."
            )

        val selectedAddress = deliveryAddress.value
            ?: throw IllegalStateException(
                "No delivery address has been selected. Please make sure to select a delivery address first."
            )

        return HomeDeliverySelection(
            deliveryOption,
            selectedAddress
        )
    }

    private fun containsText(textToFind: String, fullText: String): Boolean {
        return textToFind.isNotEmpty() && fullText.contains(textToFind)
    }

    /**
     * An order is submitted only when no earlier submission is still active; while a job is
     * active, this call does nothing.
     */
    fun startObserving() {
        // A null job, or one that has completed or been cancelled, lets a new submission start.
        job.let { current ->
            if (current?.isActive != true) {
                // Any exception thrown inside the block is caught by this handler, which posts
                // OneTimeEvent(false). That covers a missing payment method, delivery option or
                // address, as well as a failing submitOrder.
                job = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                    confirmEnabled.value = OneTimeEvent(false)
                }) {
                    // Arguments are evaluated left to right, so a missing payment method is
                    // reported before a missing delivery option or address. viewModelScope runs on
                    // the main dispatcher, so assigning value directly is allowed.
                    getSummary().value = UpgradeDeviceGuard.INSTANCE.upgradeDeviceRepository.submitOrder(
                        getDeliveryOptions(),
                        getPaymentOptions(),
                        requirePaymentMethod(),
                        buildOrder(),
                        getDeliveryOptions()
                    )
                    // Posted only after submitOrder has returned and the summary has been stored.
                    confirmEnabled.value = OneTimeEvent(true)
                }
            }
        }
    }


    /**
     * Uses the stored overlay texts, the default overlay icon and no button action, so its button
     * only dismisses the dialog.
     */
    fun buildDefaultOverlay(): Overlay {
        return buildOverlay(
            OverlayText(overlayTitle, overlayMessage, overlayButton, null),
            DrawableIds.overlayIcon
        )
    }

    fun buildOverlay(
        overlayText: OverlayText,
        imageIconResource: Int
    ): Overlay {
        // The positive button dismisses the dialog first and then runs the optional button action;
        // the dismiss action does nothing.
        return OverlayBuilder()
            .setContent(OverlayContent(overlayText.title, overlayText.subtitle, overlayText.button, ContentStyle.DARK_CONTENT_STYLE, imageIconResource, showCloseButton = false))
            .setActions(OverlayActions.Builder()
                    .withPositiveClickListener { dialog ->
                        (dialog as Overlay).dismiss()
                        overlayText.buttonAction?.invoke()
                    }
                    .withDismissAction {

                    }
                    .build())
            .build()
    }

    // The summary binding's lists and texts: choosing a row sets the address or payment method
    // that the order is built with.
    private val paymentMethods = MutableLiveData<List<PaymentMethod>>()
    private val deviceState = MutableLiveData<UpgradeDeviceState>()
    private var selectionSubtitle: String? = null
    private var startDate: String? = null

    fun getPaymentMethods(): LiveData<List<PaymentMethod>> = paymentMethods

    /**
     * Each call returns a new lambda writing deliveryAddress, which is the value buildOrder later
     * requires.
     */
    fun getAddressAction(): (DeliveryAddress) -> Unit = { deliveryAddress.value = it }

    fun getPaymentMethodAction(): (PaymentMethod) -> Unit = { paymentMethod.value = it }

    fun getDeviceState(): LiveData<UpgradeDeviceState> = deviceState

    fun getSelectionSubtitle(): String? = selectionSubtitle

    fun getStartDate(): String? = startDate
}
