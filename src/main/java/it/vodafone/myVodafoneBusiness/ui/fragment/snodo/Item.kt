/*
 * Gson model for one entry of SnodoResponse.items: id, type, title, description and icon strings
 * plus a nested Action, each null when the key is absent.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.snodo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Item(
    @field:c_2("id") val id: String? = null,
    @field:c_2("type") val type: String? = null,
    @field:c_2("title") val title: String? = null,
    @field:c_2("description") val description: String? = null,
    @field:c_2("icon") val icon: String? = null,
    @field:c_2("action") val action: Action? = null
)
