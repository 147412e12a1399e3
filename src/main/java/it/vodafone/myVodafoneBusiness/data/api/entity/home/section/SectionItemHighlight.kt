/*
 * Gson-mapped model of a highlight section from the home response: a named section with a layout
 * string and a row of cards, each card carrying its own action, colours, image, icon and texts.
 * Every field is nullable because Gson fills only the keys present in the JSON and leaves the
 * others null.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import com.google.gson.annotations.SerializedName
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.BackgroundGradient

data class SectionItemHighlight(
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("itemLayout")
    val itemLayout: String?,
    @field:SerializedName("rowContents")
    val rowContents: List<HighlightItem>?
) {
    /**
     * One card of rowContents; extending ASectionItem lets it be handled wherever an ASectionItem
     * is expected.
     */
    data class HighlightItem(
        @field:SerializedName("action")
        val action: Action?,
        @field:SerializedName("itemBackgroundGradient")
        val itemBackgroundGradient: BackgroundGradient?,
        @field:SerializedName("itemBackgroundImage")
        val itemBackgroundImage: String?,
        @field:SerializedName("itemFontColor")
        val itemFontColor: String?,
        @field:SerializedName("itemIcon")
        val itemIcon: String?,
        @field:SerializedName("cardType")
        val cardType: String?,
        @field:SerializedName("itemSubtitle")
        val itemSubtitle: String?,
        @field:SerializedName("itemTitle")
        val itemTitle: String?
    ) : ASectionItem()
}
