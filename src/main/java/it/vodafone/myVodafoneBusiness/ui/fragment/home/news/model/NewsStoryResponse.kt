/*
 * Describes a news stories JSON payload for Gson: the response holds days, each day holds
 * sections, and each section holds news items, plus a see-all action. Every property is nullable
 * with a null default, so absent keys stay null and callers must check each level.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.news.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class NewsStoryResponse(
    @c_2("days") val days: List<Day>? = null,
    @c_2("placeHolder") val placeholder: Boolean? = null,
    @c_2("seeAll") val seeAll: ActionNews? = null,
    @c_2("msisdnWithNewsActive") val msisdnWithNewsActive: String? = null
) {
    /**
     * Read from the seeAll key, and either field may be null.
     */
    @Keep
    data class ActionNews(
        @c_2("label") val label: String? = null,
        @c_2("actionURL") val actionUrl: String? = null
    )

    @Keep
    data class Day(
        @c_2("dateModified") val dateModified: String? = null,
        @c_2("datePublished") val datePublished: String? = null,
        @c_2("section") val section: List<Section>? = null,
        @c_2("title") val title: String? = null
    ) {

        @Keep
        data class Section(
            @c_2("id") val id: String? = null,
            @c_2("image") val image: String? = null,
            @c_2("news") val news: List<New>? = null,
            @c_2("tags") val tags: List<String>? = null,
            @c_2("title") val title: String? = null,
            @c_2("trendingTags") val trendingTags: List<String>? = null,
            @c_2("type") val type: String? = null
        ) {
            /**
             * Its tags and trendingTags lists are read apart from those of the enclosing section.
             */
            @Keep
            data class New(
                @c_2("content") val content: String? = null,
                @c_2("id") val id: String? = null,
                @c_2("image") val image: String? = null,
                @c_2("tags") val tags: List<String>? = null,
                @c_2("trendingTags") val trendingTags: List<String>? = null
            )
        }
    }
}
