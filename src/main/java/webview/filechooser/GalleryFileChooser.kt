/*
 * Handles picking an existing file for a web view file request. createGetContentIntent builds the
 * picker intent from the page's accepted types. When the picker returns, deliverFileResult runs
 * processBrowseResult off the main thread: it copies the chosen content into a local file, applies
 * the size limit, encodes the result as Base64 and logs the figures. The result or null goes to
 * the callback on the main thread. The result has the same shape as the camera chooser's, but is
 * marked GALLERY.
 */
package webview.filechooser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebChromeClient
import androidx.core.content.FileProvider
import app.core.FileCaptureHelper
import app.extensions.getMimeType
import app.extensions.sizeInBytes
import app.extensions.sizeInKb
import app.extensions.sizeInMb
import app.logging.Logger2
import it.vodafone.myVodafoneBusiness.data.api.entity.camera.FileChooserResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class GalleryFileChooser(
    private val context: Context
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Processes a gallery browse result: copies the URI content to a file,
     * applies the size limit, encodes to Base64.
     */
    private suspend fun processBrowseResult(intent: Intent?): FileChooserResult? {
        // A cancelled picker delivers no intent, which ends here as a null result.
        if (intent == null) return null

        val uri = Uri.parse(intent.dataString)

        // The content is copied first so the size limit and the Base64 read work on a local file;
        // a failed copy yields null.
        val copiedFile = FileCaptureHelper.copyUriToFile(context, uri) ?: return null
        // The original MIME comes from the content resolver for the source URI, while the final
        // one comes from the local file.
        val originalMime = context.contentResolver.getType(uri)
        val finalFile = FileCaptureHelper.ensureSizeLimit(context, copiedFile) ?: return null
        val contentUri = FileProvider.getUriForFile(
            context,
            "it.vodafone.myVodafoneBusiness.provider",
            finalFile
        )
        val finalMime = finalFile.getMimeType()
        val base64 = Base64.encodeToString(finalFile.readBytes(), Base64.NO_WRAP)
        val result = FileChooserResult(FileChooserResult.ChooserType.GALLERY, base64, finalMime, finalFile.sizeInKb().toString())

        Logger2.log("WebviewGetFile - BrowseFile - Original file mimeType: $originalMime")
        Logger2.log("WebviewGetFile - BrowseFile - Original file URI: $uri")
        Logger2.log("WebviewGetFile - BrowseFile - Original file size: ${copiedFile.sizeInBytes()} bytes | ${copiedFile.sizeInMb()} MB")
        Logger2.log("WebviewGetFile - BrowseFile - Compressed file mimeType: $finalMime")
        Logger2.log("WebviewGetFile - BrowseFile - Compressed file URI: $contentUri")
        Logger2.log("WebviewGetFile - BrowseFile - Compressed file size: ${finalFile.sizeInBytes()} bytes | ${finalFile.sizeInMb()} MB")
        Logger2.log("WebviewGetFile - BrowseFile - Base64 length: ${base64.length}")

        // An empty copy gives null, although the work above has already run for it.
        if (copiedFile.length() == 0L) return null

        return result
    }

    /**
     * Builds the ACTION_GET_CONTENT intent for the gallery file chooser.
     * Uses acceptTypes from FileChooserParams as the accepted MIME types.
     */
    fun createGetContentIntent(fileChooserParams: WebChromeClient.FileChooserParams): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            val mimeTypes = fileChooserParams.acceptTypes
            type = mimeTypes.singleOrNull()?.takeIf { it.isNotBlank() } ?: "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.acceptTypes)
        }
        return intent
    }

    /**
     * Dispatches processing of a gallery browse result to a background thread,
     * then delivers the result on the main thread via the provided callback.
     */
    fun deliverFileResult(intent: Intent?, onResult: (FileChooserResult?) -> Unit) {
        launch(Dispatchers.Default) {
            val result = processBrowseResult(intent)
            // The callback always runs on the main thread, whether the result is a value or null.
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }
}
