/*
 * Drives a home dashboard whose feed comes from a settings or preferences request and whose
 * product cards are then filled per billing object. refresh builds the feed into uiState, and
 * stateFlow exposes each state converted to DashboardState. When the state asks for products,
 * loadBillingObjects fetches offers for mobile numbers and details for other lines, rewriting only
 * the card whose msisdnOrCli matches. Matched offers are recorded in addedObjectCodes and counted
 * in loadCount. getFavoriteOffers and saveFavorites compare those against the saved favorites, so
 * they give useful results only after the loads, and refresh resets both before starting again.
 */
package app.home.bottomcards

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.action.ListCommand

import app.dashboard.state.CliDetailsUiState
import app.dashboard.state.CounterComponentUiState
import app.dashboard.state.DashboardSectionUiState
import app.dashboard.state.DashboardState
import app.dashboard.state.DashboardViewModelState
import app.dashboard.state.BaseCardUiState
import app.dashboard.state.SectionItemActionCardUiState
import app.dashboard.state.SectionItemQuickLinkUiState
import app.dashboard.state.SectionProductUiState
import app.dashboard.state.HighlightItemUiState
import app.dashboard.state.SectionItemHighlightUiState

import app.dashboard2.DashboardMapper

import app.displayname.DisplayNameBuilder

import app.eventbus.EventBus

import app.extensions.addIcmpParam
import app.extensions.orEmpty
import app.extensions.parseUri

import app.model.FavoritesRepository

import app.network.api.AccountApi
import app.network.api.SettingsApi

import analytics.AnalyticsTracker

import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.BoDetailsResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.CounterResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.favorites_counters.Favorite
import it.vodafone.myVodafoneBusiness.data.api.entity.favorites_counters.FavoriteCountersEntityItem
import it.vodafone.myVodafoneBusiness.data.api.entity.home.DashboardConfigurationResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate.SectionItemDiscoverySlideUiState

/**
 * Holds the dashboard state and the session bookkeeping, addedObjectCodes and loadCount, that
 * links loaded offers to saved favorites.
 */
