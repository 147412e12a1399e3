/*
 * Reads the amount unit of an invoice for display, falling back to an empty string when the
 * invoice or unit is null.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse

object AmountUnitMapper {
    fun extractAmountUnit(response: InvoicesItemResponse?): String {
        return response?.getAmountUnit() ?: ""
    }
}
