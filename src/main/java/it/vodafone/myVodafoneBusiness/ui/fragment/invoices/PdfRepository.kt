/*
 * Turns a Base64-encoded PDF into a file and renders its pages as bitmaps. Callers first run
 * loadPdf to write the file, then openPdf to build the PdfRenderer kept in renderer, then
 * renderPage for each index below pageCount. The status LiveData reports LOADING during the write,
 * IDLE on success and ERROR when no renderer was created.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.invoices

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Base64
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.FileUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

class PdfRepository {

    private val status: MutableLiveData<PdfFileStatus> = MutableLiveData()
    fun getStatus() = status

    /**
     * Zero while no renderer is open, which makes renderPage reject every index.
     */
    val pageCount
        get() = renderer?.pageCount ?: 0

    private var renderer: PdfRenderer? = null


    suspend fun loadPdf(encodedPdf: String?, file: File?) {
        file?.let {

            // status.value is set outside withContext, so loadPdf must run on the main thread, as
            // LiveData setValue requires.
            status.value = PdfFileStatus.LOADING

            // Decodes the Base64 payload and writes it to the target file
            withContext(Dispatchers.IO) {
                val data = Base64.decode(encodedPdf, Base64.DEFAULT)

                val inputStream = ByteArrayInputStream(data)
                FileUtils.prepareForWrite(it)
                // Copies the decoded bytes in 1024-byte chunks until read returns -1 at end of
                // data.
                FileOutputStream(it).use { outputStream ->
                    val buf = ByteArray(1024)
                    var len: Int = inputStream.read(buf)
                    while (len != -1) {
                        outputStream.write(buf, 0, len)
                        len = inputStream.read(buf)
                    }
                }
                inputStream.close()
            }
            status.value = PdfFileStatus.IDLE
        }
    }

    fun openPdf(file: File?) {
        file?.let {
            // The previous renderer is closed first so its file descriptor is released and only
            // one document stays open.
            renderer?.close()
            renderer = null
            renderer = ParcelFileDescriptor.
                open(file, ParcelFileDescriptor.MODE_READ_ONLY)?.let { pfd -> PdfRenderer(pfd) }

            status.value = if (renderer != null)
                PdfFileStatus.IDLE
            else
                PdfFileStatus.ERROR
        }

    }

    suspend fun renderPage(pageIndex: Int): Bitmap? {

        // Example: with 3 pages, indices 0 to 2 render and 3 returns null.
        if (pageIndex < 0 || pageIndex >= pageCount) return null

        val bitmap = withContext(Dispatchers.IO) {

            val page = renderer?.openPage(pageIndex)

            try {
                val bitmap = Bitmap.createBitmap(
                    page?.width ?: 0, page?.height ?: 0,
                    Bitmap.Config.ARGB_8888
                )

                Canvas(bitmap).apply {
                    drawColor(Color.WHITE)
                    drawBitmap(bitmap, 0f, 0f, null)
                }
                page?.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                bitmap
            } finally {
                // Closed even if rendering throws, since PdfRenderer allows only one open page at
                // a time.
                page?.close()
            }
        }

        return bitmap

    }

    @Keep
    enum class PdfFileStatus {
        LOADING, IDLE, ERROR
    }
}
