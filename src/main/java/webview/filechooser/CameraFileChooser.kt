/*
 * Turns a camera capture into a FileChooserResult for a web view file request. deliverCameraResult
 * starts a coroutine in this class's own scope, where processCameraResult applies the size limit
 * to the captured file, encodes the resulting file as Base64 and logs original and final figures.
 * The result, or null when a step gives up, is handed to the caller's callback on the main thread.
 * The scope's SupervisorJob keeps one failed job from cancelling later ones.
 */
package webview.filechooser

import android.content.Context
import android.util.Base64
import androidx.core.content.FileProvider
import app.core.FileCaptureHelper
import app.extensions.getMimeType
import app.extensions.sizeInBytes
import app.extensions.sizeInKb
import app.extensions.sizeInMb
import app.logging.Logger2
import it.vodafone.myVodafoneBusiness.data.api.entity.camera.CameraResult
import it.vodafone.myVodafoneBusiness.data.api.entity.camera.FileChooserResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CameraFileChooser(
    private val context: Context
) : CoroutineScope {

    /**
     * Default dispatcher plus SupervisorJob: work started through this scope runs off the main
     * thread, and a failing child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Processes a camera capture result: applies the size limit to the captured file
     * and encodes it to Base64.
     */
    private suspend fun processCameraResult(cameraResult: CameraResult): FileChooserResult? {

        val originalFile = cameraResult.file
        val originalUri = cameraResult.uri

        val originalMime = originalFile.getMimeType()

        // A null from the size-limit step ends processing and the caller gets null; otherwise the
        // returned file, not the original, is what gets encoded and measured.
        val finalFile = FileCaptureHelper.ensureSizeLimit(context, originalFile) ?: return null
        val contentUri = FileProvider.getUriForFile(
            context,
            "it.vodafone.myVodafoneBusiness.provider",
            finalFile
        )
        val finalMime = finalFile.getMimeType()
        // The whole file is read into memory; NO_WRAP gives one Base64 line with no line breaks.
        val base64 = Base64.encodeToString(finalFile.readBytes(), Base64.NO_WRAP)
        // The size field is the final file's kilobyte count as a string.
        val result = FileChooserResult(FileChooserResult.ChooserType.CAMERA,
            base64,
            finalMime,
            finalFile.sizeInKb().toString())

        Logger2.log("WebviewGetFile - CameraCapture - Original file mimeType: $originalMime")
        Logger2.log("WebviewGetFile - CameraCapture - Original file URI: $originalUri")
        Logger2.log("WebviewGetFile - CameraCapture - Original file size: ${originalFile.sizeInBytes()} bytes | ${originalFile.sizeInMb()} MB")
        Logger2.log("WebviewGetFile - CameraCapture - Compressed file mimeType: $finalMime")
        Logger2.log("WebviewGetFile - CameraCapture - Compressed file URI: $contentUri")
        Logger2.log("WebviewGetFile - CameraCapture - Compressed file size: ${finalFile.sizeInBytes()} bytes | ${finalFile.sizeInMb()} MB")
        Logger2.log("WebviewGetFile - CameraCapture - Base64 length: ${base64.length}")

        // An empty original file gives null, although the encoding and logging above have already
        // run for it.
        if (originalFile.length() == 0L) return null

        return result
    }

    /**
     * Dispatches processing of a camera capture result to a background thread,
     * then delivers the result on the main thread via the provided callback.
     */
    fun deliverCameraResult(cameraResult: CameraResult, onResult: (FileChooserResult?) -> Unit) {
        launch(Dispatchers.Default) {
            val result = processCameraResult(cameraResult)
            // Switches to the main thread only for the callback, so onResult may touch UI.
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }
}
