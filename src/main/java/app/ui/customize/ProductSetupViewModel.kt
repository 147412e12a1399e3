/*
 * Drives a product-change overlay by turning a status value into screen state. Callers set the
 * status through setStatus, updateStatus, pinConfirmAction or loadAction, and the observer in init
 * maps it to one of four actions that set the flag and text LiveData the screen binds to.
 * Repository calls run in viewModelScope and write their Boolean result to verificationResult. Its
 * observer turns that result into SUCCESS or FAILURE, which goes back through the same status
 * observer. Title strings are built once, at construction.
 */
package app.ui.customize

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.ui.ProductModel
import app.localization.LocalizedStrings
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import resources.AddonConstants
import resources.StyleIds

class ProductSetupViewModel(
    newProductItem: ProductModel,
    private val closeOverlayAction: () -> Unit,
    lifecycleOwner: LifecycleOwner
) : ViewModel() {


    private val product = newProductItem
    /**
     * Read from the holder once at construction, so a later change to the holder's product does
     * not reach titleText.
     */
    private val currentProduct = CustomizeProductHolder.INSTANCE.product

    // Handed in by the holder's tray action, in init.
    private val productRepository: ProductRepository?

    val showSetDefault = MutableLiveData(false)
    val showRenameOption = MutableLiveData(false)
    val showDeleteOption = MutableLiveData(false)
    val showEditOption = MutableLiveData(false)

    val productNameText = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()

    val isSubmitting = MutableLiveData(false)
    val isConfirmed = MutableLiveData(false)
    val isBusy = MutableLiveData(false)
    val isPinRequired = MutableLiveData(false)

    /**
     * Defaults to RetryLastAction; confirmAction invokes it after the overlay is closed.
     */
    private var retryAction: () -> Unit =
        RetryLastAction

    /**
     * Drives every state switch; its observer in init runs only while lifecycleOwner is at least
     * started, as LiveData observers do.
     */
    private val statusLiveData =
        MutableLiveData<ProductChangeStatus>()

    /** The dialog hands in the change it shows; the status observer runs that change's action. */
    fun setStatus(status: ProductChangeStatus) {
        statusLiveData.value = status
    }
    val verificationResult =
        MutableLiveData<Boolean>()

    /**
     * Only the set-default option is shown, beside the localized product name; the screen is
     * marked confirmed and busy, not submitting.
     */
    private val resetAction: () -> Unit = {
        isSubmitting.value = false
        isConfirmed.value = true
        isBusy.value = true

        productNameText.value = LocalizedStrings.getStringById(AddonConstants.PRODUCT_NAME_TEXT)
        statusText.value = ""
        showSetDefault.value = true
        showDeleteOption.value = false
        showRenameOption.value = false
        showEditOption.value = false
    }

    /**
     * The flags and texts are set first, then the PIN request is launched in the background, so
     * the screen changes before the request returns.
     */
    private val startAction: () -> Unit = {
        isSubmitting.value = true
        isConfirmed.value = true
        isBusy.value = false

        productNameText.value = ""
        statusText.value = LocalizedStrings.getStringById(AddonConstants.STATUS_TEXT)
        showSetDefault.value = false
        showDeleteOption.value = false
        showRenameOption.value = true
        showEditOption.value = false
        viewModelScope.launch {
            productRepository!!.requestPinCode()
        }
    }

    /**
     * Shows the delete option while busy, then starts the update with a ProductInfo built from the
     * new product's id, subtitle and default flag.
     */
    private val connectAction: () -> Unit = {

        isSubmitting.value = false
        isConfirmed.value = false
        isBusy.value = true

        productNameText.value =
            ""
        statusText.value = LocalizedStrings.getStringById(AddonConstants.STATUS_TEXT)
        showSetDefault.value = false
        showDeleteOption.value = true
        showRenameOption.value = false
        showEditOption.value = false
        connect(ProductInfo(product.id, product.subTitle, product.isDefaultProduct))
    }

    /**
     * Both SUCCESS and FAILURE lead here, so either result leaves only the edit option visible.
     */
    private val errorAction: () -> Unit = {

        isSubmitting.value = false
        isConfirmed.value = false
        isBusy.value = true

        productNameText.value =
            ""
        statusText.value = LocalizedStrings.getStringById(AddonConstants.STATUS_TEXT)
        showSetDefault.value = false
        showDeleteOption.value = false
        showRenameOption.value = false
        showEditOption.value = true
    }

    val titleText =
        MediatorLiveData<String>()
    /**
     * productRepository is assigned here, before any observer can run an action that uses it.
     */
    init {
        productRepository = CustomizeProductHolder.INSTANCE.trayAction
        statusLiveData.observe(
            lifecycleOwner
        ) { status ->
            when (status) {
                // Two statuses run resetAction and two run connectAction; any status not listed
                // reaches else and leaves the screen unchanged.
                ProductChangeStatus.DEFAULT_AND_NAME_CHANGED -> {
                    resetAction()
                }

                ProductChangeStatus.PRODUCT_NAME_CHANGED -> {
                    connectAction()
                }

                ProductChangeStatus.SET_PRODUCT_DEFAULT -> {
                    resetAction()
                }

                ProductChangeStatus.PIN_CONFIRMATION -> {
                    startAction()
                }

                // LOADING runs connectAction, so loadAction starts both a product update and,
                // through verifyPin, a PIN check.
                ProductChangeStatus.LOADING -> {
                    connectAction()
                }

                ProductChangeStatus.SUCCESS -> {
                    errorAction()
                }

                ProductChangeStatus.FAILURE -> {
                    errorAction()
                }

                else -> {}
            }
        }
        // The result is fed back as a status. For example, confirmPin returning true sets SUCCESS,
        // which runs errorAction.
        verificationResult.observe(
            lifecycleOwner
        ) {
            if (it) {
                statusLiveData.value =
                    ProductChangeStatus.SUCCESS
            } else {
                statusLiveData.value =
                    ProductChangeStatus.FAILURE
            }
        }
        // The current product's subtitle is the first argument and the new one the second; either
        // becomes "" when null.
        titleText.value =
            LocalizedStrings.instance.getStringById(
                AddonConstants.CHANGE_PRODUCT_TITLE,
                arrayOf(
                    currentProduct?.subTitle ?: "",
                    product.subTitle ?: ""
                )
            )
    }
    val pinConfirmAction: () -> Unit = {
        statusLiveData.value = ProductChangeStatus.PIN_CONFIRMATION
    }
    val showPinAction: () -> Unit = {
        isPinRequired.value = true
    }
    val titleMessage =
        LocalizedStrings.instance.getStringById(
            AddonConstants.CHANGE_PRODUCT_MESSAGE, arrayOf(product.subTitle ?: "")
        )
    /**
     * Setting LOADING first makes an active observer run connectAction before the PIN check is
     * launched.
     */
    val loadAction: () -> Unit = {
        statusLiveData.value =
            ProductChangeStatus.LOADING
        verifyPin()
    }
    /**
     * Marks the PIN as required, closes the overlay, then re-runs the holder's selection callback.
     */
    val confirmAction: () -> Unit = {
        isPinRequired.value = true
        closeOverlayAction()
        retryAction()
    }
    val pinInput =
        MutableLiveData<String>()
    /**
     * Counts characters only: "12345" gives false and "123456" gives true, whether or not they are
     * digits.
     */
    val pinValid =
        MediatorLiveData<Boolean>().apply {
            // A complete PIN has six digits
            addSource(pinInput) { value = it.length == 6 }
        }
    fun onPinEntered(pinCode: String) {
        pinInput.value = pinCode
    }
    fun updateStatus(status: ProductChangeStatus) {
        statusLiveData.value = status
    }

    val nameTitle =
        LocalizedStrings.getStringById(
            AddonConstants.NAME_TITLE
        )
    val nameLabel =
        LocalizedStrings.getStringById(
            AddonConstants.NAME_LABEL
        )

    val version =
        StyleIds.STYLE_B_DEFAULTVALUE
    val doneAction: () -> Unit = {
        closeOverlayAction()
        isPinRequired.value = true
    }

    /**
     * True only when the style default is above zero.
     */
    fun hasVersion(): Boolean {
        return version > 0
    }

    /**
     * Writes false so an exception in connect leads to FAILURE like a rejected update.
     */
    private class ConnectExceptionHandler(
        private val viewModel: ProductSetupViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.verificationResult.value = false
        }
    }

    fun connect(device: ProductInfo) {
        val handler = ConnectExceptionHandler(this)

        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, so setting value directly here is allowed.
        viewModelScope.launch(handler) {
            verificationResult.value = productRepository!!.updateProduct(device)
        }
    }
    private class VerifyExceptionHandler(
        private val viewModel: ProductSetupViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.verificationResult.value = false
        }
    }

    fun verifyPin() {
        val handler = VerifyExceptionHandler(this)

        viewModelScope.launch(handler) {
            // When no PIN was ever entered, nothing is written and the state stays at LOADING.
            pinInput.value?.let {
                verificationResult.value = productRepository!!.confirmPin(it)
            }
        }
    }


    /**
     * Re-invokes the holder's onLengthChanged with the holder's current selectedIndex, read at
     * call time.
     */
    private object RetryLastAction : () -> Unit {
        override fun invoke() {
            CustomizeProductHolder.INSTANCE.onLengthChanged.invoke(
                CustomizeProductHolder.INSTANCE.selectedIndex
            )
        }
    }
}
