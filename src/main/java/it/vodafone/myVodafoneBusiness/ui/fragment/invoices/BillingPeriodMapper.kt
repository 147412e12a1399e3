/*
 * Builds an Italian billing-period label from an invoice's start and end dates, such as a start
 * month, a dash, and then the end month with its year. Month names come from SimpleDateFormat with
 * Locale.ITALY, which gives lowercase names, so each label's first letter is title-cased. A
 * missing invoice or period gives an empty string.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import app.core.DateFormatter
import java.text.SimpleDateFormat
import java.util.Locale

object BillingPeriodMapper {
    fun formatBillingPeriod(response: InvoicesItemResponse?): String {
        val period = response?.billingPeriod ?: return ""
        val fromDateTime = DateFormatter.parseDate(period.startDateTime)
        val fromFormatted = fromDateTime?.let {
            SimpleDateFormat("MMMM", Locale.ITALY).format(it)
                .replaceFirstChar { ch ->
                    if (ch.isLowerCase()) ch.titlecase(Locale.ITALY) else ch.toString()
                }
        } ?: ""
        val toDateTime = DateFormatter.parseDate(period.endDateTime)
        val toFormatted = toDateTime?.let {
            SimpleDateFormat("MMMM yyyy", Locale.ITALY).format(it)
                .replaceFirstChar { ch ->
                    if (ch.isLowerCase()) ch.titlecase(Locale.ITALY) else ch.toString()
                }
        } ?: ""

        // Each side falls back to empty on its own, so a January start with an unparseable end
        // gives "Gennaio - ", while an empty result needs both sides to fail.
        return if (fromFormatted.isEmpty() && toFormatted.isEmpty()) "" else "$fromFormatted - $toFormatted"
    }
}
