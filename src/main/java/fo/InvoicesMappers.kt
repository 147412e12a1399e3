package fo

import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import it.vodafone.myVodafoneBusiness.ui.fragment.snodo.SnodoResponse
import uistate.AmountDueUiScreenState
import uistate.BillDocumentItemUiScreenState
import uistate.BillingPeriodUiScreenState
import uistate.DiscoverySlideAdapter
import uistate.InvoicesUiScreenState
import uistate.SnodoItemUiState
import uistate.SnodoUiScreenState

/** The hub page as its screen shows it: missing texts become empty, a missing list an empty one. */
fun SnodoResponse.toSnodoScreenState(): SnodoUiScreenState =
    SnodoUiScreenState(pageTitle.orEmpty(), description.orEmpty(), items.orEmpty().map {
        SnodoItemUiState(it.id.orEmpty(), it.description.orEmpty(), it.icon.orEmpty(), it.title.orEmpty(),
            it.type.orEmpty(), DiscoverySlideAdapter(it.action?.label, it.action?.actionURL, it.action?.tag))
    })

/** The invoices as the list shows them; the response carries no type, so none is set. */
fun List<InvoicesItemResponse>.toInvoicesScreenStates(): List<InvoicesUiScreenState> = map {
    InvoicesUiScreenState(it.id.orEmpty(), it.billNo.orEmpty(), it.billDate,
        it.billingPeriod?.let { p -> BillingPeriodUiScreenState(p.startDateTime, p.endDateTime) },
        it.amountDue?.let { a -> AmountDueUiScreenState(a.unit, a.value?.toString()) },
        it.paymentDueDate,
        it.billDocument?.map { d -> BillDocumentItemUiScreenState(d.id, d.document, d.pageType, d.description) },
        null)
}
