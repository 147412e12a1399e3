/*
 * Loads one landline record (a link account, a wireless link or a CLI) from AccountApi and exposes
 * it to the screen as three StateFlows: a load state, the selected company object and a list of
 * label/value detail rows. loadDetails collects the API flow and maps each Resource to a
 * LandlineState; on success it also stores the company object in companyState. All other methods
 * read companyFlow.value, so they only give meaningful results once a successful load has stored a
 * company. loadDetailItems must be called after that to build the rows, and the help and
 * link-account actions post URIs through EventBus.
 */
package app.landline.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import config.AppConfig
import app.core.TopologyUtils
import app.core.parseNullableUri
import app.events.EventBus
import app.extensions.getStringRes
import app.extensions.orFalse
import app.extensions.parseUri
import app.network.api.AccountApi
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.BoDetailsResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObject
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.ui.fragment.landline.LandlineDetailType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * AndroidViewModel is used so that getStringRes can resolve string resources for row labels and
 * titles.
 */
class LandlineDetailViewModel(
    private val repository: AccountApi,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts as Loading, but loadDetails never emits Loading again: a Resource.Loading maps to
     * Initial, so Loading only marks "no request seen yet".
     */
    private val uiState = MutableStateFlow<LandlineState>(LandlineState.Loading.INSTANCE)
    val stateFlow: StateFlow<LandlineState> = uiState.asStateFlow()

    /**
     * Written only by loadDetailItems; stays empty until that is called with a company present.
     */
    private val itemsState = MutableStateFlow<List<LandlineDetailItem>>(emptyList())
    val itemsFlow: StateFlow<List<LandlineDetailItem>> = itemsState.asStateFlow()

    /**
     * Null until a Success with usable data arrives, and never reset to null afterwards, so a
     * later Error keeps the previous company here while stateFlow shows Error.
     */
    private val companyState = MutableStateFlow<LandlineCompanyObject?>(null)
    val companyFlow: StateFlow<LandlineCompanyObject?> = companyState.asStateFlow()

    /**
     * Each call launches a new collection in viewModelScope, which lives until the ViewModel is
     * cleared. collectLatest cancels handling of an older emission when a newer one arrives, so
     * only the latest Resource decides the state.
     */
    fun loadDetails(itemId: String, pageType: LandlineDetailType) {
        viewModelScope.launch {
            when (pageType) {
                // Both link pages share one asset-detail request and differ only in the asset type
                // label and in which result list is read.
                LandlineDetailType.LINK_ACCOUNT, LandlineDetailType.LINK_WIRELESS -> {
                    // Asset type label expected by the backend for the requested page
                    val apiAssetType =
                        if (pageType == LandlineDetailType.LINK_ACCOUNT) "LINK ACCOUNT" else "Link wireless"
                    (repository.getAccountManagementAssetDetail(
                        apiAssetType,
                        0,
                        1,
                        itemId,
                        UserModel.isTm9,
                        null
                    ) as Flow<Resource<AccountManagementAssetDetailResponse>>)
                        .collectLatest { resource ->
                            uiState.update {
                                // Loading sets Initial; a Success that carries usable data
                                // gives Success, and an Error or a Success without it gives Error.
                                when (resource) {
                                    is Resource.Loading -> LandlineState.Initial.INSTANCE
                                    is Resource.Error -> LandlineState.Error(null)
                                    is Resource.Success -> {
                                        // Success with null data is treated like an error rather
                                        // than left in the previous state.
                                        val response = resource.data
                                        if (response != null) {
                                            // Only the first element of the list that matches the
                                            // page type is used. For example, a LINK_WIRELESS page
                                            // whose linkWirelessList is empty ends in Error even
                                            // if linkAccountList has entries.
                                            val company =
                                                if (pageType == LandlineDetailType.LINK_ACCOUNT && response.linkAccountList.isNotEmpty()) {
                                                    response.linkAccountList[0].landlineCompanyObject
                                                } else if (pageType == LandlineDetailType.LINK_WIRELESS && response.linkWirelessList.isNotEmpty()) {
                                                    response.linkWirelessList[0].landlineCompanyObject
                                                } else {
                                                    null
                                                }

                                            if (company != null) {
                                                // Assigned inside the update lambda as a side
                                                // effect; update can rerun the lambda on contention,
                                                // which would only reassign the same object.
                                                companyState.value = company
                                                LandlineState.Success(company)
                                            } else {
                                                LandlineState.Error(null)
                                            }
                                        } else {
                                            LandlineState.Error(null)
                                        }
                                    }
                                }
                            }
                        }
                }

                // The CLI page uses the customer-account call and takes its company object from
                // cliDetails instead of an asset list.
                LandlineDetailType.CLI -> {
                    (repository.getCustomerAccount(itemId) as Flow<Resource<BoDetailsResponse>>).collectLatest { resource ->
                        uiState.update {
                            when (resource) {
                                is Resource.Loading -> LandlineState.Initial.INSTANCE
                                is Resource.Error -> LandlineState.Error(null)
                                is Resource.Success -> {
                                    val response = resource.data
                                    if (response != null) {
                                        // A missing cliDetails, or a mapping that yields null,
                                        // results in Error, the same as a null response.
                                        val cli = response.cliDetails?.mapToLandlineCompanyObject()
                                        if (cli != null) {
                                            companyState.value = cli
                                            LandlineState.Success(cli)
                                        } else {
                                            LandlineState.Error(null)
                                        }
                                    } else {
                                        LandlineState.Error(null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the detail rows from the stored company; row order in the list is the order shown,
     * and each row is added only when its source field is non-null.
     */
    fun loadDetailItems() {
        // Returns without touching itemsState when no company has loaded, so any earlier rows stay
        // published.
        val company = companyFlow.value ?: return

        val items = mutableListOf<LandlineDetailItem>()
        // Cases are tested in order CLI, link account, link wireless; the first match wins, and if
        // none matches an empty list is published.
        when {
            company.isCli() -> {
                // The raw type code is shown through TopologyUtils.mapCallType, not as received.
                company.type?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_number_type),
                            TopologyUtils.mapCallType(it)
                        )
                    )
                }
                // place only gates the row; the value shown is fullAddress(), which the company
                // object builds itself.
                company.place?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_activation_address),
                            company.fullAddress()
                        )
                    )
                }
                // Only CLI pages show the linked account id as a row; link account pages expose it
                // through getIdentifier instead.
                company.linkAccountId?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_link_account),
                            it
                        )
                    )
                }
                company.tmDesc?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_tariff_plan),
                            it
                        )
                    )
                }

                company.technology?.let {
                    items.add(LandlineDetailItem(getStringRes(R.string.details_rv_technology), it))
                }
                // tipology is shown through TopologyUtils.mapTopology; the same mapping is used in
                // all three cases.
                company.tipology?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_termination),
                            TopologyUtils.mapTopology(it)
                        )
                    )
                }
                company.packetTechnology?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_packet_name),
                            it
                        )
                    )
                }
                company.serialCPE?.let {
                    items.add(LandlineDetailItem(getStringRes(R.string.details_rv_router_id), it))
                }
                company.modelCPE?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_router_model),
                            it
                        )
                    )
                }
            }

            // Same rows as CLI minus number type and link account id, in the same relative order.
            company.isLinkAccount() -> {
                company.place?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_activation_address),
                            company.fullAddress()
                        )
                    )
                }
                company.tmDesc?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_tariff_plan),
                            it
                        )
                    )
                }

                company.technology?.let {
                    items.add(LandlineDetailItem(getStringRes(R.string.details_rv_technology), it))
                }
                company.tipology?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_termination),
                            TopologyUtils.mapTopology(it)
                        )
                    )
                }
                company.packetTechnology?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_packet_name),
                            it
                        )
                    )
                }
                company.serialCPE?.let {
                    items.add(LandlineDetailItem(getStringRes(R.string.details_rv_router_id), it))
                }
                company.modelCPE?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_router_model),
                            it
                        )
                    )
                }
            }

            // Wireless rows start with the mobile number, and only this case shows the numeration
            // type; technology and router fields are not shown here.
            company.isLinkWireless() -> {
                company.msisdn?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_mobile_number),
                            it
                        )
                    )
                }
                company.tmDesc?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_tariff_plan),
                            it
                        )
                    )
                }

                company.tipology?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_termination),
                            TopologyUtils.mapTopology(it)
                        )
                    )
                }

                company.place?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_activation_address),
                            company.fullAddress()
                        )
                    )
                }
                company.pbxTypeDesc?.let {
                    items.add(
                        LandlineDetailItem(
                            getStringRes(R.string.details_rv_numeration_type),
                            it
                        )
                    )
                }


            }
        }
        // Replaces the whole list, so rows never accumulate across repeated calls.
        itemsState.value = items
    }

    /**
     * The help URL from AppConfig is parsed and posted to the event bus for whichever subscriber
     * opens it.
     */
    fun openHelpPage() {
        val url = AppConfig.getHelpUrl().parseUri()
        EventBus.getInstance().post(url)
    }

    fun isLinkAccount(): Boolean {
        // orFalse turns a missing company into false.
        return companyFlow.value?.isLinkAccount().orFalse()
    }

    /**
     * Needs both a link account company and the feature flag key; only the key's presence is
     * checked, not its value, and a null flag map counts as false.
     */
    fun hasCatalogLinkAccount(): Boolean {
        return companyFlow.value?.isLinkAccount().orFalse() && AppConfig.getFeatureFlags()
            ?.containsKey("catalog_link_account").orFalse()
    }

    /**
     * Fills the {linkAccountId} placeholder with the stored id, or with an empty string when it is
     * null. If AppConfig returns no URL, a null URI is passed to postLink.
     */
    fun openLinkAccountPage() {
        val url = AppConfig.getLinkAccountUrl()?.replace(
            "{linkAccountId}",
            companyFlow.value?.linkAccountId.orEmpty()
        ).parseNullableUri()
        EventBus.getInstance().postLink(url)
    }

    /**
     * Every non-link-account case, including CLI and no company at all, gets the wireless title.
     */
    fun getDetailsTitle(): String {
        return if (companyFlow.value?.isLinkAccount().orFalse()){
            getStringRes(R.string.details_title_for_account)
        }else{
            getStringRes(R.string.details_title_for_wireless)
        }
    }

    /**
     * Returns the link account id for link accounts and the cli field otherwise, with an empty
     * string when the field or the company is null.
     */
    fun getIdentifier(): String {
        return if (companyFlow.value?.isLinkAccount().orFalse()){
            companyFlow.value?.linkAccountId ?: ""
        }else{
            companyFlow.value?.cli ?: ""
        }
    }
}
