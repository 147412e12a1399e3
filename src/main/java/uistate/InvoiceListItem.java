package uistate;

/**
 * One entry of the invoices list: a hub card (SnodoItemUiState) or an invoice
 * (InvoicesUiScreenState).
 */
public abstract class InvoiceListItem {

    /** The card kind, such as "INVOICES_CARD". */
    public abstract String getType();
}
