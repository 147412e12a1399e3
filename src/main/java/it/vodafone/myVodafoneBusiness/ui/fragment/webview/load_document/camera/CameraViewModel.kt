/*
 * Captures one photo into a caller-supplied file and exposes the outcome and the user's next
 * choice as observable states. takePicture writes the image through CameraX and posts a
 * CameraResult to result once it is saved. onConfirmClicked then republishes whatever result holds
 * on confirm, and onRetryClicked signals retry. If confirm is pressed before any save has
 * completed, it receives the current, possibly null, value of result.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.ViewModel
import dm.BrivaNorState
import it.vodafone.myVodafoneBusiness.data.api.entity.camera.CameraResult
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Inject
import logging.Logger

class CameraViewModel @Inject constructor() : ViewModel() {
    val retry = BrivaNorState<Any>()
    val confirm = BrivaNorState<CameraResult>()
    val result = BrivaNorState<CameraResult>()

    fun takePicture(mainExecutor: Executor, imageCapture: ImageCapture, photoFile: File?) {
        // A null file makes the call a no-op. A non-null file is also marked for deletion when the
        // JVM exits.
        photoFile?.let {
            it.deleteOnExit()

            // Create output options object which contains the file
            val outputOptions = ImageCapture.OutputFileOptions.Builder(it)
                .build()

            // Setup camera image capture
            imageCapture.takePicture(
                outputOptions,
                mainExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Without a saved URI nothing is posted, so result keeps its previous
                        // value.
                        val savedUri = output.savedUri ?: run {
                            return@onImageSaved
                        }
                        result.postValue(CameraResult(it, savedUri))
                    }

                    override fun onError(exc: ImageCaptureException) {
                        Logger.error("WebviewGetFile - Camera - CameraFragment.takePicture() failed with error: ${exc.localizedMessage}")
                    }
                }
            )
        }
    }

    fun onConfirmClicked() {
        Logger.debug("WebviewGetFile - Camera - Click on button 'Conferma'")
        this.confirm.postValue(this.result.value)
    }

    fun onRetryClicked() {
        Logger.debug("WebviewGetFile - Camera - Click on button 'Riprova'")
        this.retry.sendEvent(null)
    }
}
