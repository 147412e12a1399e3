/*
 * Gson-mapped model of one push inbox message, with read and deleted status and a raw JSON content
 * object.
 */
package it.vodafone.myVodafoneBusiness.push.ibm

import androidx.annotation.Keep

import com.google.gson.JsonObject as k_2

import com.google.gson.annotations.SerializedName

@Keep
data class InboxMessage(
    @field:SerializedName("inboxMessageId")
    var inboxMessageId: String? = null,
    @field:SerializedName("attribution")
    var attribution: String? = null,
    @field:SerializedName("richContentId")
    var richContentId: String? = null,
    @field:SerializedName("expirationDate")
    var expirationDate: String? = null,
    @field:SerializedName("sendDate")
    var sendDate: String? = null,
    @field:SerializedName("template")
    var template: String? = null,
    @field:SerializedName("isRead")
    var isRead: Boolean? = null,
    @field:SerializedName("isDeleted")
    var isDeleted: Boolean? = null,
    @field:SerializedName("mailingId")
    var mailingId: String? = null,
    @field:SerializedName("content")
    var content: k_2? = null
) {
    /**
     * Replaces the generated data-class toString with a fixed layout. String fields are quoted
     * except mailingId, and content is printed by the JsonObject's own toString.
     */
    override fun toString(): String {
        return "InboxMessage{attribution='$attribution', inboxMessageId='$inboxMessageId', richContentId='$richContentId', expirationDate='$expirationDate', sendDate='$sendDate', template='$template', isRead=$isRead, isDeleted=$isDeleted, mailingId=$mailingId, content=$content}"
    }
}
