/*
 * Shows a mixed list of hub cards and invoice rows in a RecyclerView, picking the row layout by
 * whether an item is a SnodoItemUiState. The adapter owns the item list and the header state.
 * updateItems adds new items at the front, copies the title and description of the INVOICES_CARD
 * hub item, sets two header flags from the count of new items and redraws every row. Each bind
 * passes that state to the matching view holder, which fills texts, accessibility descriptions and
 * margins by adapter position and sends every click to onItemClick.
 */
package app.invoices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InvoicesHubItemBinding
import app.databinding.ItemHubBinding as ItemSnodoBinding
import uistate.InvoiceListItem
import uistate.InvoicesUiScreenState
import uistate.SnodoItemUiState
import it.vodafone.myVodafoneBusiness.R
import java.text.SimpleDateFormat
import java.util.Locale
import logging.Logger2
import app.text.Placeholders
import app.core.DateFormatter

/**
 * source is only compared with two screen names when the first hub row is bound; hubs is the
 * starting list, which updateItems later extends at the front.
 */
class InvoicesAdapter(
    private val source: String?,
    hubs: List<InvoiceListItem>,
    private val onItemClick: (InvoiceListItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val hubViewType = 0
    private val invoiceViewType = 1

    /**
     * Replaced with a new list by updateItems rather than changed in place.
     */
    private var items: List<InvoiceListItem> = hubs
    /**
     * Stays null until updateItems finds an INVOICES_CARD item; a header shown before then gets
     * null text.
     */
    private var cardTitle: String? = null
    private var cardSubtitle: String? = null
    /**
     * Both flags are written only by updateItems and read for every invoice row bind.
     */
    private var showLast5Header: Boolean = false
    private var showOtherHeader: Boolean = false

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a SnodoItemUiState gets the invoice layout, so it must be an
        // InvoicesUiScreenState or the cast in bindInvoiceItem throws.
        return when (items[position]) {
            is SnodoItemUiState -> hubViewType
            else -> invoiceViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HubViewHolder -> holder.bindHubItem(item, onItemClick, source, position)
            is InvoiceViewHolder -> holder.bindInvoiceItem(
                item, showLast5Header, showOtherHeader, cardTitle, cardSubtitle, position, onItemClick
            )
        }
    }

    /**
     * viewType only comes from getItemViewType, so the else branch throws only for a value outside
     * the two constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            hubViewType -> HubViewHolder(
                ItemSnodoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            invoiceViewType -> InvoiceViewHolder(
                InvoicesHubItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    // ---------------- Helper functions ----------------

    private fun isInLast5Range(size: Int): Boolean = size in 1..5

    /**
     * For a count of 3 only isInLast5Range is true; for 8 only this one is; for 0 both are false
     * and no group header is shown.
     */
    private fun isOtherInvoiceIndex(size: Int): Boolean = size > 5

    // ---------------- HubViewHolder ----------------

    class HubViewHolder(private val binding: ItemSnodoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindHubItem(item: InvoiceListItem, onItemClick: (InvoiceListItem) -> Unit, source: String?, position: Int) {
            // The cast holds because only SnodoItemUiState items are given the hub view type.
            val snodo = item as SnodoItemUiState

            binding.snodoTitle.text = snodo.title

            // An INVOICES_CARD item hides both its title and its card; it serves as the source of
            // the invoice group header texts.
            val isInvoiceCard = snodo.type == "INVOICES_CARD"
            binding.snodoTitle.visibility = if (isInvoiceCard) View.GONE else View.VISIBLE

            // Only positions 1 and 2 get a description, through the map lookup; any other position
            // returns null and skips the block.
            mapOf(1 to "Hub_DettaglioFattura_title", 2 to "Hub_Archivio_title")[position]?.let {
                    binding.snodoTitle.contentDescription = it
                }

            mapOf(1 to "Hub_DettaglioFattura_button", 2 to "Hub_Archivio_button")[position]?.let {
                    binding.titleText.contentDescription = it

            }

            // For these two sources the first row's title loses its top margin; the margin is not
            // put back for other rows.
            if ((source == "gestione_personale" || source == "elenco_fatture") && position == 0) {
                Logger2.log("RESET PADDING SNODO")
                val lp = binding.snodoTitle.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin)
                binding.snodoTitle.layoutParams = lp
            }

            binding.subtitleText.text = snodo.description
            binding.titleText.text = snodo.action.value

            binding.snodoCard.visibility = if (isInvoiceCard) View.GONE else View.VISIBLE

            // The card and the icon both send the same item to onItemClick.
            binding.snodoCard.setOnClickListener { onHubCardClick(item, onItemClick) }
            binding.iconImage.setOnClickListener { onHubButtonClick(item, onItemClick) }
        }

        private fun onHubCardClick(item: InvoiceListItem, onItemClick: (InvoiceListItem) -> Unit) {
            onItemClick(item)
        }

        private fun onHubButtonClick(item: InvoiceListItem, onItemClick: (InvoiceListItem) -> Unit) {
            onItemClick(item)
        }
    }

    // ---------------- InvoiceViewHolder ----------------

    class InvoiceViewHolder(private val binding: InvoicesHubItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindInvoiceItem(
            item: InvoiceListItem,
            showLast5Header: Boolean,
            showOtherHeader: Boolean,
            cardTitle: String?,
            cardSubtitle: String?,
            position: Int,
            onItemClick: (InvoiceListItem) -> Unit
        ) {
            val invoice = item as InvoicesUiScreenState

            // Header per gruppi di fatture
            val header = binding.invoiceDividerName
            // With either flag set, position 0 shows cardTitle and position 5 shows cardSubtitle;
            // every other position hides the header.
            if ((showLast5Header || showOtherHeader) && (position == 0 || position == 5)) {
                header.visibility = View.VISIBLE
                val headerText = when (position) {
                    0 -> cardTitle
                    5 -> cardSubtitle
                    else -> ""
                }
                header.text = headerText

                header.contentDescription = when (position) {
                    0 -> "InvoicesList_Last5Invoices_title"
                    5 -> "InvoicesList_OtherInvoices_title"
                    else -> ""
                }

                // Only the top header loses its top margin, so the second group header keeps its
                // spacing.
                if (position == 0) {
                    val lp = header.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin)
                    header.layoutParams = lp
                }
            } else {
                header.visibility = View.GONE
            }

            // Card description
            val cardDescription = when (position) {
                in 0..4 -> {
                    // Positions 0 to 4 take the last-five key and 5 to 9 the other-invoices key,
                    // each given the position; for example position 7 uses the other-invoices key
                    // with 7, and position 10 or later gets an empty description.
                    Logger2.log("AUTOMATIONNN --> " + Placeholders.replaceX("InvoicesList_Last5Invoices_cardX", position))
                    Placeholders.replaceX("InvoicesList_Last5Invoices_cardX", position)
                }
                in 5..9 -> {
                    Logger2.log("AUTOMATIONNN --> " + Placeholders.replaceX("InvoicesList_OtherInvoices_cardX", position))
                    Placeholders.replaceX("InvoicesList_OtherInvoices_cardX", position)
                }
                else -> ""
            }
            binding.card.contentDescription = cardDescription

            // Numero fattura
            binding.linkText.text = String.format(
                binding.root.context.getString(R.string.invoice_item_number),
                invoice.billNo
            )

            // Data fattura
            val billDate = DateFormatter.parse(invoice.billDate)
            // A date that DateFormatter cannot parse leaves the text empty; otherwise the Italian
            // month name and year are shown with the first letter upper-cased, such as "marzo"
            // becoming "Marzo".
            binding.amountText.text = billDate?.let {
                SimpleDateFormat("MMMM yyyy", Locale.ITALY).format(it)
                    .replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.ITALY) else c.toString() }
            } ?: ""

            // Importo
            val value = invoice.amountDue?.value?.toFloat()
            // The amount is converted to Float before DateFormatter formats it, and a missing
            // amount passes null.
            binding.dateText.text = DateFormatter.formatAmount(value)

            // Unità monetaria
            binding.titleText.text = invoice.amountDue?.unit?.let {
                // The unit is compared in upper case, so "eur" and "EUR" both become the euro
                // sign; any other unit is shown as is, and a missing one as empty text.
                if (it.uppercase(Locale.ITALY) == "EUR") "\u20ac" else it
            } ?: ""

            // Scadenza fattura
            val dueDate = DateFormatter.parse(invoice.paymentDueDate)
            // The due date uses day/month/year digits, or empty text when parsing gives null.
            binding.dueText.text = dueDate?.let { SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(it) } ?: ""

            // Click listener
            binding.card.setOnClickListener { onItemClick(item) }
        }
    }

    // ---------------- Update items ----------------

    fun updateItems(newItems: List<InvoiceListItem>) {
        // New items go in front of the old ones: existing [A, B] plus new [C] gives [C, A, B].
        val currentList = items.toMutableList()
        currentList.addAll(0, newItems)
        items = currentList

        // aggiorna header info
        val card = currentList.find { it is SnodoItemUiState && it.type == "INVOICES_CARD" }
        // The search runs over the merged list; when no INVOICES_CARD is found, the previous title
        // and subtitle are kept.
        if (card != null) {
            val snodo = card as SnodoItemUiState
            cardTitle = snodo.title
            cardSubtitle = snodo.description
        }

        // The flags depend only on how many items this call added, not on the size of the whole
        // list.
        showLast5Header = isInLast5Range(newItems.size)
        showOtherHeader = isOtherInvoiceIndex(newItems.size)

        // Every row is rebound, so headers and position-based descriptions are recomputed for the
        // shifted positions.
        notifyDataSetChanged()
    }
}

/** item_snodo's title and card, and item_invoices_hub_page's divider name, as their bindings hold them. */
private val ItemSnodoBinding.snodoTitle get() = actionText
private val ItemSnodoBinding.snodoCard get() = cardView
private val InvoicesHubItemBinding.invoiceDividerName get() = descriptionText
