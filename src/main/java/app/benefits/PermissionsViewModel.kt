package app.benefits

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.AppDependencies
import app.async.SuspendSamples
import app.localization.LocalizedStrings
import app.viewmodel2.OneTimeEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.AddonConstants

class PermissionsViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    // --- state ---------------------------------------------------------------

    /** Switch state */
    private val enabled = MutableLiveData<Boolean>()

    /** Text we want the switch label to show */
    val toggleLabel = MediatorLiveData<String?>()

    /** Reset to null whenever the switch changes */
    val statusMessage = MediatorLiveData<String?>()

    /** Result of the initial load */
    val pendingResult = MutableLiveData<String?>()
    val tileEvents = MutableLiveData<OneTimeEvent<Boolean>>()

    /**
     * enabled has no value until the load finishes, so neither source runs before then.
     */
    init {
        // React to switch changes
        statusMessage.addSource(enabled) { isOn ->
            // Both states only read the current result
            if (isOn) {
                pendingResult.value
            } else {
                pendingResult.value
            }
            statusMessage.value = null
        }

        // Update the label that goes with the switch
        toggleLabel.addSource(enabled) { isOn ->
            toggleLabel.value = if (isOn) {
                LocalizedStrings.getStringById(AddonConstants.enabledLabel)
            } else {
                LocalizedStrings.getStringById(AddonConstants.disabledLabel)
            }
        }

        // Load the initial result, then switch off
        viewModelScope.launch(coroutineDispatcher) {
            // The LiveData value setters below need the main thread, hence the Main default for
            // the dispatcher.
            val s = SuspendSamples().firstStep()
            pendingResult.value = s as String?
            // Set after pendingResult so the status source runs with the loaded result. The label
            // then shows the disabled text.
            enabled.value = false
        }
    }

    // --- actions / helpers ---------------------------------------------------

    fun onDetailsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AppDependencies.instance.storeService
    }

    fun toggleEnabled() {
        // An unset switch counts as off, so a toggle before the load ends turns it on.
        enabled.value = !(enabled.value ?: false)
    }

    fun postConsentEvent() {
        // A new wrapper is made on each call, even when the value is the same.
        tileEvents.value = OneTimeEvent(true)
    }
}
