package webview.filechooser

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.callback.FileResultCallback
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.data.api.entity.camera.CameraResult
import it.vodafone.myVodafoneBusiness.data.api.entity.camera.FileChooserResult
import webview.FileChooserHandler

/**
 * Hands the photo taken on the camera screen, or the file picked in the gallery, to the page
 * that asked for it: each is sized and encoded, then passed to fileCallback.
 */
object ResultCallbacks {
    /** The activity's request code for the file chooser (MainActivity.REQUEST_FILE_CHOOSER). */
    private const val REQUEST_FILE_CHOOSER = 1987

    var fileCallback: FileResultCallback? = null

    private fun deliver(result: FileChooserResult?) {
        if (result != null) fileCallback?.onResult(result)
    }

    fun returnUri(cameraResult: CameraResult?) {
        cameraResult ?: return
        // The camera screen goes, as the picker does (BackCommand undoes its DismissibleFragmentCommand).
        dm.EventBus.getInstance().postEvent(app.action.BackCommand())
        CameraFileChooser(BusinessApplication.getAppContext()).deliverCameraResult(cameraResult, ::deliver)
    }

    /** The picked uri comes back through the activity's result, to FileChooserHandler. */
    fun openGallery(activity: FragmentActivity) {
        val chooser = GalleryFileChooser(activity.applicationContext)
        FileChooserHandler.Companion().setPending { uris ->
            uris?.firstOrNull()?.let { chooser.deliverFileResult(Intent().setData(it), ::deliver) }
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        activity.startActivityForResult(intent, REQUEST_FILE_CHOOSER)
    }
}
