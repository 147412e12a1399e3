/*
 * Loads one add-on's update through the shared add-on service and exposes it as LiveData,
 * alongside loading and error state for the UI. stateLiveData runs the load on the given
 * dispatcher with errorHandler in its coroutine context, so a failing load sets errorMessage to a
 * localized text. The init block adds stateLiveData as a source of loading, so observing loading
 * alone starts the load.
 */
package addon

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.ui.shared.AddOnUpdate
import app.ui.shared.AddOnsConfigHolder
import app.ui.shared.AddonService
import resources.AddonConstants
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import app.localization.LocalizedStrings

class AddOnViewModel(
    private val addOnId: String,
    val enabled: Boolean,
    private val required: Boolean,
    private val dismissible: Boolean,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    // AddOn state holder
    private val addOnState: Lazy<AddonService?> = lazy {
        // Read only on the first access of addOnState.value, not when the ViewModel is built.
        AddOnsConfigHolder.INSTANCE.addOnsConfig
    }

    // UI State
    val loading = MediatorLiveData<Boolean>().apply {
        value = false
    }

    val errorMessage = MutableLiveData<String>()

    val featureEnabled: Boolean = AddOnsConfigHolder.INSTANCE.visibilityModel.showAutoRenewToggle

    val trackable: Boolean = dismissible

    // Exception handler
    private val errorHandler = AddOnErrorHandler(
        CoroutineExceptionHandler.Key,
        this
    )

    /**
     * The block starts when stateLiveData first gets an active observer and emits a single value.
     */
    val stateLiveData: LiveData<AddOnUpdate> = liveData(coroutineDispatcher + errorHandler) {
        emit(addOnService()!!.loadAddOn(addOnId))
    }

    /**
     * Must stay below the stateLiveData declaration, because initializers run in order and
     * addSource would otherwise receive a null source.
     */
    init {
        // Keeps stateLiveData active while loading is observed
        loading.addSource(stateLiveData) { }
    }

    private fun addOnService(): AddonService? {
        return addOnState.value
    }

    fun onViewAction(view: View) {
        stateLiveData.value
    }

    fun toggleLoading() {
        // A null or false value becomes true and true becomes false, so the first call after
        // construction shows loading.
        loading.value = loading.value != true
    }

    // Exception handler for coroutines
    class AddOnErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: AddOnViewModel
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        /**
         * Sets value directly rather than posting it, so it relies on being called on the main
         * thread, as with the default Dispatchers.Main.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorMsg = LocalizedStrings.INSTANCE.getString(AddonConstants.errorKey, null)
            viewModel.errorMessage.value = errorMsg
        }
    }
}
