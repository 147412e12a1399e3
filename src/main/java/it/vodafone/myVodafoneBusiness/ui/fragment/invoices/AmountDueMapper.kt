/*
 * Turns an invoice's amount-due value into display text through DateFormatter.formatAmount, giving
 * null when the invoice, amount or value is missing.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import app.core.DateFormatter

object AmountDueMapper {
    fun formatAmountDue(response: InvoicesItemResponse?): String? {
        val value = response?.amountDue?.value?.toFloat()
        return value?.let { DateFormatter.formatAmount(it) }
    }
}
