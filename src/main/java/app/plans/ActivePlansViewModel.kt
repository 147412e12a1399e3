/*
 * Tracks loading of the active plan services as a single UiState LiveData, and maps it into
 * separate streams for the list, error message, loading flag, empty flag and refresh flag. reload
 * sets Loading and then fetches the services in viewModelScope. A successful fetch posts Success,
 * and any exception is turned into Error with a localized generic message by the coroutine's
 * handler. Nothing loads until reload is called.
 */
package app.plans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.localization.LocalizedStrings
import app.myplan.MyPlanRepoProvider
import app.ui.base.MyPlanRepo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import it.vodafone.myVodafoneBusiness.R

class ActivePlansViewModel : ViewModel() {

    private val uiState = MutableLiveData<UiState>()
    /**
     * The repo is fetched once in init, and its title is read on the first access to title. The
     * myPlanRepo getter, by contrast, asks the provider again on every access.
     */
    private val titleLazy: Lazy<String>

    val title: String get() = titleLazy.value
    /**
     * Loading and Error both map to an empty list.
     */
    val servicesLiveData: LiveData<List<MyPlanService>> =
        uiState.map { state -> (state as? UiState.Success)?.activeMyPlanServices.orEmpty() }
    val errorMessageLiveData: LiveData<String?> =
        uiState.map { state -> (state as? UiState.Error)?.message }
    val loadingLiveData: LiveData<Boolean> = uiState.map { it is UiState.Loading }
    val emptyLiveData: LiveData<Boolean> =
        uiState.map { it is UiState.Success && it.activeMyPlanServices.isEmpty() }
    /**
     * True only in the Error state.
     */
    val refreshLiveData: LiveData<Boolean> = uiState.map { it is UiState.Error }

    val myPlanRepo: MyPlanRepo
        get() = MyPlanRepoProvider.getMyPlanRepo()

    init {
        val repo = MyPlanRepoProvider.getMyPlanRepo()
        titleLazy = lazy { repo.title }
    }

    private fun loadServices() {
        uiState.value = UiState.Loading
        // viewModelScope runs on the main thread, so uiState can be set directly. The handler
        // catches any exception from getActiveMyPlanServices.
        viewModelScope.launch(ExceptionHandler()) {
            val servicesData = myPlanRepo.getActiveMyPlanServices()
            uiState.value = UiState.Success(servicesData)
        }
    }

    private inner class ExceptionHandler internal constructor() :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val str = LocalizedStrings.getString(R.string.generic_error_message)
            // Replaces Loading with Error, which also turns on the refresh stream.
            uiState.value = UiState.Error(str)
        }
    }

    fun reload() {
        loadServices()
    }

    sealed class UiState {
        object Loading : UiState()
        class Success(val activeMyPlanServices: List<MyPlanService>) : UiState()
        class Error(val message: String) : UiState()
    }
}
