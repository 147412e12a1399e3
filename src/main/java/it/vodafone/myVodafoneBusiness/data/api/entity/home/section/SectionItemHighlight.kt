package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import com.google.gson.annotations.SerializedName as JsonFieldName
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.BackgroundGradient

/**
 * Every field is nullable, so a payload missing any key still maps; rowContents may be null or
 * empty. This wrapper is not an ASectionItem itself, only its rows are.
 */
data class SectionItemHighlight(
    @field:JsonFieldName("name")
    val name: String?,
    @field:JsonFieldName("itemLayout")
    val itemLayout: String?,
    @field:JsonFieldName("rowContents")
    val rowContents: List<HighlightItem>?
) {
    /**
     * Each row is an ASectionItem. Colours and images stay raw strings and are not parsed here.
     */
    data class HighlightItem(
        @field:JsonFieldName("action")
        val action: Action?,
        @field:JsonFieldName("itemBackgroundGradient")
        val itemBackgroundGradient: BackgroundGradient?,
        @field:JsonFieldName("itemBackgroundImage")
        val itemBackgroundImage: String?,
        @field:JsonFieldName("itemFontColor")
        val itemFontColor: String?,
        @field:JsonFieldName("itemIcon")
        val itemIcon: String?,
        @field:JsonFieldName("cardType")
        val cardType: String?,
        @field:JsonFieldName("itemSubtitle")
        val itemSubtitle: String?,
        @field:JsonFieldName("itemTitle")
        val itemTitle: String?
    ) : ASectionItem()
}
