/*
 * Holds a titled, tagged action URL that several asset response fields share; all three properties
 * may be null.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.asset

import com.google.gson.annotations.SerializedName

data class AssetAction(
        @SerializedName("actionUrl")
        val actionUrl: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("tag")
        val tag: String?
)
