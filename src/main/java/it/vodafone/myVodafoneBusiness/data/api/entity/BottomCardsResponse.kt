/*
 * Gson parses a list of bottom cards into these nested data classes. Each card has a name, enabled
 * and isNba flags, and content with a tag, a title, colors, background images, an action and an
 * optional gradient.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.BackgroundGradient

data class BottomCardsResponse(
    @c_2("bottomCards")
    var bottomCards: List<BottomCardItem>?
) {

    data class BottomCardItem(
        @c_2("content")
        val content: BottomCardContent?,
        @c_2("name")
        val name: String?,
        @c_2("enabled")
        val enabled: Boolean?,
        @c_2("isNba")
        val isNba: Boolean?
    ) {
        /**
         * Takes only the first background image; returns null when content or its image list is
         * null, or the list is empty.
         */
        fun getBackgroundImageUrl(): String? = content?.backgroundImages?.firstOrNull()


        data class BottomCardContent(
            @c_2("tag")
            val tag: String?,
            @c_2("title")
            val title: String?,
            @c_2("titleColor")
            val titleColor: String?,
            @c_2("backgroundImages")
            val backgroundImages: List<String>?,
            @c_2("backgroundColor")
            val backgroundColor: String?,
            @c_2("action")
            val action: BottomCardAction,
            @c_2("backgroundGradient")
            val backgroundGradient: BottomCardGradient?
        ) {

            data class BottomCardAction(
                @c_2("label")
                val label: String?,
                @c_2("actionURL")
                val actionUrl: String?,
                @c_2("fontColor")
                val fontColor: String?,
                @c_2("backgroundColor")
                val backgroundColor: String?
            )

            data class BottomCardGradient(
                @c_2("direction")
                val direction: String?,
                @c_2("colors")
                val colors: List<BackgroundGradient.Colors>?
            )
        }
    }
}
