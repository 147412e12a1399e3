/*
 * Backs a screen of company assets split into tabs, keeping two LiveData streams: results holds
 * the pages loaded so far for each tab, and details holds the latest search outcome. loadTab
 * fetches the next page of ten items for a tab and appends it to a copy of the loaded data.
 * searchTab fetches up to twenty matches and, for the voice and data tabs, swaps each match for
 * the same line already held in results. loadCounters fetches usage counters for one mobile line
 * and writes their state into a copy of whichever set searchingFlag says is showing. Each update
 * publishes a new response object instead of editing the value already held.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail

import android.app.Application
import analytics.AnalyticsTracker
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import extensions.orFalse
import extensions.orZero
import app.network.api.AccountApi
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.CounterResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CompanyManagementDetailViewModel(
    private val repository: AccountApi,
    application: Application
) :
    AndroidViewModel(application) {

    /**
     * Paged data for every tab. loadTab grows it, and loadCounters replaces it while no search is
     * active; countItemsOf and getTabItems read list sizes and contents from here.
     */
    private var mutableResults =
        MutableLiveData<Resource<AccountManagementAssetDetailResponse>>()

    val results: LiveData<Resource<AccountManagementAssetDetailResponse>> = mutableResults

    /**
     * Search result for the current tab. searchTab writes it, and loadCounters writes it while
     * searchingFlag is true; getDetailTabItems and showSearchResultMessage read it.
     */
    private var mutableDetails =
        MutableLiveData<Resource<AccountManagementAssetDetailResponse>>()

    val details: LiveData<Resource<AccountManagementAssetDetailResponse>> = mutableDetails

    val loadingFlag = MutableLiveData(false)

    /**
     * searchTab sets this to true and resetSearching sets it to false, and loadCounters reads it
     * to choose between details and results. Both writers use postValue, so value changes only
     * after the main thread runs the posted task.
     */
    val searchingFlag = MutableLiveData(false)

    fun resetSearching() {
        searchingFlag.postValue(false)
    }

    /**
     * Does nothing for a tab whose tabToSearch is null.
     */
    fun loadTab(selectedTab: AccountManagementAssetResponse.ForwardItem) {
        viewModelScope.launch {
            selectedTab.tabToSearch?.let {
                // Offset of the next page: for example, 20 voice items already loaded gives 21,
                // and nothing loaded yet gives 1.
                val currSize = countItemsOf(selectedTab)
                // Shallow copy taken before the request starts. mergeTabResponse gives it a new
                // list for the tab, so the response still held by results is left as it was.
                val response = mutableResults.value?.data?.copy()
                (repository.getAccountManagementAssetDetail(
                    it, currSize, 10, null, UserModel.isTm9, selectedTab.offerType
                ) as Flow<Resource<AccountManagementAssetDetailResponse>>).collectLatest { result ->
                    if (result is Resource.Success && response != null) {
                        // A success with a null body publishes nothing.
                        result.data?.let { detailResponse ->
                            mergeTabResponse(
                                selectedTab,
                                detailResponse,
                                response
                            )
                            mutableResults.value = Resource.Success(response)
                        }
                    } else {
                        // Reached for Loading and Error, and also for a Success when nothing was
                        // loaded before; this is how the first page becomes the whole results
                        // value.
                        mutableResults.value = result
                    }
                }
            }
        }
    }

    // Position of the next page to request: the items already loaded plus one
    private fun countItemsOf(forwardItem: AccountManagementAssetResponse.ForwardItem): Int =
        when (forwardItem.tabId) {
            // A missing response or list counts as zero through orZero. A tab id not listed here
            // returns 0 from the function directly and skips the +1.
            DetailTab.VOCE -> mutableResults.value?.data?.voceMobileList?.size.orZero()
            DetailTab.DATI -> mutableResults.value?.data?.datiMobileList?.size.orZero()
            DetailTab.ROUTER -> mutableResults.value?.data?.routerList?.size.orZero()
            DetailTab.DEVICE -> mutableResults.value?.data?.deviceList?.size.orZero()
            DetailTab.NUMERI_FISSI -> mutableResults.value?.data?.fixedLineList?.size.orZero()
            DetailTab.VOCE_ABBONAMENTO -> mutableResults.value?.data?.tm9VoceAbbList?.size.orZero()
            DetailTab.VOCE_RICARICABILE -> mutableResults.value?.data?.tm9VoceRicList?.size.orZero()
            DetailTab.DATI_ABBONAMENTO -> mutableResults.value?.data?.tm9DatiAbbList?.size.orZero()
            DetailTab.DATI_RICARICABILE -> mutableResults.value?.data?.tm9DatiRicList?.size.orZero()
            DetailTab.LINK_ACCOUNT -> mutableResults.value?.data?.linkAccountList?.size.orZero()
            DetailTab.LINK_WIRELESS -> mutableResults.value?.data?.linkWirelessList?.size.orZero()
            else -> return 0
        } + 1

    /**
     * Appends the fetched page after the loaded items of the selected tab only, then maps every
     * entry to a copy. For example, 10 loaded items plus 10 fetched gives a new list of 20 copies.
     * Changes current in place, and leaves it untouched for an unknown tab id.
     */
    private fun mergeTabResponse(
        forwardItem: AccountManagementAssetResponse.ForwardItem,
        detail: AccountManagementAssetDetailResponse,
        current: AccountManagementAssetDetailResponse
    ) {
        when (forwardItem.tabId) {
            DetailTab.VOCE -> current.voceMobileList =
                (current.voceMobileList + detail.voceMobileList).map { it.copy() }
            DetailTab.DATI -> current.datiMobileList =
                (current.datiMobileList + detail.datiMobileList).map { it.copy() }
            DetailTab.ROUTER -> current.routerList =
                (current.routerList + detail.routerList).map { it.copy() }
            DetailTab.DEVICE -> current.deviceList =
                (current.deviceList + detail.deviceList).map { it.copy() }
            DetailTab.NUMERI_FISSI -> current.fixedLineList =
                (current.fixedLineList + detail.fixedLineList).map { it.copy() }
            DetailTab.VOCE_ABBONAMENTO -> current.tm9VoceAbbList =
                (current.tm9VoceAbbList + detail.tm9VoceAbbList).map { it.copy() }
            DetailTab.VOCE_RICARICABILE -> current.tm9VoceRicList =
                (current.tm9VoceRicList + detail.tm9VoceRicList).map { it.copy() }
            DetailTab.DATI_ABBONAMENTO -> current.tm9DatiAbbList =
                (current.tm9DatiAbbList + detail.tm9DatiAbbList).map { it.copy() }
            DetailTab.DATI_RICARICABILE -> current.tm9DatiRicList =
                (current.tm9DatiRicList + detail.tm9DatiRicList).map { it.copy() }
            DetailTab.LINK_ACCOUNT -> current.linkAccountList =
                (current.linkAccountList + detail.linkAccountList).map { it.copy() }
            DetailTab.LINK_WIRELESS -> current.linkWirelessList =
                (current.linkWirelessList + detail.linkWirelessList).map { it.copy() }
            else ->
                return
        }
    }

    /**
     * Needs a non-null item with an msisdn; otherwise nothing is requested. The caller's item
     * supplies only its msisdn and expanded state. The item that gets changed is the one found in
     * the data currently shown.
     */
    fun loadCounters(
        selectedTab: AccountManagementAssetResponse.ForwardItem,
        item: AccountManagementAssetDetailResponse.MobileItem?
    ) {
        if (item == null || item.msisdn == null) return
        viewModelScope.launch {
            (repository.getCountersByMsisdn(item.msisdn, true) as Flow<Resource<List<CounterResponse>>>)
                .collectLatest { result ->
                    // Update a copy of the list currently shown: search results or the full list
                    val isSearching = searchingFlag.value.orFalse()
                    // The voice and data lists are rebuilt from item copies, so setting counter
                    // fields below does not touch items inside the value already published. When
                    // the chosen set holds no data, the emission is ignored.
                    val allResponse =
                        (if (isSearching) mutableDetails.value?.data?.copy()
                        else mutableResults.value?.data?.copy())?.apply {
                            voceMobileList = voceMobileList.map { it.copy() }
                            datiMobileList = datiMobileList.map { it.copy() }
                        }

                    allResponse?.let { response ->
                        val mobItem = findMobileItemByMsisdn(
                            selectedTab,
                            response,
                            item.msisdn
                        )?.apply {
                            // Carries over the expanded state from the item the caller holds.
                            isExpanded = item.isExpanded
                        }

                        // mobItem is null for tabs other than voice and data, or when the msisdn
                        // is not found. Then no state is set, refreshMobileItem changes nothing,
                        // and the copy is still republished.
                        when (result) {
                            is Resource.Loading -> {
                                mobItem?.countersUiType = CountersUiType.LOADING
                                refreshMobileItem(response, mobItem)
                            }
                            is Resource.Success -> {
                                mobItem?.apply {
                                    if (!result.data.isNullOrEmpty()) {
                                        countersUiType = CountersUiType.SUCCESS
                                        // Only the components of the first counter response are
                                        // shown; any further entries are ignored.
                                        counters = result.data[0].components
                                    } else {
                                        // A null body is handled the same way as an empty list.
                                        countersUiType = CountersUiType.EMPTY_LIST
                                        counters = listOf()
                                    }
                                }
                                refreshMobileItem(response, mobItem)
                            }
                            is Resource.Error -> {
                                mobItem?.countersUiType = CountersUiType.ERROR
                                refreshMobileItem(response, mobItem)
                            }
                        }

                        // Publishes to details while a search is active, otherwise to results,
                        // judging by the flag's value at this point rather than by isSearching.
                        if (searchingFlag.value.orFalse()) {
                            mutableDetails.value = Resource.Success(response)
                        } else {
                            mutableResults.value = Resource.Success(response)
                        }
                    }
                }
        }
    }

    /**
     * Looks only in the voice and data lists. It matches msisdn without regard to case and returns
     * the first hit; any other tab, or no match, gives null.
     */
    private fun findMobileItemByMsisdn(
        forwardItem: AccountManagementAssetResponse.ForwardItem,
        response: AccountManagementAssetDetailResponse,
        msisdn: String?
    ) =
        when (forwardItem.tabId) {
            DetailTab.VOCE -> response.voceMobileList.firstOrNull {
                it.msisdn.equals(msisdn, true)
            }
            DetailTab.DATI -> response.datiMobileList.firstOrNull {
                it.msisdn.equals(msisdn, true)
            }
            else -> null
        }

    /**
     * Replaces every element equal to upItem, in both lists, with a fresh copy, so that position
     * holds a new instance. With a null upItem it replaces nulls with null, which changes nothing.
     */
    private fun refreshMobileItem(
        response: AccountManagementAssetDetailResponse,
        upItem: AccountManagementAssetDetailResponse.MobileItem?
    ) {
        Collections.replaceAll(response.voceMobileList, upItem, upItem?.copy())
        Collections.replaceAll(response.datiMobileList, upItem, upItem?.copy())
    }

    @Keep
    enum class CountersUiType {
        NOT_CLICKED, LOADING, SUCCESS, EMPTY_LIST, ERROR
    }

    /**
     * Returns the tab's list as held in results, not a copy. Missing data or an unknown tab id
     * gives an empty list.
     */
    fun getTabItems(selectedTab: AccountManagementAssetResponse.ForwardItem): List<Any> {
        return when (selectedTab.tabId) {
            DetailTab.VOCE -> mutableResults.value?.data?.voceMobileList ?: emptyList()
            DetailTab.DATI -> mutableResults.value?.data?.datiMobileList ?: emptyList()
            DetailTab.ROUTER -> mutableResults.value?.data?.routerList ?: emptyList()
            DetailTab.DEVICE -> mutableResults.value?.data?.deviceList ?: emptyList()
            DetailTab.NUMERI_FISSI -> mutableResults.value?.data?.fixedLineList ?: emptyList()
            DetailTab.VOCE_ABBONAMENTO -> mutableResults.value?.data?.tm9VoceAbbList ?: emptyList()
            DetailTab.VOCE_RICARICABILE -> mutableResults.value?.data?.tm9VoceRicList ?: emptyList()
            DetailTab.DATI_ABBONAMENTO -> mutableResults.value?.data?.tm9DatiAbbList ?: emptyList()
            DetailTab.DATI_RICARICABILE -> mutableResults.value?.data?.tm9DatiRicList ?: emptyList()
            DetailTab.LINK_ACCOUNT -> mutableResults.value?.data?.linkAccountList ?: emptyList()
            DetailTab.LINK_WIRELESS -> mutableResults.value?.data?.linkWirelessList ?: emptyList()
            else -> emptyList()
        }
    }

    /**
     * Same lookup as getTabItems, but over the search result held in details.
     */
    fun getDetailTabItems(selectedTab: AccountManagementAssetResponse.ForwardItem): List<Any> {
        return when (selectedTab.tabId) {
            DetailTab.VOCE -> mutableDetails.value?.data?.voceMobileList ?: emptyList()
            DetailTab.DATI -> mutableDetails.value?.data?.datiMobileList ?: emptyList()
            DetailTab.ROUTER -> mutableDetails.value?.data?.routerList ?: emptyList()
            DetailTab.DEVICE -> mutableDetails.value?.data?.deviceList ?: emptyList()
            DetailTab.NUMERI_FISSI -> mutableDetails.value?.data?.fixedLineList ?: emptyList()
            DetailTab.VOCE_ABBONAMENTO -> mutableDetails.value?.data?.tm9VoceAbbList ?: emptyList()
            DetailTab.VOCE_RICARICABILE -> mutableDetails.value?.data?.tm9VoceRicList ?: emptyList()
            DetailTab.DATI_ABBONAMENTO -> mutableDetails.value?.data?.tm9DatiAbbList ?: emptyList()
            DetailTab.DATI_RICARICABILE -> mutableDetails.value?.data?.tm9DatiRicList ?: emptyList()
            DetailTab.LINK_ACCOUNT -> mutableDetails.value?.data?.linkAccountList ?: emptyList()
            DetailTab.LINK_WIRELESS -> mutableDetails.value?.data?.linkWirelessList ?: emptyList()
            else -> emptyList()
        }
    }

    fun searchTab(
        selectedTab: AccountManagementAssetResponse.ForwardItem,
        toSearch: String
    ) {
        // Marked as searching right away, even when tabToSearch is null and no request is made.
        searchingFlag.postValue(true)
        viewModelScope.launch {
            // Always asks for the first page of up to 20 matches, filtered by toSearch.
            selectedTab.tabToSearch?.let {
                (repository.getAccountManagementAssetDetail(
                    it, 1, 20, toSearch, UserModel.isTm9, selectedTab.offerType
                ) as Flow<Resource<AccountManagementAssetDetailResponse>>).collectLatest { result ->
                    if (result is Resource.Loading) {
                        mutableDetails.value = result
                    } else if (result is Resource.Error) {
                        mutableDetails.value = result
                    } else if (result is Resource.Success) {
                        // For voice and data tabs, the returned items are replaced by copies of
                        // the same lines from results, so search rows carry the counters and
                        // expanded state already held there. Lines without an msisdn, or not
                        // loaded in results, are dropped: if the search returns lines A and B but
                        // only A is loaded, details shows one item.
                        if (selectedTab.tabId == DetailTab.VOCE || selectedTab.tabId == DetailTab.DATI) {
                            val mapped = mutableListOf<AccountManagementAssetDetailResponse.MobileItem>()
                            val items = when (selectedTab.tabId) {
                                DetailTab.VOCE -> result.data?.voceMobileList
                                DetailTab.DATI -> result.data?.datiMobileList
                                else -> emptyList()
                            }
                            items?.forEach { searchedItem ->
                                if (searchedItem.msisdn != null) {
                                    // While results is still empty, no line is found and the
                                    // rebuilt list ends up empty.
                                    mutableResults.value?.data?.copy()?.let { response ->
                                        findMobileItemByMsisdn (
                                            selectedTab,
                                            response,
                                            searchedItem.msisdn
                                        )?.let { item ->
                                            mapped.add(item.copy())
                                        }
                                    }
                                }
                            }
                            // The rebuilt list replaces the one in the received response before
                            // that response is published.
                            if (selectedTab.tabId == DetailTab.VOCE) {
                                result.data?.voceMobileList = mapped
                            } else if (selectedTab.tabId == DetailTab.DATI) {
                                result.data?.datiMobileList = mapped
                            }
                        }
                        // Other tabs publish the response as received.
                        mutableDetails.value = result
                    }
                }
            }
        }
    }

    /**
     * Reports the search to analytics with the tab's tag. The label depends on whether details
     * holds any item for the tab at the moment of the call.
     */
    fun showSearchResultMessage(selectedTab: AccountManagementAssetResponse.ForwardItem) {
        val message = if (getDetailTabItems(selectedTab).isEmpty()) "Search:No results" else "Search"
        AnalyticsTracker.trackCompanyAssetSelect(selectedTab.tag,  message)
    }
}
