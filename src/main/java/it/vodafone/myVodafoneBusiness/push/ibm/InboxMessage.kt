package it.vodafone.myVodafoneBusiness.push.ibm

import androidx.annotation.Keep

import com.google.gson.JsonObject as k_2

import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class InboxMessage(
    @field:JsonFieldName("inboxMessageId")
    var inboxMessageId: String? = null,
    @field:JsonFieldName("attribution")
    var attribution: String? = null,
    @field:JsonFieldName("richContentId")
    var richContentId: String? = null,
    @field:JsonFieldName("expirationDate")
    var expirationDate: String? = null,
    @field:JsonFieldName("sendDate")
    var sendDate: String? = null,
    @field:JsonFieldName("template")
    var template: String? = null,
    @field:JsonFieldName("isRead")
    var isRead: Boolean? = null,
    @field:JsonFieldName("isDeleted")
    var isDeleted: Boolean? = null,
    @field:JsonFieldName("mailingId")
    var mailingId: String? = null,
    @field:JsonFieldName("content")
    var content: k_2? = null
) {
    /**
     * mailingId and content are printed without quotes, unlike the other string properties.
     */
    override fun toString(): String {
        return "InboxMessage{attribution='$attribution', inboxMessageId='$inboxMessageId', richContentId='$richContentId', expirationDate='$expirationDate', sendDate='$sendDate', template='$template', isRead=$isRead, isDeleted=$isDeleted, mailingId=$mailingId, content=$content}"
    }
}
