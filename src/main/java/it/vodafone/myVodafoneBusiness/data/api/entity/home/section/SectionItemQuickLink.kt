/*
 * Gson-mapped quick link item: a label, an icon and the Action to run, usable wherever an
 * ASectionItem is expected.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import com.google.gson.annotations.SerializedName
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action

data class SectionItemQuickLink(
    @field:SerializedName("itemLabel")
    val itemLabel: String?,
    @field:SerializedName("itemIcon")
    val itemIcon: String?,
    @field:SerializedName("action")
    val action: Action?
) : ASectionItem()
