/*
 * Drives the balance history screen: it takes a repository from EmptyProviders at construction,
 * loads history into one state LiveData and derives the screen's flags, visibilities and error
 * card from that state. A load sets the state to Empty, runs balanceRepo.resolve on
 * viewModelScope, and ends as Loaded, or as Failed through ErrorHandler when the coroutine throws.
 * Chip selections reach createCheckedListener, which filters the history list and regroups it by
 * day into filteredItems. The date picker and auto top-up actions post their results to their own
 * LiveData fields. Declaration order matters, because the visibility properties read fields that
 * are assigned in init.
 */
package app.history

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.datepicker.DatePickerData
import app.datepicker.PickerAction
import app.datepicker.SimpleBalanceHistory
import app.localization.LocalizedStrings
import app.viewmodel2.OneTimeEvent
import binding.BalanceRepository
import binding.EmptyProviders
import binding.GroupedDateMapper
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pagebanner.PageBannerConfiguration
import resources.AddonConstants
import subscription2.AutoTopUpState
import java.util.Calendar

class BalanceHistoryViewModel(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    /**
     * Load states of the history; Empty also stands for a load in progress, since
     * loadBalanceHistory sets it before each request.
     */
    sealed class BalanceHistoryState {
        object Empty : BalanceHistoryState()
        class Loaded(balanceHistory: SimpleBalanceHistory) : BalanceHistoryState()
        class Failed(private val message: String) : BalanceHistoryState()
    }

    // data source
    private val balanceRepoState: MutableLiveData<BalanceHistoryState>
    private val balanceRepo: BalanceRepository

    // hero section
    lateinit var balanceHistoryState: LiveData<BalanceHistoryState>
        private set
    private lateinit var historyList: LiveData<List<Any>>
    lateinit var currencyLabel: LiveData<String>
        private set
    lateinit var chartRange: LiveData<String>
        private set

    // available filter
    val accountId: String
    lateinit var filteredHistory: LiveData<List<Any>>
        private set
    lateinit var sortOrder: MediatorLiveData<String>
        private set
    lateinit var dateRangeFilter: MediatorLiveData<String>
        private set
    lateinit var filteredItems: MediatorLiveData<List<Any>>
        private set
    lateinit var selectedFilter: MediatorLiveData<List<Any>>
        private set

    // main content
    lateinit var errorMessage: LiveData<String>
        private set
    lateinit var emptyState: LiveData<Boolean>
        private set
    lateinit var errorState: LiveData<Boolean>
        private set
    lateinit var totalBalance: LiveData<String>
        private set
    val settings: PageBannerConfiguration? get() = null

    // auto topup
    lateinit var autoTopUpMode: MediatorLiveData<AutoTopUpState>
        private set
    lateinit var autoTopUpOption: MediatorLiveData<AutoTopUpState>
        private set

    // date picker
    private lateinit var loadingState: MutableLiveData<Boolean?>
    private var startDate: Long? = null
    private lateinit var navigationEvent: MutableLiveData<OneTimeEvent<DatePickerData>>

    init {
        EmptyProviders.primaryProvider()
        // Localized title of the catch-all filter; filterHistory treats a checked list that
        // contains this title as no filter at all.
        accountId = LocalizedStrings.instance.getString(AddonConstants.ALL_FILTER_TITLE, null)
        balanceRepoState = MutableLiveData(BalanceHistoryState.Empty)

        // Construction fails with IllegalStateException when no repository provider is registered
        // or the provider yields null, so the provider must be set up before this ViewModel is
        // created.
        balanceRepo = EmptyProviders.secondaryProvider()?.invoke()
            ?: throw IllegalStateException("please provide balanceHistoryRepo before opening the balance history screen")

        balanceHistoryState = balanceRepoState
        errorState = balanceRepoState.map { it is BalanceHistoryState.Failed }
        emptyState = balanceRepoState.map { it is BalanceHistoryState.Empty }
        historyList = MutableLiveData()
        // Any change of historyList resets the filter: the list is regrouped unfiltered, and the
        // current chip selection is not applied.
        filteredItems = MediatorLiveData<List<Any>>().apply {
            addSource(historyList) { updateFilteredItems(null) }
        }
        selectedFilter = MediatorLiveData()
        dateRangeFilter = MediatorLiveData()
        autoTopUpMode = MediatorLiveData()
        loadingState = MutableLiveData()
        navigationEvent = MutableLiveData()
        currencyLabel = MutableLiveData()
        chartRange = MutableLiveData()
        filteredHistory = MutableLiveData()
        sortOrder = MediatorLiveData()
        errorMessage = MutableLiveData()
        totalBalance = MutableLiveData()
        autoTopUpOption = MediatorLiveData()
    }

    // visibilities of the screen's parts, from the load state
    val historyVisibility: LiveData<Int> = balanceRepoState.map { visibleWhen(it is BalanceHistoryState.Loaded) }
    /**
     * Title, subtitle and filter share historyVisibility's LiveData, so they show only in the
     * Loaded state. All these properties must stay below init, since initializers run in source
     * order and would otherwise read fields before they are assigned.
     */
    val titleVisibility: LiveData<Int> = historyVisibility
    val subtitleVisibility: LiveData<Int> = historyVisibility
    val filterVisibility: LiveData<Int> = historyVisibility
    /**
     * Chips show only when selectedFilter holds more than one entry; for example, 2 entries give
     * VISIBLE, and 1 or 0 give GONE.
     */
    val chipsVisibility: LiveData<Int> = selectedFilter.map { visibleWhen(it.size > 1) }
    /**
     * The loading view follows emptyState, so it shows while a request is in flight after
     * loadBalanceHistory has reset the state.
     */
    val loadingVisibility: LiveData<Int> = emptyState.map { visibleWhen(it) }
    /**
     * Shown only while the last load has failed.
     */
    val autoTopUpVisibility: LiveData<Int> = errorState.map { visibleWhen(it) }
    /**
     * The getter of settings returns null, so this starts as GONE; the value is computed once and
     * is not observed.
     */
    val bannerVisibility: LiveData<Int> = MutableLiveData(visibleWhen(settings != null))

    // the history error card: the load error message, and a reload as its action
    val errorItem: LiveData<PickerAction?> = errorState.map { failed ->
        if (!failed) null else object : PickerAction() {
            override fun getTitle(): String =
                LocalizedStrings.instance.getString(AddonConstants.LOAD_ERROR_MESSAGE, null)
            // The card's action reloads through resetLoading, which clears loadingState before
            // requesting again.
            override fun getAction(): Function0<*> = { resetLoading() }
        }
    }

    private fun visibleWhen(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    /**
     * Bounds the date picker from startDate, or from the epoch when it is unset, up to the current
     * time. allOf enables a day only when both the forward and the backward validator accept it.
     */
    private fun createDateConstraints(): CalendarConstraints {
        val start = startDate ?: 0L
        val endDate = Calendar.getInstance().timeInMillis
        val forward = DateValidatorPointForward.from(start)
        val backward = DateValidatorPointBackward.before(endDate)
        val dateValidators = listOf(forward, backward)
        return CalendarConstraints.Builder()
            .setStart(start)
            .setEnd(endDate)
            .setValidator(CompositeDateValidator.allOf(dateValidators))
            .build()
    }

    private fun getBalanceTitle(): String {
        return LocalizedStrings.instance.getString(AddonConstants.DATE_PICKER_TITLE, null)
    }

    private fun trackScreen(view: View) {
        EmptyProviders.tertiaryProvider()?.invoke(view, settings)
    }

    /**
     * onComplete gets true after a successful load, or false from ErrorHandler when resolve
     * throws. Setting Empty first shows the loading view and hides the history until the request
     * ends.
     */
    private fun loadBalanceHistory(onComplete: ((Boolean) -> Unit)? = null) {
        val errorHandler = ErrorHandler(this, onComplete)
        balanceRepoState.value = BalanceHistoryState.Empty
        viewModelScope.launch(dispatcher + errorHandler) {
            // The current loadingState value is passed through; resetLoading sets it to null
            // before calling here.
            val balanceHistory = balanceRepo.resolve(loadingState.value)
            balanceRepoState.value = BalanceHistoryState.Loaded(balanceHistory)
            onComplete?.invoke(true)
        }
    }

    private fun updateFilteredItems(checkedItemTitle: List<String>?) {
        val filteredHistory = filterHistory(historyList.value, checkedItemTitle)
        filteredItems.value = filteredHistory?.let {
            GroupedDateMapper().groupByDay(it)
        }
    }

    /**
     * Returns the full list when nothing is checked, when the catch-all title is checked, or when
     * selectedFilter has at most one entry or is unset. Otherwise it keeps the items whose payload
     * object is among the checked titles. Each item is cast to SimpleBalanceTransaction, so a list
     * holding other types throws ClassCastException once filtering applies. Example: with checked
     * ["Data"], three selected filters and items with objects "Data" and "Calls", only the "Data"
     * item is kept.
     */
    fun filterHistory(
        balanceHistory: List<Any>?,
        checkedItemTitle: List<String>?
    ): List<Any>? {
        if (checkedItemTitle.isNullOrEmpty()) return balanceHistory
        // The elvis operator binds tighter than <=, so a null selectedFilter value counts as size
        // 0 and returns the full list.
        if (checkedItemTitle.contains(accountId) || selectedFilter.value?.size ?: 0 <= 1)
            return balanceHistory
        val filteredList = balanceHistory?.filter {
            checkedItemTitle.map { title -> title }
                .contains((it as SimpleBalanceTransaction).payload.`object`)
        }
        return filteredList
    }

    fun onScreenShown(view: View) {
        trackScreen(view)
    }

    /**
     * Toggles auto top-up: any mode other than AUTO_TOP_UP_ON, null included, requests turning it
     * on. The mode changes only when updateAutoTopUp reports success; for example, starting from
     * OFF, a failed call leaves the mode OFF.
     */
    fun refreshAutoTopUp() {
        viewModelScope.launch(dispatcher) {
            val turningOn = autoTopUpMode.value != AutoTopUpState.AUTO_TOP_UP_ON
            val isSuccess =
                balanceRepo.updateAutoTopUp(turningOn)
            if (isSuccess) {
                autoTopUpMode.value =
                    if (turningOn) AutoTopUpState.AUTO_TOP_UP_ON else AutoTopUpState.AUTO_TOP_UP_OFF
            }
        }
    }

    /**
     * Chip callbacks pass the checked titles here, which refilters and regroups filteredItems.
     */
    fun createCheckedListener(): (List<String>) -> Unit = { checkedItems ->
        updateFilteredItems(checkedItems)
    }

    /**
     * Wraps the picker title and the date constraints in a OneTimeEvent on navigationEvent; the
     * second DatePickerData argument is left null.
     */
    fun submitBalanceRequest() {
        val dateConstraints = createDateConstraints()
        navigationEvent.value =
            OneTimeEvent(
                DatePickerData(
                    getBalanceTitle(),
                    null,
                    dateConstraints
                )
            )
    }

    /**
     * Clears loadingState before reloading, so the next resolve call receives null.
     */
    fun resetLoading() {
        loadingState.value = null
        loadBalanceHistory()
    }

    /**
     * Installed in the load coroutine's context, so an exception thrown by resolve ends up here.
     * It marks the state Failed with the localized load error message and reports false to
     * onComplete.
     */
    class ErrorHandler(
        private val viewModel: BalanceHistoryViewModel,
        private val onComplete: ((Boolean) -> Unit)?
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.balanceRepoState.value = BalanceHistoryState.Failed(
                LocalizedStrings.instance.getString(AddonConstants.LOAD_ERROR_MESSAGE, null)
            )
            onComplete?.invoke(false)
        }
    }
}
