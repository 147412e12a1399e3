/*
 * Holds a notifications payload that Gson parses from JSON, with a top-level list of items and a
 * writable time stamp. Each item nests its sender, receivers and name/value characteristics as
 * small data classes, and every field parsed from the payload is nullable.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "notifications" fills messages. timeStamp has no annotation, so Gson matches it by
 * its own field name.
 */
data class NotificationsResilienceResponse(

    @SerializedName("notifications") val messages: List<ResilienceNotificationItem>?,
    var timeStamp: Long = 0
)
{
    /**
     * Both send times stay raw strings. Because isRead is a var, an item's read flag can be
     * changed after parsing.
     */
    data class ResilienceNotificationItem(

        @SerializedName("id") val id: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("priority") val priority: String?,
        @SerializedName("subject") val subject: String?,
        @SerializedName("messageType") val messageType: String?,
        @SerializedName("receiver") val receivers: List<Receiver>?,
        @SerializedName("sender") val sender: Sender?,
        @SerializedName("characteristic") val characteristics: List<Characteristic>?,
        @SerializedName("sendTime" ) val sendTime:String?,
        @SerializedName("sendTimeComplete") val sendTimeComplete:String?,
        @SerializedName("state") val state:String?,
        @SerializedName("isRead" ) var isRead: Boolean = false
    ) {
        data class Sender(
            @SerializedName("id") val id: String?
        )

        data class Receiver(
            @SerializedName("id") val id: String?,
            @SerializedName("phoneNumber") val phoneNumber: String?
        )
        /**
         * Name and value are free-form nullable strings.
         */
        data class Characteristic(
            @SerializedName("name") val name: String?,
            @SerializedName("value") val value: String?
        )

    }

}
