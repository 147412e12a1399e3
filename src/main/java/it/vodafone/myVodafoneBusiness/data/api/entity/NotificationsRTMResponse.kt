package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * timeStamp alone has no JsonFieldName and is mutable, defaulting to 0L. shoppingCart may be null
 * as well as empty.
 */
data class NotificationsRTMResponse (
    @JsonFieldName("shoppingCart")
    val shoppingCart: List<RTMNotification>?,
    var timeStamp: Long = 0L
) {

    /**
     * Every field is nullable, so readers must handle each one being absent.
     */
    data class RTMNotification(
        @JsonFieldName("type")
        val type: String?,
        @JsonFieldName("status")
        val status: String?,
        @JsonFieldName("actionId")
        val actionId: String?,
        @JsonFieldName("offerCode")
        val offerCode: String?,
        @JsonFieldName("productId")
        val productId: String?,
        @JsonFieldName("productType")
        val productType: String?,
        @JsonFieldName("startDate")
        val startDate: String?,
        @JsonFieldName("endDate")
        val endDate: String?,
        @JsonFieldName("msisdn")
        val msisdn: String?,
        @JsonFieldName("name")
        val name: String?,
        @JsonFieldName("labelCaption")
        val labelCaption: String?,
        @JsonFieldName("hasEditorialContent")
        val hasEditorialContent: Boolean?,
        @JsonFieldName("capabilities")
        val capabilities: List<Capability>?
    ) {

        /**
         * Both id and actionUrl may be null.
         */
        data class Capability(
            @JsonFieldName("id")
            val id: String?,
            @JsonFieldName("actionUrl")
            val actionUrl: String?
        )
    }

}
