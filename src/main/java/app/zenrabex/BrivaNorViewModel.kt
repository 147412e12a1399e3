/*
 * Backs a screen that lists line items for one of several selector types: it loads them page by
 * page, runs text searches and remembers the user's recent picks. init must run first, because it
 * sets the selector type, fills the request parameters and issues the first page request. Later
 * pages come from onRetryPage and searches come from onEditorAction. Every request reports back
 * through the ApiListener callbacks, which split search handling (tags 41 and 44) from page
 * handling and read results from UserDataModel.INSTANCE, not from the callback. The view observes
 * the exposed LiveData; listVisible, emptyVisible and errorVisible are always written together, so
 * at most one is true.
 */
package app.zenrabex

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import command.PopupCommand
import config.AppConfig
import app.events.BrivaNorState
import app.events.EventBus
import app.extensions.getStringRes
import app.extensions.orEmpty
import app.model.UserDataModel
import app.config.ApiConfig.Type as FragmentType
import analytics.AnalyticsTracker
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.ApiClient
import it.vodafone.myVodafoneBusiness.data.api.ApiListener
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog

class BrivaNorViewModel(application: Application) : AndroidViewModel(application), ApiListener {

    /**
     * Query parameters for page requests, filled by init; requestPage rewrites only "offset"
     * between pages.
     */
    private val baseParams = HashMap<String, String?>()
    /**
     * Parameters for searches outside the one-company selector; init adds "customerCode" and
     * performSearch overwrites "toSearch" on each search.
     */
    private val searchParams = HashMap<String,String?>()
    /**
     * Stays NONE until init runs, so before that every branch keyed on it takes its default case.
     */
    private var selectorType: FragmentType = FragmentType.NONE

    private val items = MutableLiveData<List<BrivaNorItem>?>()
    private val hasMore = MutableLiveData(true)
    private val loading = MutableLiveData(false)

    private val searchText = MutableLiveData<String?>()
    private val infoLabel = MutableLiveData<String?>()
    private val searchEnabled = MutableLiveData(false)

    private val listVisible = MutableLiveData<Boolean>()
    private val emptyVisible = MutableLiveData<Boolean>()
    private val errorVisible = MutableLiveData<Boolean>()

    private val focusEvent = BrivaNorState()
    private val textChanged = MutableLiveData<Boolean>()
    private val infoError = MutableLiveData<Boolean>()

    private val searchEvent = BrivaNorState()
    private val searchingFlag = MutableLiveData<Boolean>()
    private val refreshEvent = BrivaNorState()
    private val companyEvent = BrivaNorState()
    private val clearEvent = BrivaNorState()

    private val title: String =
        AppConfig.getBrivaNorTitle() ?:
        getStringRes(R.string.business_selector_list_title)

    private val searchHint = MutableLiveData("")
    private val showFixedHint = MutableLiveData(false)
    private val noDataLabel = MutableLiveData<String?>()

    private var pageIndex = 0
    private var pageSize = 40
    /**
     * Holds -1 until init sets 10 or 15; computeOffset and applyPageResult both depend on it.
     */
    private var pageStep = -1
    /**
     * Set when a search or retry starts, so the next onResumeSearch is skipped once instead of
     * restoring the cached list.
     */
    private var pendingSearch = false

    init {
        // Seeds companyEvent from the shared model as soon as the view model is created, before
        // init.
        companyEvent.setValue(UserDataModel.INSTANCE.hasPendingChangeFlag())
    }

