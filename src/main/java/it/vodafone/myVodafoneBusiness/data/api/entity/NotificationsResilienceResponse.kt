package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key "notifications" maps to messages, which may be null. timeStamp has no JSON name
 * annotation and defaults to 0.
 */
data class NotificationsResilienceResponse(

    @JsonFieldName("notifications") val messages: List<ResilienceNotificationItem>?,
    var timeStamp: Long = 0
)
{
    /**
     * Every field except isRead is nullable, so readers must handle absent values. isRead defaults
     * to false and can be reassigned after parsing.
     */
    data class ResilienceNotificationItem(

        @JsonFieldName("id") val id: String?,
        @JsonFieldName("content") val content: String?,
        @JsonFieldName("priority") val priority: String?,
        @JsonFieldName("subject") val subject: String?,
        @JsonFieldName("messageType") val messageType: String?,
        @JsonFieldName("receiver") val receivers: List<Receiver>?,
        @JsonFieldName("sender") val sender: Sender?,
        @JsonFieldName("characteristic") val characteristics: List<Characteristic>?,
        @JsonFieldName("sendTime" ) val sendTime:String?,
        @JsonFieldName("sendTimeComplete") val sendTimeComplete:String?,
        @JsonFieldName("state") val state:String?,
        @JsonFieldName("isRead" ) var isRead: Boolean = false
    ) {
        data class Sender(
            @JsonFieldName("id") val id: String?
        )

        data class Receiver(
            @JsonFieldName("id") val id: String?,
            @JsonFieldName("phoneNumber") val phoneNumber: String?
        )
        data class Characteristic(
            @JsonFieldName("name") val name: String?,
            @JsonFieldName("value") val value: String?
        )

    }

}