class DashboardViewModel(
    private val dashboardRepository: SettingsApi,
    private val accountRepository: AccountApi
) : ViewModel() {
    // Counts product loads, compared against the number of billing objects
    private var loadCount = 0

    /**
     * The arguments, in the order copy uses elsewhere, are: no feed, not loading, idle, no error,
     * and no product load requested.
     */
    private val uiState = MutableStateFlow(DashboardViewModelState(null, false, true, null, false))
    /**
     * Upstream is collected only while something subscribes. The first value is the current state,
     * converted the same way as every later one.
     */
    val stateFlow: StateFlow<DashboardState> = uiState.filterState()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = uiState.value.toDashboardState()
        )
    /**
     * Can hold the same code more than once, because every emission that matches adds again.
     * Readers only test membership, so repeats do no harm.
     */
    private val addedObjectCodes = ArrayList<String>()

    private val tag = DashboardViewModel::class.java.simpleName

    /**
     * Reads the store on every call, so callers always see the latest saved list and never a
     * cached copy.
     */
    private fun loadSavedProducts(): List<FavoriteCountersEntityItem> {
        return FavoritesRepository
            .loadFavorites("myProducts-", UserModel.userName)
    }

    /**
     * A null counters list gives an empty list. Each component keeps the description of the
     * response it came from.
     */
    private fun toDashboardItems(counters: List<CounterResponse>?): List<CounterComponentUiState> {
        return counters?.flatMap { response ->
            (DashboardMapper.mapCounters(response.components) as List<CounterComponentUiState>?).orEmpty()
                .map {
                    // Mask 511 keeps every field but the last, parentCounterDescription.
                    CounterComponentUiState.`copy$default`(it, null, null, null, null, null, null, null, false, null, response.description, 511, null)
                }
        }.orEmpty()
    }

    /**
     * Takes the first saved entry for the number. For example, a numberDesc of "Office" gives a
     * text name, while a missing or empty one falls back to the personal number string.
     */
    private fun resolveNumberDescription(msisdn: String): DisplayNameBuilder {
        val description = loadSavedProducts().find { item ->
            item.number == msisdn
        }?.numberDesc
        return if (description.isNullOrEmpty()) {
            DisplayNameBuilder.fromResource(R.string.my_products_personal_number)
        } else {
            DisplayNameBuilder.fromText(text = description)
        }
    }

    /**
     * Gathers favorites across every saved number, with a null objectCode counted as an empty
     * string. For example, saved codes [A, B, A] with added [A] give [B], and repeats are kept.
     */
    private fun getNewFavoriteCodes(): List<String> {
        val savedProducts = ArrayList<Favorite>()
        for (i in loadSavedProducts()) {
            savedProducts.addAll(i.favorite.orEmpty())
        }
        val allFavorites = savedProducts.map { it.objectCode.orEmpty() }
        val newFavoriteCodes = ArrayList<String>()
        for (code in allFavorites) {
            if (!addedObjectCodes.contains(code)) {
                newFavoriteCodes.add(code)
            }
        }
        return newFavoriteCodes
    }

    // Keeps the offers saved as favorites for the number and marks their codes as added
    private fun findMatchingOffers(
        msisdn: String,
        loadedOffers: List<CounterComponentUiState>?
    ): List<CounterComponentUiState> {
        if (loadedOffers.isNullOrEmpty()) {
            return emptyList()
        }
        val matchingOffers = ArrayList<CounterComponentUiState>()
        offers@ for (offer in loadedOffers) {
            // The saved list is read again for each offer.
            val products = loadSavedProducts()
            if (products.isEmpty()) continue
            for (product in products) {
                if (product.number != msisdn) continue
                val favoritesList = product.favorite.orEmpty()
                if (favoritesList.isEmpty()) continue
                for (favorite in favoritesList) {
                    if (favorite.objectCode == offer.objectCode) {
                        addedObjectCodes.add(offer.objectCode.orEmpty())
                        matchingOffers.add(offer)
                        // Moves to the next offer after the first match, so an offer is added once
                        // even when several favorites share its code.
                        continue@offers
                    }
                }
            }
        }
        return matchingOffers
    }

    private suspend fun fetchProductsByNumber(msisdn: String) {
        // Numbers with no saved favorites return before any request is made. They still add one
        // to loadCount, but their cards are never updated.
        if (!hasFavoritesFor(msisdn)) {
            loadCount++
            return
        }
        // Each Success emission adds one to loadCount. Every emission rewrites the matching card
        // with the offers it carries.
        (accountRepository.getCountersByMsisdn(msisdn, false) as Flow<Resource<List<CounterResponse>>>).collect { result ->
            if (result is Resource.Success) {
                loadCount++
            }
            // Loading and Error emissions may carry no data. toDashboardItems then gives an empty
            // list, so the card is shown with no offers until a Success arrives.
            val counters = result.data
            updateDashboardState(
                msisdn = msisdn,
                loadedOffers = toDashboardItems(counters),
                cliDetails = null,
                isError = result is Resource.Error<*>,
                isLoading = result is Resource.Loading
            )
        }
    }

    /**
     * Uses the CLI as the key that is matched against msisdnOrCli. Each Success counts toward
     * loadCount, just as a product load does.
     */
    private suspend fun fetchCliDetails(cliValue: String) {
        (accountRepository.getCustomerAccount(cliValue) as Flow<Resource<BoDetailsResponse>>).collect { result ->
            if (result is Resource.Success) {
                loadCount++
            }
            val response = result.data
            val cliDetailsUi = DashboardMapper.mapCliDetails(response?.cliDetails)
            updateDashboardState(
                msisdn = cliValue,
                loadedOffers = null,
                cliDetails = cliDetailsUi,
                isError = result is Resource.Error<*>,
                isLoading = result is Resource.Loading
            )
        }
    }

    /**
     * True only when a saved entry for this exact number has at least one favorite.
     */
    private fun hasFavoritesFor(msisdn: String): Boolean = loadSavedProducts().any { product ->
        product.number == msisdn && !product.favorite.isNullOrEmpty()
    }

    /**
     * Called at the start of refresh, so matches and load counts from an earlier feed don't reach
     * getFavoriteOffers.
     */
    private fun clearSelection() {
        addedObjectCodes.clear()
        loadCount = 0
    }

    private fun SectionProductUiState.withState(
        msisdn: String,
        loadedOffers: List<CounterComponentUiState>?,
        cliDetails: CliDetailsUiState?,
        isError: Boolean,
        isLoading: Boolean
    ): SectionProductUiState {
        // Cards for other numbers come back unchanged, so each fetch touches only its own card.
        if (this.msisdnOrCli != msisdn) return this
        // Mask 1943 keeps every field but label, isLoading and isError.
        val newState = SectionProductUiState.`copy$default`(
            this, null, null, null, resolveNumberDescription(msisdn), null, isLoading, isError,
            false, null, false, null, 1943, null
        )
        // Mobile cards take the offers kept by findMatchingOffers, which also records their codes.
        // Other cards take the CLI details passed in.
        return if (newState.isMobile) {
            SectionProductUiState.`copy$default`(newState, null, null, null, null, findMatchingOffers(msisdn, loadedOffers), false, false, false, null, false, null, 2031, null)
        } else {
            SectionProductUiState.`copy$default`(newState, null, null, cliDetails, null, null, false, false, false, null, false, null, 2043, null)
        }
    }

    /**
     * A null feed stays null, so updates that arrive before refresh has built a feed are lost.
     */
    private fun updateDashboardState(
        msisdn: String,
        loadedOffers: List<CounterComponentUiState>?,
        cliDetails: CliDetailsUiState?,
        isError: Boolean,
        isLoading: Boolean
    ) {
        val feed = uiState.value.dashboardFeed
        val updatedFeed = feed?.copy(
            (feed.dashboardSectionList as List<DashboardSectionUiState>?).orEmpty().map { section ->
                // Mask 4095 keeps every field but the last, sectionItemMyProducts.
                DashboardSectionUiState.`copy$default`(
                    section, null, null, null, null, null, null, null, null, null, null, null, null,
                    (section.sectionItemMyProducts as List<SectionProductUiState>?)
                        ?.map { it.withState(msisdn, loadedOffers, cliDetails, isError, isLoading) },
                    4095, null
                )
            }
        )
        // Clears the product-load request, so loading is asked for once per successful feed.
        uiState.update { current ->
            current.copy(updatedFeed, current.isLoading, current.isIdle, current.throwable, false)
        }
    }

    /**
     * Each known card type is tracked, then its action link gets a tag that starts with the card
     * type. For example, a quick link with itemCode X1 and id 7 gives QUICKLINK_X1_7.
     */
    fun openItemLink(item: BaseCardUiState) {
        val uri = when (item) {
            is SectionItemQuickLinkUiState -> {
                AnalyticsTracker.trackQuickLinkClick(item)
                item.action?.actionUrl?.parseUri()?.addIcmpParam(
                    "QUICKLINK_${item.itemCode.orEmpty()}_${item.id.orEmpty()}"
                )
            }

            is SectionItemActionCardUiState -> {
                AnalyticsTracker.trackActionCardClick(item)
                item.action?.actionUrl?.parseUri()?.addIcmpParam(
                    "ACTIONCARD_${item.itemCode.orEmpty()}_${item.id.orEmpty()}"
                )
            }

            is SectionItemDiscoverySlideUiState -> {
                AnalyticsTracker.trackDiscoverySlideClick(item)
                item.action?.actionUrl?.parseUri()?.addIcmpParam(
                    "DISCOVERY-SLIDE_${item.id.orEmpty()}"
                )
            }

            is HighlightItemUiState -> {
                AnalyticsTracker.trackHighlightClick(item)
                item.action?.actionUrl?.parseUri()?.addIcmpParam(
                    "MIDDLECARD_${item.id.orEmpty()}"
                )
            }

            is SectionProductUiState -> {
                AnalyticsTracker.trackMyProductsCardClick(item)
                // Product cards take their link from actionLabel, not from an action object.
                item.actionLabel?.parseUri()?.addIcmpParam(
                    "MYPRODUCTS_${item.cardIcon.orEmpty()}"
                )
            }

            else -> Uri.EMPTY
        }
        EventBus.navigationEvent.value = uri
    }

    /**
     * Only positions 3 and 5 act. Any other position sends a page action with all three values
     * null.
     */
    fun trackSectionClick(item: DashboardSectionUiState, position: Int) {
        var viewKey: String? = null
        var ecommProdCodes: String? = null
        var campaignCode: String? = null
        when (position) {
            3 -> {
                ecommProdCodes = item.sectionTitle
                campaignCode = item.sectionAnchorTag
                // Hands the discovery slides, the section size and the anchor link to the list
                // screen through the event bus.
                EventBus.brivaNorState.value = ListCommand()
                    .withItems(
                        item.sectionItemDiscoverySlide.orEmpty(),
                        item.sectionSize,
                    )
                    .setUri(item.sectionAnchor.parseUri())
                viewKey = "ExampleApp:Home:DiscoverySlide:"
            }

            5 -> {
                EventBus.navigationEvent.value = item.sectionAnchor.parseUri()
                viewKey = "ExampleApp:MyProducts:personalizza"
            }
        }
        AnalyticsTracker.trackPageAction(viewKey, ecommProdCodes, campaignCode)
    }

    /**
     * Reads the saved favorites against this session's matches, so the result depends on
     * loadBillingObjects having run.
     */
    fun getFavoriteOffers(): List<String> {
        val newFavoriteCodes = getNewFavoriteCodes()
        val billingObjects = UserModel.getBillingObjects()
        // Offers are only reported once every billing object has counted a Success emission. For
        // example, with 3 billing objects, loadCount 3 and new codes [B], this returns the
        // offerDesc of each saved favorite whose code is B.
        if (billingObjects.isNotEmpty() && loadCount == billingObjects.size && newFavoriteCodes.isNotEmpty()) {
            val savedProducts = ArrayList<Favorite>()
            for (i in loadSavedProducts()) {
                savedProducts.addAll(i.favorite.orEmpty())
            }
            return savedProducts.filter { newFavoriteCodes.contains(it.objectCode) }
                .map { it.offerDesc.orEmpty() }
                .toList()
        }
        return emptyList()
    }

    fun refresh() {
        this.clearSelection()
        viewModelScope.launch {
            // Anonymous users load settings, and signed-in users load preferences.
            val flow = if (UserModel.isAnonymous) {
                dashboardRepository.settings
            } else {
                dashboardRepository.preferences
            } as Flow<Resource<DashboardConfigurationResponse>>
            flow.collect { result ->
                uiState.update { current ->
                    when (result) {
                        is Resource.Success -> {
                            // The answer builds the feed. It asks for product loading only when
                            // the user has billing objects.
                            current.copy(
                                result.data?.let(DashboardMapper::mapDashboard),
                                false,
                                false,
                                current.throwable,
                                UserModel.hasBillingObjects
                            )
                        }

                        is Resource.Error -> {
                            // An error drops the feed and stores the error, but keeps any
                            // product-load request already pending.
                            current.copy(
                                null,
                                false,
                                false,
                                result.error,
                                current.isProductsDataInfoApiNeeded
                            )
                        }

                        else -> current.copy(
                            current.dashboardFeed,
                            true,
                            false,
                            current.throwable,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts one coroutine per billing object, all running at once, so the order in which
     * loadCount grows depends on which request answers first. A missing msisdn or cli becomes an
     * empty string.
     */
    fun loadBillingObjects() {
        val billingObjects = UserModel.getBillingObjects()
        for (billingObject in billingObjects) {
            viewModelScope.launch {
                if (billingObject.isMobile()) {
                    fetchProductsByNumber(billingObject.msisdn.orEmpty())
                } else {
                    fetchCliDetails(billingObject.cli.orEmpty())
                }
            }
        }
    }

    /**
     * Missing itemCode and id are sent as empty strings.
     */
    fun trackDiscoverySlideClick(discoveryItem: SectionItemDiscoverySlideUiState, position: Int) {
        AnalyticsTracker.trackDiscoverySlideSwipe(
            position.toString(),
            discoveryItem.itemCode ?: "",
            discoveryItem.id ?: ""
        )
    }

    /**
     * Collects card ids per type across all sections, skipping null cards and null ids. An empty
     * list sends an empty map.
     */
    fun trackDashboardItems(dashboardItems: List<DashboardSectionUiState>) {
        val trackMap = HashMap<String, List<String>>()
        if (dashboardItems.isNotEmpty()) {
            trackMap["discoveryslide_"] = dashboardItems.flatMap { (it.sectionItemDiscoverySlide as List<BaseCardUiState>?).orEmpty() }
                .mapNotNull { it.id }
            trackMap["quicklink_"] = dashboardItems.flatMap { (it.sectionItemQuickLink as List<BaseCardUiState>?).orEmpty() }
                .mapNotNull { it.id }
            trackMap["actioncard_"] = dashboardItems.flatMap { (it.sectionItemActionCard as List<BaseCardUiState>?).orEmpty() }
                .mapNotNull { it.id }
            // Highlight cards sit in rows, so each section's highlights are flattened twice before
            // their ids are read.
            trackMap["highlight_"] =
                dashboardItems.flatMap { section ->
                    (section.sectionItemHighlight as List<SectionItemHighlightUiState>?).orEmpty().flatMap { (it.rowContents as List<BaseCardUiState?>?).orEmpty() }
                }.filterNotNull().mapNotNull { it.id }
        }
        AnalyticsTracker.trackHome(trackMap)
    }

    /**
     * Removes, from every saved number, the favorites whose codes were not matched to a loaded
     * offer this session. For example, saved [A, B] with added [A] keeps [A]. Entries with a null
     * favorite list stay null, and the result replaces the stored JSON.
     */
    fun saveFavorites() {
        val updatedFeatures = loadSavedProducts()
            .map { counter ->
                counter.copy(favorite = counter.favorite
                    ?.filter { fav -> !getNewFavoriteCodes().contains(fav.objectCode) })
            }
        val json = Gson().toJson(updatedFeatures)
        FavoritesRepository.saveFavorites(
            "myProducts-",
            UserModel.userName,
            json
        )
    }

    /**
     * Converts each state to DashboardState, one for one, without dropping any.
     */
    private fun Flow<DashboardViewModelState>.filterState(): Flow<DashboardState> {
        return FilteredStateFlow(this)
    }

    /**
     * A cold flow. Every collect starts a new collection of upstream.
     */
    private class FilteredStateFlow(
        private val upstream: Flow<DashboardViewModelState>
    ) : Flow<DashboardState> {
        override suspend fun collect(collector: FlowCollector<DashboardState>) {
            upstream.collect(FilteredStateCollector(collector))
        }
    }

    /**
     * Converts each value, then passes it on within the same emit call.
     */
    private class FilteredStateCollector(
        private val downstream: FlowCollector<DashboardState>
    ) : FlowCollector<DashboardViewModelState> {
        override suspend fun emit(value: DashboardViewModelState) {
            downstream.emit(value.toDashboardState())
        }
    }
}
