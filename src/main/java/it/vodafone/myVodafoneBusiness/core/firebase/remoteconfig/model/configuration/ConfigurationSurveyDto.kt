/*
 * Describes a survey prompt parsed by Gson from JSON: a title, subtitle and icon, plus a list of
 * buttons.
 */
package it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so a partial or empty object still parses.
 */
data class ConfigurationSurveyDto(
    @c_2("title")
    val title: String? = null,
    @c_2("subtitle")
    val subtitle: String? = null,
    @c_2("icon")
    val icon: String? = null,
    @c_2("actions")
    val actions: List<SurveyActionDto>? = null,
) {
    /**
     * One button, holding a link and colours as raw strings.
     */
    data class SurveyActionDto(
        @c_2("label")
        val label: String? = null,
        @c_2("actionURL")
        val actionURL: String? = null,
        @c_2("backgroundColor")
        val backgroundColor: String? = null,
        @c_2("fontColor")
        val fontColor: String? = null,
        @c_2("borderColor")
        val borderColor: String? = null,
    )
}
