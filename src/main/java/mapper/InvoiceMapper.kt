package mapper

import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import uistate.BillDocumentItemUiScreenState
import uistate.InvoicesUiScreenState

/** Turns an invoice card back into the response the invoice detail takes. */
object InvoiceMapper {
    fun toResponse(state: InvoicesUiScreenState): InvoicesItemResponse =
        InvoicesItemResponse(state.id, state.billNo, state.billDate,
            state.billingPeriod?.let { InvoicesItemResponse.BillingPeriod(it.startDateTime, it.endDateTime) },
            state.amountDue?.let { InvoicesItemResponse.AmountDue(it.unit, it.value?.toFloatOrNull()) },
            state.paymentDueDate,
            state.billDocument?.map {
                val d = it as BillDocumentItemUiScreenState
                InvoicesItemResponse.toBillDocumentItem(d.id, d.document, d.pageType, d.description)
            })
}
