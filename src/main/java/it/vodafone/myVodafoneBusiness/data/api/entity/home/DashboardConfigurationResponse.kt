/*
 * Models the dashboard configuration JSON that Gson maps into objects: a nullable list of
 * sections, each holding display strings plus a separate nullable list for each kind of item.
 * Every property is nullable, so a missing key yields null rather than a parse failure.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemActionCard
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemDiscoverySlide
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemHighlight
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemQuickLink

/**
 * Keep stops R8 or ProGuard from removing or renaming this class, which Gson only reaches through
 * reflection.
 */
@Keep
data class DashboardConfigurationResponse(
    @SerializedName("dashboardConfiguration")
    val dashboardConfiguration: List<DashboardConfiguration>?
) {

    /**
     * Each JSON list key maps to its own property, so one section can carry several item lists at
     * once.
     */
    data class DashboardConfiguration(
        @SerializedName("sectionId")
        val sectionId: SectionId?,
        @SerializedName("sectionTitle")
        val sectionTitle: String?,
        @SerializedName("sectionImage")
        val sectionImage: String?,
        @SerializedName("sectionAnchor")
        val sectionAnchor: String?,
        @SerializedName("sectionAnchorLabel")
        val sectionAnchorLabel: String?,
        @SerializedName("sectionAnchorTag")
        val sectionAnchorTag: String?,
        @SerializedName("sectionSize")
        val sectionSize: String?,
        @SerializedName("sectionOrientation")
        val sectionOrientation: String?,
        @SerializedName("quickLinkList")
        val sectionItemQuickLink: List<SectionItemQuickLink>?,
        @SerializedName("actionCardList")
        val sectionItemActionCard: List<SectionItemActionCard>?,
        @SerializedName("discoverySlideList")
        val sectionItemDiscoverySlide: List<SectionItemDiscoverySlide>?,
        @SerializedName("sectionRowItems")
        val sectionItemHighlight: List<SectionItemHighlight>?,
        // Not part of the JSON payload; filled in afterwards by the caller
        var sectionItemMyProducts: MutableList<ProfileResponse.BillingObject>?
    ){

        @Keep
        enum class SectionId {
            /**
             * The JSON value "my-product" maps to MY_PRODUCTS; with Gson, any string that matches
             * no constant becomes null.
             */
            @SerializedName("my-product")
            MY_PRODUCTS,
            /**
             * Having no SerializedName, this constant matches only the exact JSON text
             * OTHER_SECTIONS.
             */
            OTHER_SECTIONS,
        }

    }
}
