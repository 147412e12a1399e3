package tray

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.customize.CustomizeProductHolder
import app.viewmodel2.OneTimeEvent
import app.ui.extensions.DisposableUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.distinctUntilChanged
import app.localization.LocalizedStrings
import app.mapper.ListResultMapper
import resources.DrawableIds
import resources.R
import app.scheduling.MainThreadScheduler
import app.ui.ResultsState
import app.ui.SharedUiState
import app.ui.TracerouteScreenState
import shared.TrayStatus
import app.widgets.ClickDebouncer
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Drives tray visibility, selection, expansion and the messages posted to the tray UI.
 */
class TrayViewModel(application: Application) : AndroidViewModel(application), TrayStatus {
    /** Expansion state of the tray. */
    enum class TrayExpansion {
    DEFAULT,
    EXPANDED,
    MINIMIZED
}

    /**
 * Internal message model that carries actions or messages to the tray UI.
 * 
 * @param id Message identifier used by the UI.
 * @param trayStatus Reference to the status object for dispatching.
 * @param extra Optional screen state payload.
 * @param label Optional label.
 */
class TrayMessage(private val id: Int,private val trayStatus: TrayStatus,private val extra: TracerouteScreenState?, private val label: String? = null){
    /**
     * Message ids used here: 1 initial, 2 selection applied at once, 3 selection pending, 4
     * delayed selection applied, 5 reset, 6 hidden by hideTray. While 6 is current, swipes and
     * tray taps are ignored.
     */
    fun getId(): Int = id

    fun getExtra(): TracerouteScreenState? = extra

    fun getTitle(): String? = label
}
    /** Default value for no selected tray item. */
    private val noSelection = -1
    /** Selection value set when the tray is hidden. */
    private val dismissedValue = 100
    /** Default auto-hide delay in milliseconds. */
    private val defaultHideDelay = 3_000L

    /** Current flattened tray items. */
    private val trayItems = MediatorLiveData<ArrayList<TrayItemViewModel>>()
    /** Column count computed from the item titles. */
    private val columnCount = MutableLiveData(1)
    /** Maximum number of tray items. */
    private val maxItems = MutableLiveData(8)
    /** Whether the tray is visible. */
    private val trayShown = MutableLiveData(false)
    /** Whether the tray is open. */
    private val trayOpen = MutableLiveData(false)
    /** Drag offset. */
    private val dragOffset = MutableLiveData(0f)
    /** Latest message for the tray UI. */
    private val trayMessage = MutableLiveData<TrayMessage>()
    /** Currently selected tray index. */
    private val selectedId = MutableLiveData(noSelection)
    /** Whether the tray currently has a selected item. */
    private val hasFocus = MediatorLiveData<Boolean>()
    /** Span count for the grid layout. */
    private val spanCount = MutableLiveData(DrawableIds.trayDefault)
    /** Tray width. */
    private val trayWidth = MutableLiveData(DrawableIds.trayDefault)
    /** Tray title. */
    private val title = MutableLiveData("")
    /** Tray description. */
    private val description = MutableLiveData<String?>(null)
    /** Tray badge label. */
    private val badge = MutableLiveData<String?>(null)
    /** Tray expansion state. */
    private val trayState = MutableLiveData(TrayExpansion.DEFAULT)
    /** Expansion state as observed by the UI. */
    private val expandedState = MediatorLiveData<TrayExpansion>()
    /** Swipe gesture controller for motion-based interactions. */
    private val swipeControllerHolder by lazy { MotionSwipeController() }
    /** Optional override for the auto-hide delay. */
    private var autoHideTimer: OneTimeEvent<Long>? = null


    private val longHideDelay = 5_000L

    /** Tray data provided through the shared UI state. */
    private val trayDataSource: LiveData<ResultsState> by lazy { SharedUiState.INSTANCE.clearCallback?.invoke() as LiveData<ResultsState>?
        ?: error(
            "Could not find tray data. Please provide LiveData<TrayInterface> in the " +
                    "TrayBuilder then call the build method."
        ) }

    private fun minimizeTray() {
        // postValue applies the change on a later main-thread pass, so trayState read right after
        // still holds the old state.
        trayState.postValue(TrayExpansion.MINIMIZED)
    }

    private fun selectItem(index: Int) {
        selectedId.value = index
        getTrayDataSource().value
        trayMessage.value = TrayMessage(4, this, null)
    }

    /** Currently running auto-hide job. */
    private var hideJob: Disposable? = null

    /** Pending delayed selection job. */
    private var selectJob: Job? = null


    /** Raw icon drawable populated from shared UI state updates. */
    private val trayIconLive = MediatorLiveData<Drawable>()
    /** Value pushed to [trayShown] on reset. */
    private var visible = false
    /** Animation flag, cleared on every expansion change. */
    private var animating = false
    /** Value pushed to [trayOpen] on reset. */
    private var animatingFlag = false

