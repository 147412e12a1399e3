package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import com.google.gson.annotations.SerializedName as JsonFieldName
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action

/**
 * Label, icon and action may each be absent; callers must handle null.
 */
data class SectionItemQuickLink(
    @field:JsonFieldName("itemLabel")
    val itemLabel: String?,
    @field:JsonFieldName("itemIcon")
    val itemIcon: String?,
    @field:JsonFieldName("action")
    val action: Action?
) : ASectionItem()
