package invoices

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.DateFormatter
import app.extensions.combineLiveData
import app.extensions.getStringRes
import app.model.ResponseCaches
import events.EventBus
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.ApiClient
import it.vodafone.myVodafoneBusiness.data.api.ApiListener
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import app.action.InvoiceDetailCommand
import command.PopupCommand
import java.text.SimpleDateFormat
import java.util.Locale
import logging.Logger2

class InvoicesViewModel(application: Application) : AndroidViewModel(application), ApiListener {
    companion object {
        private val TAG = InvoicesViewModel::class.simpleName
    }

    /**
     * Page 1 shows 4 invoices and each page adds 4 more. For example, page 3 shows up to 12, and
     * hasMore stays true only while the source holds more than 12.
     */
    private var pageNumber = MutableLiveData(1)


    /**
     * Unica sorgente di acquisizione per la lista di fatture.
     */
    private val sourceItems = ResponseCaches.INSTANCE.secondaryCache.map {
        // A null cache becomes an empty list, so paging sees no items instead of null.
        (it as List<InvoicesItemResponse>?).orEmpty()
    }

    /**
     * Variabile che presenta una lista di fatture della quantità in base al numero di pagina attuale (4 fatture per pagina).
     */
    var pagedItems = combineLiveData(sourceItems, pageNumber) { items, page ->
        (items as List<InvoicesItemResponse>?)?.take(
            ((page as Int?) ?: 0) * 4
        )
    } as LiveData<List<InvoicesItemResponse>?>
        private set

    /**
     * Indica se ci sono altre fatture oltre la pagina attuale.
     */
    val hasMore = combineLiveData(sourceItems, pageNumber) { items, page ->
        items is List<*> && items.size > ((page as Int?) ?: 0) * 4
    }


    /**
     * Formattazione per il numero della bolletta.
     */
    fun formatItemNumber(item: InvoicesItemResponse): String {
        val format = getStringRes(this, R.string.invoice_item_number)
        return String.format(format, item.billNo)
    }

    /**
     * Formatta l'importo da dover pagare.
     */
    fun formatAmountDue(item: InvoicesItemResponse): String {
        return DateFormatter.formatAmount(item.amountDue?.value)
    }


    /**
     * Apre la fattura.
     */

    fun openInvoice(response: InvoicesItemResponse?) {
        // A null item or a blank bill number opens nothing.
        if (response?.billNo.isNullOrBlank())
            return

        EventBus.navigationEvents().navigate(
            InvoiceDetailCommand()
                .setInvoice(response)
                .setUri(Uri.parse("myvfitbiz://view/native/invoices?title=Vedi%20fattura&overlayType=full"))
        )

    }


    /**
     * Incrementa il numero di pagina.
     */
    fun incrementPage() {
        // Starts at 1 and is only changed here, so it is not null in practice. A null would stay
        // null and give 0 items.
        pageNumber.value = pageNumber.value?.plus(1)
    }

    fun requestInvoices() {
        // The results arrive through ResponseCaches.secondaryCache. These listener callbacks only
        // drive the loading indicator and the popup.
        ApiClient.fetchInvoicesList(this, 10)
    }

    override fun onRequestStart(requestCode: Int) {
        // postValue can be called from any thread.
        EventBus.loadingEvents().postValue(true)
    }

    override fun onRequestError(requestCode: Int, title: String?, description: String?) {
        EventBus.loadingEvents().postValue(false)
        // The title is left empty; the error's text (the handler's second argument) is the description.
        EventBus.popupEvents().postValue(
            PopupCommand()
                .setUri(
                    Uri.parse(
                        String.format(
                            "myvfitbiz://popup?title=%1\$s&description=%2\$s",
                            "",
                            Uri.encode(title)
                        )
                    )
                ) as PopupCommand
        )
    }


    override fun onRequestEnd(requestCode: Int) {
        EventBus.loadingEvents().postValue(false)
        Logger2.log(TAG, "onApiRequestCompleted: ${ResponseCaches.INSTANCE.secondaryCache.value}")
    }

    /**
     * Formatta il mese della fattura
     */
    fun formatMonthYear(item: InvoicesItemResponse): String {
        // Returns "" when the date is missing or cannot be parsed.
        return DateFormatter.parseDate(item.billDate)?.let {
            // Il mese in italiano è in minuscolo: rende maiuscola la prima lettera.

            val monthYearSimpleDateFormat = SimpleDateFormat(
                "MMMM yyyy", Locale.ITALY
            )
            val monthYearString: String = monthYearSimpleDateFormat.format(it)

            if (monthYearString.isNotEmpty()) {
                monthYearString[0].run {
                    // Only the first character is changed, for example "marzo" becomes "Marzo".
                    return@let "${if (isLowerCase()) titlecase(Locale.ITALY) else toString()}${
                        monthYearString.substring(1)
                    }"
                }
            } else monthYearString
        } ?: ""
    }

    /**
     * Formattazione per la data di scadenza.
     */
    fun formatDueDate(item: InvoicesItemResponse): String {
        // Returns "" before formatting if the due date cannot be parsed.
        return SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(
            DateFormatter.parseDate(
                item.paymentDueDate
            ) ?: return ""
        )
    }
}
