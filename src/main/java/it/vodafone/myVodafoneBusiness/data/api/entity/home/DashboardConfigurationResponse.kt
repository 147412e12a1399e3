package it.vodafone.myVodafoneBusiness.data.api.entity.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemActionCard
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemDiscoverySlide
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemHighlight
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemQuickLink

@Keep
data class DashboardConfigurationResponse(
    @JsonFieldName("dashboardConfiguration")
    val dashboardConfiguration: List<DashboardConfiguration>?
) {

    /**
     * Every field is nullable, so readers must handle absent keys; some properties are named
     * differently from their JSON keys, e.g. sectionRowItems feeds sectionItemHighlight.
     */
    data class DashboardConfiguration(
        @JsonFieldName("sectionId")
        val sectionId: SectionId?,
        @JsonFieldName("sectionTitle")
        val sectionTitle: String?,
        @JsonFieldName("sectionImage")
        val sectionImage: String?,
        @JsonFieldName("sectionAnchor")
        val sectionAnchor: String?,
        @JsonFieldName("sectionAnchorLabel")
        val sectionAnchorLabel: String?,
        @JsonFieldName("sectionAnchorTag")
        val sectionAnchorTag: String?,
        @JsonFieldName("sectionSize")
        val sectionSize: String?,
        @JsonFieldName("sectionOrientation")
        val sectionOrientation: String?,
        @JsonFieldName("quickLinkList")
        val sectionItemQuickLink: List<SectionItemQuickLink>?,
        @JsonFieldName("actionCardList")
        val sectionItemActionCard: List<SectionItemActionCard>?,
        @JsonFieldName("discoverySlideList")
        val sectionItemDiscoverySlide: List<SectionItemDiscoverySlide>?,
        @JsonFieldName("sectionRowItems")
        val sectionItemHighlight: List<SectionItemHighlight>?,
        // Not part of the JSON payload; filled in afterwards by the caller
        var sectionItemMyProducts: MutableList<ProfileResponse.BillingObject>?
    ){

        /**
         * Keep stops shrinking from renaming or removing these constants.
         */
        @Keep
        enum class SectionId {
            /**
             * The payload value "my-product" is singular while the constant is plural; renaming
             * the constant is fine, but the annotated string must match the server.
             */
            @JsonFieldName("my-product")
            MY_PRODUCTS,
            OTHER_SECTIONS,
        }

    }
}
