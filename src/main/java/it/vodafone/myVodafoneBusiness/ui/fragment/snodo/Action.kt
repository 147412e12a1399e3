/*
 * Gson model for an item's action: an optional tag, label and actionURL, each read from the JSON
 * key of the same name.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.snodo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Action(
    @field:c_2("tag") val tag: String? = null,
    @field:c_2("label") val label: String? = null,
    @field:c_2("actionURL") val actionURL: String? = null
)
