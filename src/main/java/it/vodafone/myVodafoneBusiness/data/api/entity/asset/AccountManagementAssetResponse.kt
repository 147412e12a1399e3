package it.vodafone.myVodafoneBusiness.data.api.entity.asset

import com.google.gson.annotations.SerializedName as JsonFieldName
import it.vodafone.myVodafoneBusiness.ui.fragment.company_management.detail.DetailTab
import java.io.Serializable

/**
 * Every field is nullable, so any key may be missing from the JSON. Some property names differ
 * from their keys (galreNia becomes galreNiaList), so the annotation value, not the
 * property name, must match the payload.
 */
data class AccountManagementAssetResponse(
        @JsonFieldName("forwardList")
        val forwardList: List<ForwardItem>?,

        @JsonFieldName("galreNia")
        val galreNiaList: List<CompanyAssetItem>?,

        @JsonFieldName("assetDetailAnchor")
        val assetDetailAnchor: AssetAction?,

        @JsonFieldName("devicesAnchor")
        val devicesAnchor: DeviceAction?,

        @JsonFieldName("invoiceInfo")
        val invoiceInfo: InvoiceInfoItem?,

        @JsonFieldName("validatorUsers")
        val validatorUsersList: List<AssetAction>?
) {

    /**
     * This is the only nested type that is Serializable. Java serialization also writes tabId, so
     * DetailTab must be serializable too or writing fails.
     */
    data class ForwardItem(
            @JsonFieldName("tabId")
            val tabId: DetailTab?,

            @JsonFieldName("title")
            val title: String?,

            @JsonFieldName("value")
            val value: String?,

            @JsonFieldName("tag")
            val tag: String?,

            @JsonFieldName("tabToSearch")
            val tabToSearch: String?,

            @JsonFieldName("offerType")
            val offerType: String?

    ) : Serializable

    data class AssetCommonDetail(
            @JsonFieldName("title")
            val title: String?,

            @JsonFieldName("value")
            val value: String?

    )

    data class CompanyAssetItem(
            @JsonFieldName("details")
            val detailsList: List<AssetCommonDetail>?,

            @JsonFieldName("title")
            val title: String?,

            @JsonFieldName("value")
            val value: String?

    )

    data class DeviceAction(
            @JsonFieldName("title")
            val title: String?,

            @JsonFieldName("subtitle")
            val subtitle: String?,

            @JsonFieldName("actionUrl")
            val actionUrl: String?,

            @JsonFieldName("tag")
            val tag: String?

    )

    /**
     * amount and amountDate stay as unparsed strings.
     */
    data class InvoiceInfoItem(
            @JsonFieldName("actions")
            val actionsList: List<AssetAction>?,

            @JsonFieldName("amount")
            val amount: String?,

            @JsonFieldName("amountDate")
            val amountDate: String?

    )
}
