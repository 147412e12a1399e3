/*
 * Backs an invoice detail screen by requesting an invoice through ApiClient and receiving the
 * request callbacks as the ApiListener. The shared ResponseCaches primary cache links the request
 * to the UI: onRequestEnd copies it into selectedInvoice, and the period, due date, number, unit
 * and amount LiveData are all derived from that. PDF content given to savePdf is written and
 * opened by PdfRepository. Its status LiveData drives the page list and the ready flag.
 * loadPageImage renders single pages into image views off the main thread.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dm.EventBus
import command.PopupCommand
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.ApiClient
import it.vodafone.myVodafoneBusiness.data.api.ApiListener
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import invoices.InvoiceItem
import androidx.core.util.Pair
import app.model.ResponseCaches
import app.core.DateFormatter
import app.extensions.getStringRes
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class InvoiceDetailViewModel(
    application: Application,
    private val pdfRepository: PdfRepository
) : AndroidViewModel(application), ApiListener {
    private val defaultFileName = "invoice"
    private val pdfExtension = ".pdf"

    companion object {
        private val TAG = InvoiceDetailViewModel::class.java.simpleName
    }

    /**
     * Assigned only by savePdf, so it stays null until that has run.
     */
    var pdfFile: File? = null
        private set

    /**
     * Recomputed whenever the shared primary cache changes. The cached value is cast to
     * InvoicesItemResponse? and reduced to the matching PDF document, or to null.
     */
    val documentUrl = ResponseCaches.INSTANCE.primaryCache.map { response ->
        PdfDocumentMapper.findPdfDocument(response as InvoicesItemResponse?)
    }

    private val exceptionHandler = PdfExceptionHandler()

    /**
     * Only the IDLE status yields page entries, one per page of the open document. Any other
     * status gives an empty list.
     */
    val pdfPageItems = pdfRepository.getStatus().map { status ->
        if (status == PdfRepository.PdfFileStatus.IDLE) {
            // Labels are 1-based. With pageCount 3 the items are (0, "1/3"), (1, "2/3") and (2,
            // "3/3").
            List(pdfRepository.pageCount) { i ->
                InvoiceItem(i, "${i + 1}/${pdfRepository.pageCount}")
            }
        } else {
            emptyList()
        }
    }

    val pdfReadyFlag = pdfRepository.getStatus().map { status ->
        PdfStatusMapper.mapStatusToFlag(status)
    }

    val loading = MutableLiveData(false)
    val downloadComplete = MutableLiveData(false)
    val selectedInvoice = MutableLiveData<InvoicesItemResponse>()
    val billingPeriod = selectedInvoice.map { response ->
            BillingPeriodMapper.formatBillingPeriod(response)
        }
    val paymentDueDate = selectedInvoice.map {
            // Formats the due date as dd/MM/yyyy, or gives empty text when parseDate returns null.
            val paymentDueDateTime = DateFormatter.parseDate(selectedInvoice.value?.paymentDueDate)
            if (paymentDueDateTime != null) {
                SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(paymentDueDateTime)
            } else {
                ""
            }
        }
    /**
     * billNo is put into the invoice_item_number string resource. A missing invoice or number puts
     * an empty string into the format.
     */
    val invoiceNumber = selectedInvoice.map { response ->
            String.format(
                getStringRes(R.string.invoice_item_number), response?.billNo ?: ""
            )
        }
    val amountUnit = selectedInvoice.map { response ->
            AmountUnitMapper.extractAmountUnit(response)
        }
    val amountDue = selectedInvoice.map { response ->
            AmountDueMapper.formatAmountDue(response)
        }

    fun loadPageImage(page: Int, imageView: AppCompatImageView): Job {
        // Rendering runs on the IO dispatcher. Any failure goes to PdfExceptionHandler, which only
        // logs it, so the view is left unchanged. The returned Job lets the caller cancel the
        // render.
        return viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val bitmap = pdfRepository.renderPage(page)
            // The bitmap and visibility are set back on the main thread, since views may only be
            // changed there.
            withContext(Dispatchers.Main) {
                (imageView).setImageBitmap(bitmap)
                imageView.visibility = View.VISIBLE
            }
        }
    }

    fun sharePdf() {
        // Posts the file and the invoice currently shown. The file is null if savePdf has not run.
        EventBus.sharePdfEvent().postValue(Pair(pdfFile, selectedInvoice.value))
    }

    /**
     * Writes to cacheDir/documents/<billNo>.pdf, or to invoice.pdf when the loaded invoice has no
     * number (the document comes before onRequestEnd selects the invoice, so the cache is read).
     * pdfFile is assigned before the coroutine runs, so sharePdf can see the path before the file
     * is written.
     */
    fun savePdf(encodedPdf: String) {
        val fileName = (ResponseCaches.INSTANCE.primaryCache.value as InvoicesItemResponse?)?.billNo ?: defaultFileName
        val file = File(
            getApplication<Application>().cacheDir,
            "documents" + File.separator + fileName + pdfExtension
        )
        pdfFile = file
        viewModelScope.launch {
            // Inside the coroutine, openPdf is called only after loadPdf returns.
            pdfRepository.loadPdf(encodedPdf, pdfFile)
            pdfRepository.openPdf(pdfFile)
        }
    }

    override fun onRequestStart(requestId: Int) {
        EventBus.loadingState().postValue(true)
    }

    override fun onRequestError(
        requestId: Int,
        error: String?,
        detailedError: String?
    ) {
        EventBus.loadingState().postValue(false)
        val popupCommand = PopupCommand()
        // The error is shown through a popup URI with an empty title and the URI-encoded error
        // text as its description.
        popupCommand.setUri(
            Uri.parse(
                String.format(
                    "myvfitbiz://popup?title=%1\$s&description=%2\$s",
                    "",
                    Uri.encode(error)
                )
            )
        )
        val command = popupCommand.setType(VodafoneDialog.Type.ERROR) as PopupCommand
        EventBus.navigationEvent().postValue(command)
    }

    override fun onRequestEnd(requestId: Int) {
        EventBus.loadingState().postValue(false)
        // Only request id 36 marks the download complete and moves the cached response into
        // selectedInvoice, which recomputes every field derived from it. Other ids only clear the
        // loading state.
        if (requestId == 36) {
            downloadComplete.value = true
            selectedInvoice.value = ResponseCaches.INSTANCE.primaryCache.value as InvoicesItemResponse?
        }
        Logger2.log(TAG, "onApiRequestCompleted")
    }

    fun downloadInvoice(response: InvoicesItemResponse?) {
        // Reset first, so observers see false until onRequestEnd for this request sets it again.
        downloadComplete.value = false
        response?.billNo?.let { it.isBlank() }
        // Passes this view model as the ApiListener for the request, along with the bill number,
        // which may be null.
        ApiClient.fetchInvoices(this, response?.billNo, true)
    }
}
