/*
 * Pairs a file with its Uri in one mutable holder.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.camera

import android.net.Uri
import java.io.File

data class CameraResult(
    var file: File,
    var uri: Uri
)
