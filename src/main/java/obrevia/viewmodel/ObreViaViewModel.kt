/*
 * Keeps the add-on screen's load status in one private UiState LiveData and derives the other
 * public LiveData from it through switchMap, apart from the expanded flag, which is toggled
 * separately. A load starts in init, on reload and from the error message's retry button. Each
 * load first sets Loading. It then fetches the add-ons, the preselected add-on and the timeline
 * data concurrently from a lazily obtained service, and publishes Loaded once all three arrive. A
 * failure in that coroutine goes to LoadErrorHandler, which publishes Failed with a localized
 * message.
 */
package obrevia.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.localization.LocalizedStrings
import app.payment.viewmodel.TimelineItem2
import resources.AddonConstants
import app.resources.ViewIds
import app.ui.animation.BackgroundStyle
import app.ui.animation.ThemeColor
import app.ui.animation.ScreenModule
import app.ui.animation.Mva10LayoutConfig
import app.ui.shared.AddOnItem
import app.ui.shared.AddOnsConfigHolder
import app.ui.shared.AddonService
import app.ui.shared.ErrorState
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties
import com.lorrania.mva10.framework.addons.obrevia.ObreViaFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ObreViaViewModel(private val dispatcher: CoroutineDispatcher = Dispatchers.Main) : ViewModel() {
    private val uiState = MutableLiveData<UiState>(UiState.Loading)
    /**
     * The config holder is read only on the first ensureTimeline call, which happens inside the
     * load coroutines and not at construction.
     */
    private val timelineService: Lazy<AddonService> = lazy { AddOnsConfigHolder.INSTANCE.addOnsConfig }

    private val expanded = MutableLiveData(false)
    val expandedState: LiveData<Boolean>
        get() = expanded

    /**
     * Each switchMap wraps the current state in a one-value liveData, so observers get a fresh
     * value whenever uiState changes.
     */
    val errorState: LiveData<Boolean> = uiState.switchMap { state: UiState -> this.errorState(state) }
    val loadingState: LiveData<Boolean> = uiState.switchMap { state: UiState -> this.loadingState(state) }
    val activeAddOnsState: LiveData<List<AddOnItem>?> = uiState.switchMap { state: UiState -> this.activeAddOnsState(state) }
    val selectedAddOnState: LiveData<AddOnItem?> = uiState.switchMap { state: UiState -> this.selectedAddOnState(state) }
    val selectionFlagState: LiveData<Boolean> = uiState.switchMap { state: UiState -> this.selectionFlagState(state) }
    val timelineDataState: LiveData<TimelineItem2?> = uiState.switchMap { state: UiState -> this.timelineDataState(state) }
    /**
     * These two chain off activeAddOnsState, whose list is null while Loading or Failed, so both
     * stay false then. A Loaded empty list makes emptyState true, and a list of one item makes
     * hasAddOnsState true.
     */
    val emptyState: LiveData<Boolean> = activeAddOnsState.switchMap { addOns: List<AddOnItem>? -> this.emptyState(addOns) }
    val hasAddOnsState: LiveData<Boolean> = activeAddOnsState.switchMap { addOns: List<AddOnItem>? -> this.hasAddOnsState(addOns) }
    /**
     * Retrying reruns a full load without a completion callback; messageState hands this listener
     * to ErrorState.
     */
    private val retryClickListener = View.OnClickListener { loadAddOns() }
    val messageState: LiveData<ErrorState> = uiState.switchMap { state: UiState -> this.messageState(state) }

    /**
     * The first load starts at construction, so uiState passes through Loading before any observer
     * attaches.
     */
    init {
        loadAddOns()
    }

    fun showObreViaSheet(view: View) {
        val properties = NavigationProperties(
            ViewIds.SHOP_ADDON,
            Mva10LayoutConfig(
                ScreenModule.MODULE_INNER_SCREEN,
                BackgroundStyle.GREY_SOLID,
                LocalizedStrings.getStringById(AddonConstants.TITLE_ID),
                ThemeColor.WHITE
            )
        )

        NavigationHelper.navigateWithFallback(
            view,
            ObreViaFragment::class.java,
            properties
        )
    }

    private fun errorState(state: UiState): LiveData<Boolean> = liveData {
        emit(state is UiState.Failed)
    }

    private fun loadingState(state: UiState): LiveData<Boolean> = liveData {
        emit(state is UiState.Loading)
    }

    private fun activeAddOnsState(state: UiState): LiveData<List<AddOnItem>?> = liveData {
        emit(if (state is UiState.Loaded) state.activeAddOns else null)
    }

    private fun selectedAddOnState(state: UiState): LiveData<AddOnItem?> = liveData {
        emit(if (state is UiState.Loaded) state.selectedAddOn else null)
    }

    /**
     * This is true only for a Loaded state that carries a non-null preselected add-on.
     */
    private fun selectionFlagState(state: UiState): LiveData<Boolean> = liveData {
        emit(if (state is UiState.Loaded) {
            state.selectedAddOn != null
        } else false)
    }

    private fun timelineDataState(state: UiState): LiveData<TimelineItem2?> = liveData {
        emit(if (state is UiState.Loaded) state.timelineData else null)
    }

    private fun emptyState(addOns: List<AddOnItem>?): LiveData<Boolean> = liveData {
        emit(addOns != null && addOns.isEmpty())
    }

    private fun hasAddOnsState(addOns: List<AddOnItem>?): LiveData<Boolean> = liveData {
        emit(addOns != null && !addOns.isEmpty())
    }

    // Only a failed state produces a message; other states emit nothing.
    private fun messageState(state: UiState): LiveData<ErrorState> = liveData {
        // Because nothing is emitted for Loading or Loaded, an observer keeps the last ErrorState
        // it received, and only errorState signals that the failure is over.
        if (state is UiState.Failed) {
            emit(ErrorState(
                state.errorMessage,
                LocalizedStrings.getStringById(AddonConstants.RETRY_ID),
                retryClickListener
            ))
        }
    }

    fun reload() {
        this.loadAddOns()
    }

    fun toggleExpanded() {
        // A null or false value becomes true, so the first toggle expands.
        expanded.value = expanded.value != true
    }

    private fun ensureTimeline(): AddonService {
        return timelineService.value
    }

    /**
     * onComplete receives true after Loaded is published and false from the error handler. No
     * caller shown here passes it.
     */
    private fun loadAddOns(onComplete: ((Boolean) -> Unit)? = null) {
        // Loading is set with setValue before the launch, so it must run on the main thread.
        uiState.value = UiState.Loading
        // The handler in the launch context catches any exception that escapes this coroutine,
        // including one thrown by an async child.
        viewModelScope.launch(dispatcher + LoadErrorHandler(this, onComplete)) {
            val addOnsDeferred = async { ensureTimeline().getAddOns() }
            val preselectedDeferred = async { ensureTimeline().getPreselectedAddon() }
            val timelineDeferred = async { ensureTimeline().getTimelineData() }

            // A failure in any async child cancels the parent and its siblings, so Loaded is never
            // published with partial data; the handler publishes Failed instead.
            val addOns = addOnsDeferred.await()
            val preselected = preselectedDeferred.await()
            val timelineData = timelineDeferred.await()

            uiState.value = UiState.Loaded(
                activeAddOns = addOns,
                selectedAddOn = preselected,
                timelineData = timelineData
            )
            onComplete?.invoke(true)
        }
    }

    private class LoadErrorHandler(
        private val viewModel: ObreViaViewModel,
        private val onComplete: ((Boolean) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * The exception itself is dropped. The UI gets only the fixed localized error text, and
         * the caller's callback gets false.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorMessage = LocalizedStrings.getStringById(AddonConstants.ERROR_MESSAGE_ID)
            viewModel.uiState.value = UiState.Failed(errorMessage)
            onComplete?.invoke(false)
        }

    }

    /**
     * Loaded requires non-null timeline data; timelineDataState is nullable only to cover Loading
     * and Failed.
     */
    private sealed class UiState {
        object Loading : UiState()
        class Loaded(
            val activeAddOns: List<AddOnItem>,
            val selectedAddOn: AddOnItem?,
            val timelineData: TimelineItem2
        ) : UiState()

        class Failed(val errorMessage: String) : UiState()
    }
}
