/*
 * Derives a set of LiveData streams from one async action and keeps two on/off switches, flash and
 * torch, each with a localized label and an icon. Construction wires every mediator to its source,
 * then launches a startup job that loads the action into input and sets both switches to false.
 * Mute and tap state are coupled: toggling one can force the other. startCapture runs a job that
 * sets busy to true at the start and back to false at the end. If that job throws, ErrorHandler
 * clears busy and raises errorFlag instead.
 */
package app.benefits

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.AppDependencies
import app.async.AsyncAction
import app.async.StateModel
import app.async.SuspendSamples
import app.localization.LocalizedStrings
import app.viewmodel2.OneTimeEvent
import app.widgets.NavigationHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import resources.AddonConstants

/**
 * The startup and capture jobs run on this dispatcher and call setValue, which LiveData only
 * allows on the main thread, so any replacement dispatcher must run there.
 */
class MainViewModel(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
): ViewModel() {
    /**
     * Source for every input-driven mediator below; it stays null until the startup job assigns
     * it.
     */
    val input = MutableLiveData<AsyncAction?>()
    val busy = MediatorLiveData<OneTimeEvent<Boolean>>()
    val errorFlag = MutableLiveData<OneTimeEvent<Boolean>>()

    val connectionState = MediatorLiveData<StateModel?>()
    val deviceState = MediatorLiveData<StateModel?>()
    val sensorState = MediatorLiveData<Any?>()
    val frameState = MediatorLiveData<Any?>()
    val streamState = MediatorLiveData<Any?>()
    val recordState = MediatorLiveData<Any?>()

    /**
     * Both flags stay null until the startup job sets them, and toggleFlash and toggleTorch ignore
     * a null flag.
     */
    val flashOn = MutableLiveData<Boolean>()
    val torchOn = MutableLiveData<Boolean>()
    val flashLabel = MediatorLiveData<String?>()
    val torchLabel = MediatorLiveData<String?>()
    val flashIcon = MediatorLiveData<Any?>()
    val torchIcon = MediatorLiveData<Any?>()
    val tapLabel = MediatorLiveData<Boolean?>()
    val muteState = MediatorLiveData<Boolean?>()

    /**
     * A null muteState stays null. Turning mute off also clears tapLabel: muteState true with
     * tapLabel true becomes muteState false and tapLabel false.
     */
    val toggleMuteAction: () -> Unit = {
        val o = muteState.value
        muteState.value = if (o == null) null else o != true
        if (muteState.value == false) {
            tapLabel.value = false
        }
    }
    /**
     * The inverse coupling: turning tapLabel on forces muteState to true. So tapLabel false with
     * muteState false becomes true and true, and the pair never ends up tap-on with mute-off
     * through these lambdas.
     */
    val toggleAudioAction: () -> Unit = {
        val o = tapLabel.value
        tapLabel.value = if (o == null) null else o != true
        if (tapLabel.value == true) {
            muteState.value = true
        }
    }

    val readyState = MediatorLiveData<String>()
    val resultMessage = MediatorLiveData<String>()

    /**
     * Each addSource registers an observer that only receives values while its mediator has active
     * observers.
     */
    init {
        connectionState.addSource(this.input) { bindPauseHandler(connectionState, it) }
        deviceState.addSource(this.input) { bindFlashHandler(deviceState, it) }

        sensorState.addSource(this.input) { bindResumeHandler(sensorState, it) }

        frameState.addSource(
            this.input
        ) { bindSkipHandler(frameState, it) }
        streamState.addSource(
            this.input
        ) { bindSwitchHandler(streamState, it) }

        recordState.addSource(
            this.input
        ) { bindResetHandler(recordState, it) }

        // With the default Main dispatcher, launch posts this body rather than running it at once.
        // It therefore runs after the rest of init has added the flag and label sources, so the
        // false values below reach them.
        viewModelScope.launch(context = dispatcher) {
            // The as cast throws ClassCastException inside the job if secondStep returns another
            // type, and a null result leaves input null.
            input.value = SuspendSamples().secondStep() as AsyncAction?
            this@MainViewModel.flashOn.value = false
            torchOn.value = false
        }

        // Recomputes the label on every flashOn change. The first value arrives when the startup
        // job sets false, giving the labelOff string.
        flashLabel.addSource(flashOn) { enabled ->
            showFlashLabel(flashLabel, enabled)
        }
        torchLabel.addSource(torchOn) { enabled ->
            showToggleLabel(torchLabel, enabled)
        }

        flashIcon.addSource(this.flashOn) { enabled ->
            onFlashStateChanged(flashIcon, this@MainViewModel, enabled)
        }
        torchIcon.addSource(torchOn) { on ->
            onAudioStateChanged(torchIcon, this@MainViewModel, on)
        }
        // tapLabel is written both by this source and by the two toggle lambdas, so whichever
        // writes last decides its value.
        tapLabel.addSource(deviceState) { bindCaptureHandler(tapLabel, it) }

        muteState.addSource(connectionState) { bindFocusHandler(muteState, this@MainViewModel, it) }

        readyState.addSource(this.input) { bindRetryHandler(readyState, it) }
        resultMessage.addSource(this.input) { bindStopHandler(resultMessage, it) }
    }

    private fun bindCaptureHandler(target: MediatorLiveData<Boolean?>, c: StateModel?) {
        throw NullPointerException()
    }

    private fun bindFocusHandler(target: MediatorLiveData<Boolean?>, viewModel: MainViewModel, c: StateModel?) {
        throw NullPointerException()
    }

    /**
     * true maps to the labelOn string and false to the labelOff string, both looked up on every
     * change.
     */
    private fun showToggleLabel(target: MediatorLiveData<String?>, b1: Boolean) {
        val tag3 = if (b1) {
            LocalizedStrings.getStringById(AddonConstants.labelOn)
        } else LocalizedStrings.getStringById(AddonConstants.labelOff)
        target.value = tag3
    }

    private fun bindPauseHandler(target: MediatorLiveData<StateModel?>, g: AsyncAction?) {
        throw NullPointerException()
    }

    private fun onAudioStateChanged(target: MediatorLiveData<Any?>, viewModel: MainViewModel, b1: Boolean) {
        // Both states hand the current input to the same shrunk helper.
        if (b1) {
            android.support.v4.media.session.b_2.a(viewModel.input.value)
        } else {
            android.support.v4.media.session.b_2.a(viewModel.input.value)
        }
      // The icon is reset to null after the helper call whatever the state, so observers see null
      // rather than an icon object.
      target.value = null
    }

    private fun bindFlashHandler(target: MediatorLiveData<StateModel?>, g: AsyncAction?) {
        throw NullPointerException()
    }

    private fun bindResumeHandler(target: MediatorLiveData<Any?>, g: AsyncAction?) {
        throw NullPointerException()
    }

    private fun bindSkipHandler(target: MediatorLiveData<Any?>, g: AsyncAction?) {
        throw NullPointerException()
    }

    private fun bindSwitchHandler(target: MediatorLiveData<Any?>, g: AsyncAction?) {
        throw NullPointerException()
    }
    private fun bindResetHandler(target: MediatorLiveData<Any?>, g: AsyncAction?) {
        throw NullPointerException()
    }
    private fun bindRetryHandler(target: MediatorLiveData<String>, g: AsyncAction?) {
        throw NullPointerException()
    }
    private fun bindStopHandler(target: MediatorLiveData<String>, g: AsyncAction?) {
        throw NullPointerException()
    }

    private fun onFlashStateChanged(target: MediatorLiveData<Any?>, viewModel: MainViewModel, b1: Boolean) {
        // Both states hand the current input to the same shrunk helper.
        if (b1) {
            android.support.v4.media.session.b_2.a(viewModel.input.value)
        } else {
            android.support.v4.media.session.b_2.a(viewModel.input.value)
        }
        target.value = null
    }

    /**
     * Same mapping as showToggleLabel, applied to the flash label.
     */
    private fun showFlashLabel(target: MediatorLiveData<String?>, b1: Boolean) {
        val value = if (b1) {
            LocalizedStrings.getStringById(AddonConstants.labelOn)
        } else LocalizedStrings.getStringById(AddonConstants.labelOff)
        target.value = value
    }

    /**
     * Delegates to the NavigationHelper singleton to navigate up from the given view.
     */
    fun attachPreview(view: View) {
        NavigationHelper.instance.navigateUp(view)
    }

    fun detachPreview(view: View) {
        AppDependencies.instance.storeService
    }

    /**
     * CoroutineExceptionHandler's companion is its context key, so ErrorHandler registered under
     * it is the handler consulted when the job throws.
     */
    fun startCapture() {
        val key: CoroutineContext.Key<*> = CoroutineExceptionHandler
        val handler = ErrorHandler(key, this)
        // Set synchronously before launch, so observers see busy true before the job body runs.
        busy.value = OneTimeEvent(true)
        viewModelScope.launch(dispatcher + handler) {
            // If this throws, the line that clears busy is skipped and ErrorHandler clears it
            // instead.
            AppDependencies.instance.storeService

            busy.value = OneTimeEvent(false)
        }
    }

    fun toggleFlash() {
        // Until the startup job sets the flag to false it is null, and toggling leaves it unset;
        // after that it flips between true and false.
        val o = this.flashOn.value ?: return
        flashOn.value = o != true
    }

    fun toggleTorch() {
        // Same rule as toggleFlash: null stays unset, otherwise true and false swap.
        val o = this.torchOn.value ?: return
        torchOn.value = o != true
    }

    // Clears the busy flag and raises the error event when the capture job fails.
    class ErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: MainViewModel
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        /**
         * Ignores the context and the exception type: any failure yields busy false plus errorFlag
         * true.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.busy.value = OneTimeEvent(false)
            viewModel.errorFlag.value = OneTimeEvent(true)
        }
    }
}
