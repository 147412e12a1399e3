/*
 * Gson data model for a response holding a shopping cart of notifications, each of which may list
 * capabilities that pair an id with an action URL; nesting follows the JSON shape, cart to
 * notification to capability.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName

/**
 * timeStamp alone has no SerializedName and is mutable, defaulting to 0L. shoppingCart may be null
 * as well as empty.
 */
data class NotificationsRTMResponse (
    @SerializedName("shoppingCart")
    val shoppingCart: List<RTMNotification>?,
    var timeStamp: Long = 0L
) {

    /**
     * Every field is nullable, so a JSON key that is absent stays null. hasEditorialContent is
     * Boolean?, so a missing flag reads as null rather than false, and callers must tell the two
     * apart.
     */
    data class RTMNotification(
        @SerializedName("type")
        val type: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("actionId")
        val actionId: String?,
        @SerializedName("offerCode")
        val offerCode: String?,
        @SerializedName("productId")
        val productId: String?,
        @SerializedName("productType")
        val productType: String?,
        @SerializedName("startDate")
        val startDate: String?,
        @SerializedName("endDate")
        val endDate: String?,
        @SerializedName("msisdn")
        val msisdn: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("labelCaption")
        val labelCaption: String?,
        @SerializedName("hasEditorialContent")
        val hasEditorialContent: Boolean?,
        @SerializedName("capabilities")
        val capabilities: List<Capability>?
    ) {

        /**
         * Both id and actionUrl may be null, so an entry can carry one without the other.
         */
        data class Capability(
            @SerializedName("id")
            val id: String?,
            @SerializedName("actionUrl")
            val actionUrl: String?
        )
    }

}
