/*
 * Holds a chosen file as Base64 text with its MIME type and size.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.camera

import androidx.annotation.Keep

data class FileChooserResult(
    var type: ChooserType,
    var base64: String?,
    var mimeType:String?,
    var sizeInKb:String?
) {
    /**
     * Keep stops code shrinking from renaming these constants.
     */
    @Keep
    enum class ChooserType {
        CAMERA, GALLERY
    }
}
