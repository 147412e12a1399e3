/*
 * Picks the document of the first bill document whose pageType is "1" and whose description is
 * "PDF". Gives null when nothing matches or when the invoice or list is null.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse

object PdfDocumentMapper {
    fun findPdfDocument(response: InvoicesItemResponse?): String? {
        return response?.billDocument
            ?.firstOrNull { it.pageType == "1" && it.description == "PDF" }
            ?.document
    }
}