    /**
     * Returns true only for the IME search action, which consumes the key; any other action
     * returns false and is passed on.
     */
    fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (validateSearchInput()) {
                pendingSearch = true
                searchingFlag.value = true
                searchEvent.setValue(true)
                // A search starts only after validation passes, so searchText is non-empty here
                // and the let always runs.
                searchText.value?.let { performSearch(it) }
            } else {
                hideStates()
            }
            return true
        }
        return false
    }

    private fun showEmptyState() {
        listVisible.value = false
        emptyVisible.value = true
        errorVisible.value = false
    }

    private fun showErrorState() {
        listVisible.value = false
        emptyVisible.value = false
        errorVisible.value = true
    }

    private fun hideStates() {
        listVisible.value = false
        emptyVisible.value = false
        errorVisible.value = false
    }

    private fun performSearch(query: String) {

        // One-company searches build a fresh parameter map with tag 44, offset 1 and limit 5;
        // other types reuse searchParams and call searchBrivaNor.
        when(selectorType) {
            FragmentType.ONE_COMPANY_SELECTOR -> {
                val params = HashMap<String, String?>().apply {
                    put("delegationCustcode", UserModel.profile?.profileData?.delegationCustomerCode)
                    put("tabToSearch", "NUMERI MOBILI")
                    put("filterType", "OC")
                    put("offset", "1")
                    put("limit", "5")
                    put("toSearch", query)
                    put("sort", "msisdn")
                }
                ApiClient.getInfoConsistency(44, params, this)
            }
            else -> {
                searchParams["toSearch"] = query
                ApiClient.searchBrivaNor(searchParams, this)
            }
        }
    }

    /**
     * Page requests pass pageSize (40, 45 or 46) as the first argument, so their callbacks take
     * the non-search branches.
     */
    private fun requestPage() {
        baseParams["offset"] = computeOffset()
        ApiClient.getInfoConsistency(pageSize, baseParams, this)
    }

    /**
     * With pageStep 15, pageIndex 1 gives offset "16" and pageIndex 2 gives "31". Index 0 also
     * gives "16", because init already sent offset "1" for the first page.
     */
    private fun computeOffset(): String =
        if (pageIndex == 0) {
            (pageStep + 1).toString()
        } else {
            ((pageIndex * pageStep) + 1).toString()
        }

    /**
     * Handles a finished search: a non-empty stored list is shown, otherwise the empty state. The
     * analytics flag is true only when nothing was found.
     */
    private fun loadCachedItems() {
        loading.value = true
        val cachedItems = UserDataModel.INSTANCE.getEntries() as List<BrivaNorItem>?
        if (!cachedItems.isNullOrEmpty()) {
            items.value = cachedItems
            showList()
            AnalyticsTracker.trackChangeMsisdnSearch(false)
        } else {
            showEmptyState()
            AnalyticsTracker.trackChangeMsisdnSearch(true)
        }
    }

    /**
     * Reads the stored list and, for page loads, advances pageIndex. Because "limit" is pageStep +
     * 1, one extra row can arrive. Example: pageStep 15 and 16 rows give pageIndex 1 and 16 > 15,
     * so hasMore turns true and the 16th row is dropped.
     */
    private fun applyPageResult(isSearch: Boolean) {
        val list = UserDataModel.INSTANCE.getItems() as List<BrivaNorItem>?
        loading.value = false

        if (!list.isNullOrEmpty()) {
            // Error callbacks pass isSearch = true, so a failed page leaves pageIndex and hasMore
            // unchanged and shows whatever the model holds.
            if (!isSearch) {
                pageIndex++
                var more = false
                if (list.size > pageIndex * pageStep) {
                    more = true
                    (list as ArrayList<BrivaNorItem>).removeLast()
                }
                hasMore.value = more
            }
            this.items.value = list
            showList()
        } else {
            showEmptyState()
        }
    }

    private fun showList() {
        listVisible.value = true
        emptyVisible.value = false
        errorVisible.value = false
    }

    /**
     * Checks run in order: empty text fails first; the one-company selector needs exactly 10
     * characters; every other type needs at least 5. Example: "12345" passes for the business
     * selector but fails for one-company.
     */
    private fun validateSearchInput(): Boolean {
        if (searchText.value.isNullOrEmpty()) {
            showInfoError()
            return false
        }
        if (selectorType == FragmentType.ONE_COMPANY_SELECTOR && searchText.value?.length!! != 10) {
            showInfoError()
            return false
        }
        if (searchText.value!!.length < 5) {
            showInfoError()
            return false
        }
        return true
    }

    private fun showInfoError() {
        infoError.value = true
        infoLabel.value = BusinessApplication.getAppString(
            if (selectorType == FragmentType.ONE_COMPANY_SELECTOR)
                R.string.one_company_info_label_error
            else
                R.string.business_selector_info_label_error
        )
    }

    private fun showInfoDefault() {
        infoError.value = false
        infoLabel.value = BusinessApplication.getAppString(
            if (selectorType == FragmentType.ONE_COMPANY_SELECTOR)
                R.string.one_company_info_label_default
            else
                R.string.business_selector_info_label_default
        )
    }

    /**
     * Clears the query and shows the list stored in the model again; if the model has no list, the
     * visibility flags are left as they were.
     */
    private fun restoreCachedList() {
        searchEvent.setValue(true)
        searchText.value = ""
        loading.value = false
        (UserDataModel.INSTANCE.getItems() as List<BrivaNorItem>?)?.let { cached ->
            items.value = cached
            searchEvent.setValue(true)
            showList()
        }
    }

    fun getTitle() = title

    fun getSearchEnabled() = searchEnabled
    fun getNoDataLabel() = noDataLabel
    fun getHasMore() = hasMore
    fun getTextChanged() = textChanged
    fun getEmptyVisible() = emptyVisible
    fun getListVisible() = listVisible
    fun getSearchText() = searchText
    fun getSearchHint() = searchHint
    fun getSearchEvent() = searchEvent
    fun getClearEvent() = clearEvent
    fun getFocusEvent() = focusEvent
    fun getItems() = items
    fun getRefreshEvent() = refreshEvent
    fun getLoading() = loading
    fun getErrorVisible() = errorVisible
    fun getInfoLabel() = infoLabel
    fun getInfoError() = infoError
    fun getShowFixedHint() = showFixedHint
    fun getCompanyEvent() = companyEvent
    fun getSearchingFlag() = searchingFlag

    /**
     * Per-type setup: one-company uses pageSize 46 and step 15 with filter "OC"; fixed lines use
     * 45 and step 10 with the linked account; any other type uses 40 and step 15.
     */
    fun init(fragmentType: FragmentType, itemId: String) {
        selectorType = fragmentType
        val data = UserModel.profile?.profileData

        baseParams["delegationCustcode"] = data?.delegationCustomerCode
        searchParams["customerCode"] = data?.delegationCustomerCode

        when (selectorType) {
            FragmentType.ONE_COMPANY_SELECTOR -> {
                pageSize = 46
                baseParams["tabToSearch"] = "NUMERI MOBILI"
                pageStep = 15
                infoLabel.value = BusinessApplication.getAppString(R.string.one_company_info_label_default)
                baseParams["filterType"] = "OC"
                noDataLabel.value = BusinessApplication.getAppString(R.string.one_company_no_data_found_label)
            }
            FragmentType.FIXED_LINES_SELECTOR -> {
                pageSize = 45
                baseParams["tabToSearch"] = "NUMERI FISSI"
                baseParams["linkAccount"] = itemId.orEmpty()
                pageStep = 10
                noDataLabel.value = BusinessApplication.getAppString(R.string.fixed_line_no_data_found_label)
                AnalyticsTracker.trackConfigurationSection("Fixed line numbers", false, null)
            }
            else -> {
                pageSize = 40
                baseParams["tabToSearch"] = "NUMERI MOBILI"
                infoLabel.value = BusinessApplication.getAppString(R.string.business_selector_info_label_default)
                pageStep = 15
            }
        }

        baseParams["offset"] = "1"
        // Requests one row more than a page so applyPageResult can tell whether another page
        // exists.
        baseParams["limit"] = (pageStep + 1).toString()
        setSearchHint(selectorType)
        showFixedHint.value = selectorType == FragmentType.FIXED_LINES_SELECTOR

        ApiClient.getInfoConsistency(pageSize, baseParams, this)
    }

    fun onRefreshCompany() {
        val first = UserModel.getFirstMsisdn()
        UserDataModel.INSTANCE.setCurrentLabel(first)
        refreshEvent.trigger()
    }

    /**
     * Only the business SIM selector stores the pick and updates the current label; every type
     * still fires refreshEvent.
     */
    fun onItemSelected(item: BrivaNorItem) {
        when (selectorType) {
            FragmentType.BUSINESS_SIM_SELECTOR -> {
                cacheItem(item)
                UserDataModel.INSTANCE.setCurrentLabel(item.msisdn)
                AnalyticsTracker.trackChangeMsisdnSelect(item.msisdn)
            }
            else -> { /* intentionally left blank */ }
        }
        refreshEvent.trigger()
    }

    // Recently selected items are kept per user, at most five
    private fun cacheItem(item: BrivaNorItem) {
        var list: ArrayList<BrivaNorItem>?

        val userKey = UserDataModel.INSTANCE.getUserIdentifier()
        // Without a user identifier nothing is cached.
        if (userKey.isNullOrEmpty()) return

        val storedMap = UserDataModel.INSTANCE.getStoredData() as Map<String?, ArrayList<BrivaNorItem>>?
        var cachedEntries = storedMap?.toMutableMap()

        // When the stored map is null, cachedEntries is null too, the put is skipped and the save
        // below does not run.
        if (cachedEntries.isNullOrEmpty() || !cachedEntries.containsKey(userKey)) {
            cachedEntries?.put(
                UserDataModel.INSTANCE.getUserIdentifier(),
                arrayListOf(item)
            )
        } else {
            list = cachedEntries[userKey]

            if (list?.any { it.id == item.id || it.msisdn == item.msisdn } == true) return

            list = addItemToList(list, item)

            cachedEntries.put(UserDataModel.INSTANCE.getUserIdentifier(), list as ArrayList<BrivaNorItem>)
        }

        if (cachedEntries != null) {
            UserDataModel.INSTANCE.saveData(cachedEntries)
        }
    }


    /**
     * Newest items go first. At five entries the oldest is dropped, so the list stays at five; a
     * list already longer than five is returned unchanged.
     */
    private fun addItemToList(
        list: ArrayList<BrivaNorItem>?,
        item: BrivaNorItem
    ): ArrayList<BrivaNorItem>? {
        when {
            list.isNullOrEmpty() -> {
                list?.add(item)
            }
            list.size == 5 -> {
                list.add(0, item)
                list.removeLast()
            }
            list.size < 5 -> {
                list.add(0, item)
            }
        }
        return list
    }

    /**
     * Marks the search as pending so the following onResumeSearch does not restore the list a
     * second time.
     */
    fun onSearchRetry() {
        pendingSearch = true
        searchingFlag.value = true
        restoreCachedList()
    }

    fun onResumeSearch() {
        if (pendingSearch) {
            pendingSearch = false
        } else {
            restoreCachedList()
        }
    }

    /**
     * Ignores views that are not EditText. Gaining focus enables search only if text is present
     * and hides all three result views; losing focus disables search.
     */
    fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (view is EditText) {
            focusEvent.setValue(hasFocus)
            textChanged.value = hasFocus
            clearEvent.setValue(hasFocus)

            if (hasFocus) {
                if ((searchText.value?.length ?: 0) > 0) {
                    searchEnabled.value = true
                }
                hideStates()
            } else {
                searchEnabled.value = false
            }
        }
    }

    /**
     * Any non-empty text hides the list and raises errorVisible, while empty text brings the list
     * back; the hint label is reset to its default state.
     */
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        searchEnabled.value = s.isNotEmpty()
        textChanged.value = true
        showInfoDefault()

        if (s.isNotEmpty()) showErrorState() else showList()

        showInfoDefault()
    }

    fun onRetryPage() {
        if (selectorType == FragmentType.FIXED_LINES_SELECTOR) {
            AnalyticsTracker.trackMoreInfo("Fixed line numbers")
        }
        requestPage()
    }

    private fun setSearchHint(type: FragmentType) {
        searchHint.value = when (type) {
            FragmentType.ONE_COMPANY_SELECTOR -> BusinessApplication.getAppString(R.string.one_company_search_hint)
            else -> ""
        }
    }

    /**
     * Tags 41 and 44 switch the view state at once; all other requests show the global loading
     * indicator instead.
     */
    override fun onRequestStart(tag: Int) {
        if (tag == 41 || tag == 44) {
            showErrorState()
        } else {
            EventBus.getLoadingLiveData().postValue(true)
        }
    }

    /**
     * The loading indicator is cleared for every tag before the result is routed to search or page
     * handling.
     */
    override fun onRequestEnd(tag: Int) {
        EventBus.getLoadingLiveData().postValue(false)
        if (tag == 41 || tag == 44) {
            loadCachedItems()
        } else {
            applyPageResult(false)
        }
    }

    /**
     * After the view state is updated, an error popup is posted carrying the URL-encoded message
     * as its description.
     */
    override fun onRequestError(tag: Int, message: String?, httpCode: String?) {
        EventBus.getLoadingLiveData().postValue(false)

        if (tag == 41 || tag == 44) {
            showEmptyState()
        } else {
            applyPageResult(true)
        }

        EventBus.getPopupLiveData().postValue(
            PopupCommand()
                .setType(VodafoneDialog.Type.ERROR)
                .setUri(Uri.parse(String.format("myvfitbiz://popup?title=%1\$s&description=%2\$s", "", Uri.encode(message)))) as PopupCommand
        )
    }

    /**
     * Reloads the shared model before the view model is torn down.
     */
    override fun onCleared() {
        UserDataModel.INSTANCE.reload()
        super.onCleared()
    }
}
