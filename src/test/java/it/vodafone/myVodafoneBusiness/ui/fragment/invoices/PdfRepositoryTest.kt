package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

import android.app.Application
import android.util.Base64
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfRepositoryTest {
    @Test
    fun loadPdfWritesTheDecodedDocumentOverAnOldFile() = runBlocking {
        val file = File.createTempFile("invoice", ".pdf").apply { writeText("an older and longer document") }
        val repository = PdfRepository()
        repository.loadPdf(Base64.encodeToString("%PDF-1.4".toByteArray(), Base64.DEFAULT), file)
        assertEquals("%PDF-1.4", file.readText())
        assertEquals(PdfRepository.PdfFileStatus.IDLE, repository.getStatus().value)

        val other = PdfRepository()
        other.loadPdf("JVBERg==", null)
        assertNull(other.getStatus().value)
        assertNull(other.renderPage(0))
    }
}
