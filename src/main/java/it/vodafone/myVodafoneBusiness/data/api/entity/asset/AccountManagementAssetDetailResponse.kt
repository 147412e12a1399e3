package it.vodafone.myVodafoneBusiness.data.api.entity.asset

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as JsonFieldName
import it.vodafone.myVodafoneBusiness.data.api.entity.CounterComponent
import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObject
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel

/**
 * Every list defaults to empty, so a response with missing keys still gives lists that can be
 * iterated.
 */
data class AccountManagementAssetDetailResponse(
    @JsonFieldName("mobile_list_voce")
    var voceMobileList: List<MobileItem> = listOf(),
    @JsonFieldName("mobile_list_dati")
    var datiMobileList: List<MobileItem> = listOf(),
    @JsonFieldName("device_list")
    var deviceList: List<DeviceItem> = listOf(),
    @JsonFieldName("router_list")
    var routerList: List<DeviceItem> = listOf(),
    @JsonFieldName("fixed_line_list")
    var fixedLineList: List<FixedLineItem> = listOf(),
    @JsonFieldName("tm9_list_voce_abb")
    var tm9VoceAbbList: List<Tm9Item> = listOf(),
    @JsonFieldName("tm9_list_voce_ric")
    var tm9VoceRicList: List<Tm9Item> = listOf(),
    @JsonFieldName("tm9_list_dati_abb")
    var tm9DatiAbbList: List<Tm9Item> = listOf(),
    @JsonFieldName("tm9_list_dati_ric")
    var tm9DatiRicList: List<Tm9Item> = listOf(),
    @JsonFieldName("link_account")
    var linkAccountList: List<LinkAccountWirelessItem> = listOf(),
    @JsonFieldName("link_wireless")
    var linkWirelessList: List<LinkAccountWirelessItem> = listOf()
) {
    /**
     * Only the first four properties are annotated with JSON names. Counters, countersUiType and
     * isExpanded are screen state that starts empty, NOT_CLICKED and collapsed.
     */
    data class MobileItem(
        @JsonFieldName("actions")
        val actions: List<AssetAction>? = null,
        @JsonFieldName("msisdn")
        val msisdn: String? = null,
        @JsonFieldName("plan")
        val plan: String? = null,
        @JsonFieldName("attributes")
        val attributes: List<MobileAttributes>? = null,
        var counters: List<CounterComponent>? = listOf(),
        var countersUiType: CompanyManagementDetailViewModel.CountersUiType? =
            CompanyManagementDetailViewModel.CountersUiType.NOT_CLICKED,
        var isExpanded: Boolean = false
    ) {
        /**
         * Deep copy by a Gson round trip: the result gets fresh lists and nested objects, so
         * editing it never touches this item. Counters, countersUiType and isExpanded are plain
         * fields and carry over too.
         */
        fun copy(): MobileItem {
            val dataToJson = Gson().toJson(this)
            val duplicatedAsset = Gson().fromJson(dataToJson, MobileItem::class.java)
            return duplicatedAsset;
        }

        data class MobileAttributes(
            @JsonFieldName("title")
            val title: String?,
            @JsonFieldName("value")
            val value: String?
        )
    }

    /**
     * The device_list and router_list lists both use this shape. isExpanded is local UI state.
     */
    data class DeviceItem(
        @JsonFieldName("details")
        val details: List<DeviceDetail>?,
        @JsonFieldName("id")
        val id: String?,
        @JsonFieldName("title")
        val title: String?,
        var isExpanded: Boolean = false
    ) {
        data class DeviceDetail(
            @JsonFieldName("title")
            val title: String?,
            @JsonFieldName("value")
            val value: String?
        )
    }

    data class FixedLineItem(
        @JsonFieldName("cli")
        val cli: String?,
        @JsonFieldName("id")
        val id: String?,
        @JsonFieldName("linkAccount")
        val linkAccount: String?,
        @JsonFieldName("type")
        val type: String?,
        @JsonFieldName("attributes")
        val attributes: List<AssignerAttributes>?,
        @JsonFieldName("landlineCompanyObject")
        val landlineCompanyObject: LandlineCompanyObject? = null
    )

    data class Tm9Item(
        @JsonFieldName("msisdn")
        val msisdn: String? = null,
        @JsonFieldName("isDual")
        val isDual: Boolean? = null,
        @JsonFieldName("actions")
        val actions: List<AssetAction>? = null,
        @JsonFieldName("attributes")
        val attributes: List<Tm9Attributes>? = null,
        var isExpanded: Boolean = false
    ) {
        data class Tm9Attributes(
            @JsonFieldName("title")
            val title: String?,
            @JsonFieldName("value")
            val value: String?,
            @JsonFieldName("detail")
            val detail: String?
        )
    }

    /**
     * The link_account and link_wireless lists both use this type. Each entry holds only the
     * optional landlineCompanyObject.
     */
    data class LinkAccountWirelessItem(
        //Common for both link_account and link_wireless objects
        @JsonFieldName("landlineCompanyObject")
        val landlineCompanyObject: LandlineCompanyObject? = null
    )

    data class AssignerAttributes(
        @JsonFieldName("title")
        val title: String?,
        @JsonFieldName("value")
        val value: String?
    )

    /**
     * Same Gson round trip for the whole response. Every list and item is rebuilt, including UI
     * flags like isExpanded, so the copy can be changed without affecting the original.
     */
    fun copy(): AccountManagementAssetDetailResponse {
        val dataToJson = Gson().toJson(this)
        return Gson().fromJson(dataToJson, AccountManagementAssetDetailResponse::class.java)
    }
}
