package invoices

/**
 * One page of the invoice PDF on the detail screen: the page index to render and its "n/total"
 * title.
 */
data class InvoiceItem(val image: Int, val title: String)
