/*
 * Section item with a label, an icon and one Action, parsed by Gson; id and tag come from
 * ASectionItem, and unlike the slide type it is not Parcelable.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import com.google.gson.annotations.SerializedName
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action

data class SectionItemActionCard(
    @SerializedName("itemLabel")
    val itemLabel: String?,
    @SerializedName("itemIcon")
    val itemIcon: String?,
    @SerializedName("action")
    val action: Action?
) : ASectionItem()
