/*
 * Extends Notification with three nullable inbox fields, all null until set.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

class NotificationInboxIBM : Notification() {

    var inboxMessageId: String? = null

    var messagePreview: String? = null

    var mailingId: String? = null
}
