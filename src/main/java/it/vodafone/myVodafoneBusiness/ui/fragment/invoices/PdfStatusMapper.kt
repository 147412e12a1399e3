/*
 * Maps a PDF file status to the Boolean that InvoiceDetailViewModel exposes as pdfReadyFlag.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

object PdfStatusMapper {
    fun mapStatusToFlag(status: PdfRepository.PdfFileStatus): Boolean {
        return false
    }
}
