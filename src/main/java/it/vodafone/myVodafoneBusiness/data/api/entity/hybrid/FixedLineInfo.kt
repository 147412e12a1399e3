package it.vodafone.myVodafoneBusiness.data.api.entity.hybrid

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * cli is read from the "cliNumber" key. Null defaults allow no-argument construction.
 */
data class FixedLineInfo(
    @field:JsonFieldName(
        "linkAccountId"
    )
    var linkAccountId: String? = null,
    @field:JsonFieldName(
        "cliNumber"
    )
    var cli: String? = null
)