    /** Page state shared with the tray host. */
    private val trayControl = SharedUiState.INSTANCE.pageState

    init {        
// Initialize default tray message
        trayMessage.value = TrayMessage(1, this, null)
        hasFocus.value = false
        trayIconLive.addSource(SharedUiState.INSTANCE.loadingState) { icon -> postTrayIcon(trayIconLive, icon as Drawable?) }
        trayIconLive.addSource(SharedUiState.INSTANCE.errorState) { icon -> loadTrayIcon(trayIconLive, application, icon as Int?) }
        // Reading the data source here triggers its lazy lookup, so construction throws if
        // SharedUiState supplies none.
        trayItems.addSource(getTrayDataSource()) { resultsState -> populateItems(resultsState) }
        hasFocus.addSource(selectedId) {updateHasFocus(it)}
        expandedState.addSource(trayState) { state -> onExpansionChanged(state) }

        registerBackCallback()
        registerDragCallback()
    }

    private fun populateItems(resultsState: ResultsState)
    {
        val mapper = ListResultMapper()
        val trayItemModel = mapper.mapList(resultsState)
        // The previous list is emptied in place before the new one is set, so anyone still holding
        // the old list sees it empty.
        trayItems.value?.clear()
        val items = trayItemModel.tray?.mapIndexed { index, item -> createItem(index, item as TrayItemDataModel) }
                ?: emptyList()
        trayItems.value = ArrayList(items)
        trayItems.value?.let { updateColumnCount(it) }
    }
    /**
     * Creates a tray item view model from the domain model and index.
     */
    private fun createItem(index: Int, item: TrayItemDataModel): TrayItemViewModel {
        return TrayItemViewModel(
            item,
            index,
            selectedId,
            hasFocus,
            ::handleItemClick
        )
    }

    /**
     * Returns the delay to use before auto-hiding the tray.
     */
    private fun getHideDelay(): Long {
        // Falls back to defaultHideDelay (3000 ms) when there is no override or its content was
        // already taken.
        return autoHideTimer?.getContentIfNotHandled() ?: defaultHideDelay
    }

    /**
     * Returns the tray data source.
     */
    @JvmName("trayDataSource")
    private fun getTrayDataSource(): LiveData<ResultsState> {
        return trayDataSource
    }

    /**
     * Posts a message and selects the item after a resource-defined delay.
     */
    private fun scheduleSelect(index: Int) {
        getTrayDataSource().value
        trayMessage.value = TrayMessage(3, this, null)
        // The delay is the resource value plus 10 ms; for example, a resource of 300 gives 310 ms.
        // The job runs in viewModelScope, so it is dropped if the ViewModel is cleared first.
        val delayMs = getApplication<Application>()
            .resources
            .getInteger(R.integer.tray_hide_delay).toLong() + 10L
        selectJob?.cancel()
        selectJob = viewModelScope.launch(Dispatchers.Main) {
            delay(delayMs)
            selectItem(index)
        }
    }

    /**
     * Handles a single item click with debounce protection and selection updates.
     */
    private fun handleItemClick(item: View, selectedValue: Int) {
        if (!ClickDebouncer().acceptClick()) return
        // Tapping the empty slot or the already selected item resets the tray.
        if (selectedValue == noSelection || selectedId.value == selectedValue) {
            prepareSelection(item, selectedId.value ?: noSelection)
            resetTray()
            return
        }

        val shouldSelect = prepareSelection(item, selectedValue)
        if (!shouldSelect) {
            resetTray()
            return
        }

        // Switching from one selected item to another goes through scheduleSelect, so the new
        // index appears only after the delay. With nothing selected, the index and message 2 are
        // applied at once.
        if (selectedId.value != noSelection) {
            CustomizeProductHolder.INSTANCE.setSelectedIndex(selectedValue)
            scheduleSelect(selectedValue)
        } else {
            selectedId.value = selectedValue
            getTrayDataSource().value
            trayMessage.value = TrayMessage(2, this, null)
            CustomizeProductHolder.INSTANCE.setSelectedIndex(selectedValue)
        }
    }

    /**
     * Checks whether a swipe can expand the tray.
     */
    private fun canExpandFromSwipe(direction: SwipeGestureListener.SwipeDirection): Boolean {
        val isTraceSheet = trayState.value == TrayExpansion.MINIMIZED &&
            direction == SwipeGestureListener.SwipeDirection.SWIPE_LEFT
        // Expanding needs a minimized tray, a left swipe and no hidden message (6). If any of
        // these fails, handleSwipeDrag and handleSwipeEnd leave the tray alone.
        return isTraceSheet && trayMessage.value?.getId() != 6
    }

