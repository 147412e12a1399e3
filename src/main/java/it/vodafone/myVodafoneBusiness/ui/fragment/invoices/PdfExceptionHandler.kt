/*
 * Coroutine exception handler that only logs the exception's text under a fixed tag. A failing
 * coroutine that carries it, such as page rendering in InvoiceDetailViewModel, ends quietly
 * instead of reaching the thread's uncaught-exception handler.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PdfExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.log("Silent Exc Handler", exception.toString())
    }
}
