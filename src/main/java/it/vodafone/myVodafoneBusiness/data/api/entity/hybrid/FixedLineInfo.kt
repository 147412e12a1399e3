/*
 * Gson model pairing a linked account id with a line number, read from the JSON key cliNumber into
 * the property cli.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.hybrid

import com.google.gson.annotations.SerializedName

data class FixedLineInfo(
    @field:SerializedName(
        "linkAccountId"
    )
    var linkAccountId: String? = null,
    @field:SerializedName(
        "cliNumber"
    )
    var cli: String? = null
)
