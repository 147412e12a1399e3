/*
 * Gson root model: a page title and description plus the Item list, each null when missing from
 * the JSON.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.snodo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SnodoResponse(
    @field:c_2("pageTitle") val pageTitle: String? = null,
    @field:c_2("description") val description: String? = null,
    @field:c_2("items") val items: List<Item>? = null
)
