/*
 * Models the asset detail payload that Gson maps from JSON. It keeps one list per asset kind, and
 * each item type reads its nullable fields by serialized key. A few mutable fields have no key
 * annotation and hold UI state, such as whether an item is expanded and how its counters are
 * shown. Both copy methods build a duplicate by writing the object to JSON and reading it back, so
 * the duplicate shares no lists or items with the source.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.asset

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import it.vodafone.myVodafoneBusiness.data.api.entity.CounterComponent
import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObject
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.CompanyManagementDetailViewModel

/**
 * Every parameter has a default, so the JVM class gets a no-argument constructor and Gson keeps
 * the empty lists for any list key missing from the payload.
 */
data class AccountManagementAssetDetailResponse(
    @SerializedName("mobile_list_voce")
    var voceMobileList: List<MobileItem> = listOf(),
    @SerializedName("mobile_list_dati")
    var datiMobileList: List<MobileItem> = listOf(),
    @SerializedName("device_list")
    var deviceList: List<DeviceItem> = listOf(),
    @SerializedName("router_list")
    var routerList: List<DeviceItem> = listOf(),
    @SerializedName("fixed_line_list")
    var fixedLineList: List<FixedLineItem> = listOf(),
    @SerializedName("tm9_list_voce_abb")
    var tm9VoceAbbList: List<Tm9Item> = listOf(),
    @SerializedName("tm9_list_voce_ric")
    var tm9VoceRicList: List<Tm9Item> = listOf(),
    @SerializedName("tm9_list_dati_abb")
    var tm9DatiAbbList: List<Tm9Item> = listOf(),
    @SerializedName("tm9_list_dati_ric")
    var tm9DatiRicList: List<Tm9Item> = listOf(),
    @SerializedName("link_account")
    var linkAccountList: List<LinkAccountWirelessItem> = listOf(),
    @SerializedName("link_wireless")
    var linkWirelessList: List<LinkAccountWirelessItem> = listOf()
) {
    /**
     * counters, countersUiType and isExpanded carry no serialized name, so Gson matches them by
     * their property names, both when parsing a response and inside copy.
     */
    data class MobileItem(
        @SerializedName("actions")
        val actions: List<AssetAction>? = null,
        @SerializedName("msisdn")
        val msisdn: String? = null,
        @SerializedName("plan")
        val plan: String? = null,
        @SerializedName("attributes")
        val attributes: List<MobileAttributes>? = null,
        var counters: List<CounterComponent>? = listOf(),
        var countersUiType: CompanyManagementDetailViewModel.CountersUiType? =
            CompanyManagementDetailViewModel.CountersUiType.NOT_CLICKED,
        var isExpanded: Boolean = false
    ) {
        fun copy(): MobileItem {
            // Default Gson drops null fields when writing, so on reading back the no-argument
            // constructor's defaults fill them in: a null counters becomes an empty list and a
            // null countersUiType becomes NOT_CLICKED in the duplicate.
            val dataToJson = Gson().toJson(this)
            val duplicatedAsset = Gson().fromJson(dataToJson, MobileItem::class.java)
            return duplicatedAsset;
        }

        data class MobileAttributes(
            @SerializedName("title")
            val title: String?,
            @SerializedName("value")
            val value: String?
        )
    }

    data class DeviceItem(
        @SerializedName("details")
        val details: List<DeviceDetail>?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        var isExpanded: Boolean = false
    ) {
        data class DeviceDetail(
            @SerializedName("title")
            val title: String?,
            @SerializedName("value")
            val value: String?
        )
    }

    data class FixedLineItem(
        @SerializedName("cli")
        val cli: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("linkAccount")
        val linkAccount: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("attributes")
        val attributes: List<AssignerAttributes>?,
        @SerializedName("landlineCompanyObject")
        val landlineCompanyObject: LandlineCompanyObject? = null
    )

    data class Tm9Item(
        @SerializedName("msisdn")
        val msisdn: String? = null,
        @SerializedName("isDual")
        val isDual: Boolean? = null,
        @SerializedName("actions")
        val actions: List<AssetAction>? = null,
        @SerializedName("attributes")
        val attributes: List<Tm9Attributes>? = null,
        var isExpanded: Boolean = false
    ) {
        data class Tm9Attributes(
            @SerializedName("title")
            val title: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("detail")
            val detail: String?
        )
    }

    data class LinkAccountWirelessItem(
        //Common for both link_account and link_wireless objects
        @SerializedName("landlineCompanyObject")
        val landlineCompanyObject: LandlineCompanyObject? = null
    )

    /**
     * Title and value pair, used here only by FixedLineItem's attributes list.
     */
    data class AssignerAttributes(
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: String?
    )

    /**
     * Duplicates the whole response, including nested items and their UI state, through the same
     * JSON round trip, so changing isExpanded or counters on the duplicate leaves the source
     * untouched.
     */
    fun copy(): AccountManagementAssetDetailResponse {
        val dataToJson = Gson().toJson(this)
        return Gson().fromJson(dataToJson, AccountManagementAssetDetailResponse::class.java)
    }
}
