/*
 * Holds a configuration payload that Gson fills from JSON: one root object with three optional
 * nested groups for URLs, images and strings, each property bound to its JSON key by the aliased
 * SerializedName annotation. Every property is nullable with a null default, so a missing key or
 * group stays null and callers must handle that.
 */
package it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration

import com.google.gson.annotations.SerializedName as c_2

/**
 * The field target puts each annotation on the backing field, where Gson reads it, so the key
 * strings, not the property names, must match the payload.
 */
data class ConfigurationResourcesDto(
    @field:c_2("urls")
    val urls: UrlsDto? = null,
    @field:c_2("images")
    val images: ImagesDto? = null,
    @field:c_2("strings")
    val strings: StringsDto? = null
) {
    /**
     * The property names differ from the JSON keys, so renaming a property keeps the mapping,
     * while editing a key string breaks it.
     */
    data class ImagesDto(
        @field:c_2("profile_icon_dipendente")
        val headerIconEmployee: String? = null,
        @field:c_2("profile_icon_referente")
        val headerIconReferent: String? = null
    )

    /**
     * brivaNorTitle is filled from the business_selector_list_title key.
     */
    data class StringsDto(
        @field:c_2("stories_section_title")
        val storiesSectionTitle: String? = null,
        @field:c_2("find_your_agent_title")
        val findYourAgentTitle: String? = null,
        @field:c_2("find_your_agent_subtitle")
        val findYourAgentSubtitle: String? = null,
        @field:c_2("find_your_agent_content")
        val findYourAgentContent: String? = null,
        @field:c_2("find_your_agent_detail")
        val findYourAgentDetail: String? = null,
        @field:c_2("find_your_agent_cta")
        val findYourAgentCta: String? = null,
        @field:c_2("find_your_agent_anonymous_title")
        val findYourAgentAnonymousTitle: String? = null,
        @field:c_2("find_your_agent_anonymous_subtitle")
        val findYourAgentAnonymousSubtitle: String? = null,
        @field:c_2("find_your_agent_anonymous_cta")
        val findYourAgentAnonymousCta: String? = null,
        @field:c_2("business_selector_list_title")
        val brivaNorTitle: String? = null
    )

    data class UrlsDto(
        @field:c_2("soluzioni_digitali")
        val soluzioniDigitali: String? = null
    )
}
