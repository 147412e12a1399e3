/*
 * Holds the state of a device status screen. requestRefresh sets uiState to Idle, fetches
 * DeviceData from the repository in viewModelScope and then sets Connected. Any exception reaches
 * ErrorHandler, which sets Error with a localized generic message. The public loading, upgrade,
 * details and error LiveData are all mapped from uiState, so one state change updates them
 * together. onConnectClick forwards the clicked view through events, and the repository is taken
 * from DeviceRepoProvider at construction.
 */
package app.device3

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.localization.LocalizedStrings
import models.DeviceData
import devicerepo.DeviceRepo as DeviceRepository
import resources.AddonConstants

class DeviceStatusViewModel constructor(): ViewModel() {

    private lateinit var deviceRepository: DeviceRepository

    private lateinit var deviceName: Lazy<String?>

    /**
     * Written only by requestRefresh and ErrorHandler. It has no value until the first refresh, so
     * the mapped LiveData emit nothing before then.
     */
    private val uiState = MutableLiveData<UiState>()

    lateinit var errorVisible: MediatorLiveData<Boolean?>
        private set

    lateinit var statusText: MediatorLiveData<String>
        private set

    lateinit var subtitle: MediatorLiveData<String>
        private set

    lateinit var buttonEnabled: MediatorLiveData<Boolean?>
        private set

    lateinit var connectVisible: MediatorLiveData<Boolean?>
        private set

    lateinit var connectedVisible: MediatorLiveData<Boolean?>
        private set

    lateinit var events: MediatorLiveData<Any>
        private set

    // The device card shows once the device data is loaded, the shimmer while it loads, and the
    // error card's message when the load failed. The device data holds no image, so the image
    // sources stay without a value, and no error title.
    val upgradeOfferVisible: LiveData<Boolean> = uiState.map { it is UiState.Connected }
    /**
     * True only while a fetch is in flight, because requestRefresh sets Idle before launching.
     */
    val loadingVisible: LiveData<Boolean> = uiState.map { it is UiState.Idle }
    val errorMessage: LiveData<String?> = uiState.map { (it as? UiState.Error)?.message }
    val deviceDetails: LiveData<DeviceData?> = uiState.map { (it as? UiState.Connected)?.currentDeviceData }
    val deviceImageUrl = MutableLiveData<String>()
    val deviceImagePlaceholder = MutableLiveData<Int>()
    val errorTitle: String? = null

    init {
        deviceRepository = DeviceRepoProvider.INSTANCE.deviceRepo
        events = MediatorLiveData()
    }

    fun getDeviceName() = deviceName.value

    fun refresh() {
        requestRefresh()
    }

    fun onConnectClick(view: View) {
        // The emitted value is the clicked View itself. An observer attached later sees only the
        // latest one.
        events.value = view
    }

    /**
     * The optional callback gets true after a successful fetch, or false from ErrorHandler when it
     * fails. refresh passes none.
     */
    private fun requestRefresh(callback: ((succeeded: Boolean) -> Unit)? = null) {
        uiState.value = UiState.Idle
        // viewModelScope runs on the main dispatcher, so setting uiState.value inside this
        // coroutine happens on the main thread.
        viewModelScope.launch(ErrorHandler(this, callback)) {
            val deviceData = deviceRepository.fetchDeviceData()
            uiState.value = UiState.Connected(deviceData)
            callback?.invoke(true)
        }
    }

    sealed class UiState {
        object Idle : UiState()
        class Connected(val currentDeviceData: DeviceData) : UiState()
        class Error(val message: String) : UiState()
    }

    /**
     * It is keyed as the CoroutineExceptionHandler, so it catches exceptions thrown by the
     * launched fetch. Those exceptions then become the Error state instead of propagating.
     */
    private class ErrorHandler(
        private val viewModel: DeviceStatusViewModel,
        val callback: ((succeeded: Boolean) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val message = LocalizedStrings.resolve(AddonConstants.genericErrorMessage)
            viewModel.uiState.value = UiState.Error(message)
            callback?.invoke(false)
        }
    }
}
