package it.vodafone.myVodafoneBusiness.data.api.entity.asset

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Shared by validatorUsers, assetDetailAnchor and invoice actions.
 */
data class AssetAction(
        @JsonFieldName("actionUrl")
        val actionUrl: String?,

        @JsonFieldName("title")
        val title: String?,

        @JsonFieldName("tag")
        val tag: String?
)