    /**
     * Checks whether a swipe can minimize the tray.
     */
    private fun canMinimizeFromSwipe(direction: SwipeGestureListener.SwipeDirection): Boolean {
        val isPreviewSheet = trayState.value == TrayExpansion.EXPANDED &&
            direction == SwipeGestureListener.SwipeDirection.SWIPE_RIGHT
        return isPreviewSheet && trayMessage.value?.getId() != 6
    }

    /**
     * Updates swipe progress unless swipes are blocked.
     */
    private fun handleSwipeDrag(
        direction: SwipeGestureListener.SwipeDirection,
        progress: Float,
    ): Boolean {
        if (!canMinimizeFromSwipe(direction) && !canExpandFromSwipe(direction)) return false
        getSwipeController().setSwipeProgress(direction, progress)
        return true
    }

    /**
     * Completes swipe animations for expand/minimize.
     */
    private fun handleSwipeEnd(direction: SwipeGestureListener.SwipeDirection) {
        when {
            // The state changes only inside the callback given to the controller, not when the
            // swipe ends.
            canMinimizeFromSwipe(direction) -> getSwipeController().expand {
                trayState.value = TrayExpansion.MINIMIZED
            }
            canExpandFromSwipe(direction) -> getSwipeController().collapse {
                trayState.value = TrayExpansion.EXPANDED
            }
        }
    }

    /**
     * Returns a swipe handler that updates swipe progress when allowed.
     */
    fun createSwipeListener(): (SwipeGestureListener.SwipeDirection, Float) -> Boolean {
        return { direction, progress ->
            handleSwipeDrag(direction, progress)
        }
    }

    /**
     * Returns a swipe end handler that animates expand/minimize.
     */
    fun createSwipeEndListener(): (SwipeGestureListener.SwipeDirection) -> Unit {
        return { direction ->
            handleSwipeEnd(direction)
        }
    }

    /**
     * Resets the tray when the customize holder reports a dismiss.
     */
    private fun registerBackCallback() {
        CustomizeProductHolder.INSTANCE.setOnDismiss {
            resetTray()
        }
    }

    /**
     * Selects the item reported by the customize holder.
     */
    private fun registerDragCallback() {
        CustomizeProductHolder.INSTANCE.setOnLengthChanged { index ->
            selectedId.value = index
            getTrayDataSource().value
            trayMessage.value = TrayMessage(2, this, null)
        }
    }

    /**
     * Reads the current tray data for a real selection. Always allows the selection.
     */
    private fun prepareSelection(item: View, selectedValue: Int): Boolean {
        if (selectedValue != noSelection) {
            getTrayDataSource().value
        }
        return true
    }

    /**
     * Schedules automatic tray minimization after the configured delay.
     */
    private fun scheduleMinimize() {
        // The timer is delivered on the main thread, so minimizeTray runs there. Callers cancel
        // first, because this overwrites hideJob.
        hideJob = Completable.timer(getHideDelay(), TimeUnit.MILLISECONDS)
            .observeOn(MainThreadScheduler.getScheduler())
            .subscribe { minimizeTray() }
    }

    /**
     * Handles expansion state changes for animations and auto-hide behavior.
     */
    private fun onExpansionChanged(state: TrayExpansion?) {
        animating = false
        if (state == TrayExpansion.EXPANDED) {
            // The old timer is cancelled before a new one starts. Without this, each expansion
            // would leave another pending minimize behind.
            cancelHide()
            scheduleMinimize()
        }
        // Observers of expandedState see the new state only after the timer has been rescheduled.
        expandedState.value = state
    }

    /**
     * Cancels any scheduled hide job and clears the reference.
     */
    private fun cancelHide() {
        DisposableUtils.dispose(hideJob)
        // Clearing the reference lets the next scheduleMinimize start without a stale job.
        hideJob = null
    }

    /**
     * Pushes a non-null drawable to the icon LiveData.
     */
    private fun postTrayIcon(target: MediatorLiveData<Drawable>, icon: Drawable?) {
        // A null icon keeps the previous drawable.
        icon?.let { target.value = it }
    }

    /**
     * Resolves a drawable resource and pushes it to the icon LiveData.
     */
    private fun loadTrayIcon(
        target: MediatorLiveData<Drawable>,
        application: Application,
        iconResId: Int?
    ) {
        iconResId?.let {
            // A null resource id keeps the previous drawable.
            target.value = ContextCompat.getDrawable(application, it)
        }
    }

