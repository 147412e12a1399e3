/*
 * Maps the JSON for account-management assets as a Gson tree. The outer class holds two lists,
 * three single objects and a list of AssetAction, and each nested class mirrors one JSON object.
 * AssetAction is declared in its own file and is reused for the asset detail anchor, the validator
 * users and the invoice actions, so changing it changes all three.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.asset

import com.google.gson.annotations.SerializedName
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.DetailTab
import java.io.Serializable

/**
 * Every field is nullable, so any key may be missing from the JSON. Some property names differ
 * from their keys (galreNia becomes galreNiaList), so the annotation value, not the
 * property name, must match the payload.
 */
data class AccountManagementAssetResponse(
        @SerializedName("forwardList")
        val forwardList: List<ForwardItem>?,

        @SerializedName("galreNia")
        val galreNiaList: List<CompanyAssetItem>?,

        @SerializedName("assetDetailAnchor")
        val assetDetailAnchor: AssetAction?,

        @SerializedName("devicesAnchor")
        val devicesAnchor: DeviceAction?,

        @SerializedName("invoiceInfo")
        val invoiceInfo: InvoiceInfoItem?,

        @SerializedName("validatorUsers")
        val validatorUsersList: List<AssetAction>?
) {

    /**
     * Only this nested type implements Serializable, so serializing it also serializes tabId.
     * DetailTab must therefore be Serializable too, and Gson must be able to turn the "tabId" JSON
     * value into a DetailTab.
     */
    data class ForwardItem(
            @SerializedName("tabId")
            val tabId: DetailTab?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("value")
            val value: String?,

            @SerializedName("tag")
            val tag: String?,

            @SerializedName("tabToSearch")
            val tabToSearch: String?,

            @SerializedName("offerType")
            val offerType: String?

    ) : Serializable

    /**
     * A title/value pair used only as an element of CompanyAssetItem.detailsList.
     */
    data class AssetCommonDetail(
            @SerializedName("title")
            val title: String?,

            @SerializedName("value")
            val value: String?

    )

    /**
     * One element of the "galreNia" array, whose "details" key fills detailsList.
     */
    data class CompanyAssetItem(
            @SerializedName("details")
            val detailsList: List<AssetCommonDetail>?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("value")
            val value: String?

    )

    data class DeviceAction(
            @SerializedName("title")
            val title: String?,

            @SerializedName("subtitle")
            val subtitle: String?,

            @SerializedName("actionUrl")
            val actionUrl: String?,

            @SerializedName("tag")
            val tag: String?

    )

    /**
     * amount and amountDate are kept as raw strings, with no parsing into numbers or dates.
     */
    data class InvoiceInfoItem(
            @SerializedName("actions")
            val actionsList: List<AssetAction>?,

            @SerializedName("amount")
            val amount: String?,

            @SerializedName("amountDate")
            val amountDate: String?

    )
}
