package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import com.google.gson.annotations.SerializedName as JsonFieldName
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action

/**
 * As a data class, equals and hashCode ignore the inherited id, tag and other base fields.
 */
data class SectionItemActionCard(
    @JsonFieldName("itemLabel")
    val itemLabel: String?,
    @JsonFieldName("itemIcon")
    val itemIcon: String?,
    @JsonFieldName("action")
    val action: Action?
) : ASectionItem()