    /**
     * Resets selection and visibility and posts a reset message.
     */
    override fun resetTray() {
        // The reset message is posted before the selection is cleared. Observers of selectedId
        // therefore already see message 5.
        selectJob?.cancel()
        trayMessage.value = TrayMessage(5, this, null)
        selectedId.value = noSelection
        // While expanded, a reset restarts the full minimize delay rather than keeping the
        // remaining time.
        if (trayState.value == TrayExpansion.EXPANDED) {
            cancelHide()
            scheduleMinimize()
        }
        // visible and animatingFlag stay false in this class, so a reset hides and closes the
        // tray.
        trayShown.value = visible
        trayOpen.value = animatingFlag
    }

    /**
     * Updates selection focus based on the selected tray id.
     */
    private fun updateHasFocus(selectedValue: Int?) {
        // A null selection or any value other than noSelection, including dismissedValue, counts
        // as focus.
        hasFocus.value = selectedValue == null || selectedValue != noSelection
    }

    /**
     * Computes the column count needed for the current tray items.
     */
    fun updateColumnCount(items: ArrayList<TrayItemViewModel>) {
        for (item in items) {
            val base = columnCount.value ?: continue
            // With exactly four items, a title of more than one word needs two columns.
            var needed = 1
            // For example, with four items a title resolving to "Blue shirt" splits into 2 words
            // and needs 2 columns. With three or five items every title needs 1. Inner double
            // spaces yield empty parts and also count as extra words.
            if (items.size == 4 &&
                LocalizedStrings.resolve(item.getTitle()).trim().split(" ").size > 1
            ) {
                needed = 2
            }
            // The count only grows, because the current value is a floor. Once any title forces 2
            // columns, later item lists keep 2.
            columnCount.value = max(base, needed)
        }
    }

    /** Whether the tray is open. */
    fun getTrayOpen(): LiveData<Boolean> = trayOpen

    /** Whether the tray is shown. */
    fun getTrayShown(): LiveData<Boolean> = trayShown

    /** Tray expansion state. */
    fun getTrayState(): TrayExpansion? {
        return trayState.value
    }

    /** Tray width. */
    fun getTrayWidth(): LiveData<Int> = trayWidth

    /** Span count. */
    fun getSpanCount(): LiveData<Int> = spanCount

    /** Tray messages. */
    fun getTrayMessage(): MutableLiveData<TrayMessage> = trayMessage

    /** Shared page state. */
    fun getTrayControl() = trayControl

    /** Badge label for the tray header. */
    fun getBadge(): LiveData<String?> = badge.distinctUntilChanged()

    /** Raw tray icon drawable. */
    fun getTrayIcon(): MediatorLiveData<Drawable> = trayIconLive

    /** Title of the tray. */
    fun getTitle(): LiveData<String> = title.distinctUntilChanged()

    /** Description of the tray. */
    fun getDescription(): LiveData<String?> = description.distinctUntilChanged()

    /** Expanded/minimized state wrapper. */
    fun getExpandedState() = expandedState.distinctUntilChanged()

    /** Column count used for tray grid layout. */
    fun getColumnCount(): MutableLiveData<Int> = columnCount

    /** Current tray items. */
    fun getTrayItems(): MediatorLiveData<ArrayList<TrayItemViewModel>> = trayItems

    /** Motion controller used to animate the tray. */
    fun getSwipeController(): MotionSwipeController {
        return swipeControllerHolder
    }

    /** Maximum number of tray items. */
    fun getMaxItems(): LiveData<Int> = maxItems

    /** Drag offset used during swipe gestures. */
    fun getDragOffset(): LiveData<Float> = dragOffset

    /** Whether the tray is currently animating. */
    fun isAnimating(): Boolean = animating

    /**
     * Close button handler from the UI.
     */
    fun onCloseClick(view: View) {
        resetTray()
    }

    /**
     * Tap handler for the attached tray view.
     *
     * @param view Target view.
     */
    fun onTrayTap(view: View) {
        // Taps are ignored while the tray is in the hidden state, so only hideTray can leave it.
        if (trayMessage.value?.getId() != 6) {
            onCloseClick(view)
        }
    }

    /**
     * Hides the tray on first tap and closes it on second tap.
     *
     * @param view Target view.
     */
    fun hideTray(view: View) {
        if (!ClickDebouncer().acceptClick()) return

        trayShown.value = false
        trayOpen.value = false
        cancelHide()
        selectJob?.cancel()
        getTrayDataSource().value
        if (trayMessage.value?.getId() != 6) {
            // The first tap marks the tray hidden with message 6. Selection becomes dismissedValue
            // (100), not noSelection, so updateHasFocus reports focus. A second tap finds message
            // 6 and runs a full reset instead.
            selectedId.value = dismissedValue
            trayMessage.value =
                TrayMessage(6, this, null, null)
        } else {
            resetTray()
        }
    }


}
