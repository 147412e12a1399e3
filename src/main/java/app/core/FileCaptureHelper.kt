package app.core

import android.content.Context
import android.net.Uri
import app.extensions.isPdf
import app.image2.DestinationConstraintKt.addDestinationConstraint
import app.image2.ResolutionConstraintKt.addResolutionConstraint
import app.image2.SizeConstraintKt.addSizeConstraint
import app.logging.Logger2
import app.storage.FileStore
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Decimal bytes: 2,000,000, which is slightly less than 2 * 1024 * 1024 = 2,097,152.
 */
private const val APP_MAX_FILE_SIZE = 2000000L // 2MB

object FileCaptureHelper {

    private suspend fun compressToCache(context: Context, inFile: File): File? {
        // Each pass writes to its own new cache file, so the input file is never overwritten.
        val outFile = createImageFile(context) ?: return null
        FileStore.resolveFile(context, inFile) {
            addDestinationConstraint(this, outFile)
            // Caps dimensions at 1920x1080, so the size pass in ensureSizeLimit starts from a
            // bounded image.
            addResolutionConstraint(this, 1920, 1080)
        }
        return outFile
    }

    private suspend fun compressToSize(context: Context, inFile: File, maxSize: Long): File? {
        Logger2.instance.d("WebviewGetFile - Call applySizeReduction() with maxFileSize = $maxSize")
        val outFile = createImageFile(context = context) ?: return null
        FileStore.resolveFile(context, inFile) {
            addDestinationConstraint(this, outFile)
            addSizeConstraint(this, maxSize, 10, 10)
        }
        return outFile
    }

    /**
     * Compresses a non-PDF file so that it does not exceed 2MB; PDF files are returned as they are
     */
    suspend fun ensureSizeLimit(context: Context, file: File): File? {
        // PDFs skip both passes, so a PDF larger than APP_MAX_FILE_SIZE is returned unchanged.
        val targetFile = if (file.isPdf()) {
            file
        } else {
            // Order matters: resolution first, then size. A null from either pass makes the whole
            // call return null.
            var outFile = compressToCache(context, file) ?: return null
            outFile = compressToSize(context, outFile, APP_MAX_FILE_SIZE) ?: return null
            outFile
        }
        return targetFile
    }

    /**
     * Creates a temporary file in external cache directory
     *
     * @param context [Context] used to get the getExternalCacheDir() value
     * @param extension extension for the new file
     *
     * @return instance of newly created [File], null in case of error
     */
    fun createImageFile(context: Context, extension: String = ".jpg"): File? {
        return try {
            // The UUID keeps names distinct between calls. If externalCacheDir is null,
            // createTempFile falls back to the system temp directory.
            File.createTempFile("capture_${UUID.randomUUID()}_", extension, context.externalCacheDir)
        } catch (e: IOException) {
            Logger2.instance.e("FileUtilsKt.createEmptyImageFile() failed with error: ${e.localizedMessage}")
            null
        }
    }

    /**
     * Copy an input stream to a File
     *
     * @param uri [Uri] from where to get an inputstream
     * @param context [Context] used to get content resolver
     *
     * @return reference to the newly created file, null in case of error
     */
    fun copyUriToFile(context: Context, uri: Uri): File? {
        return try {
            val mime = context.contentResolver.getType(uri)
            // Only the exact type application/pdf gets ".pdf". Any other type, including null,
            // gets ".jpg", so the file goes through compression later.
            val tempFile = if (mime == "application/pdf") {
                createImageFile(context, ".pdf")
            } else {
                createImageFile(context = context)
            }
            tempFile?.also {
                FileUtils.copyInputStreamToFile(
                    context.contentResolver.openInputStream(uri), it
                )
            }
        } catch (e: Exception) {
            // Any failure during type lookup, file creation or copying ends here as null.
            Logger2.instance.e("BrowseFileDelegate.createFileFromUri() failed with error: ${e.localizedMessage}")
            null
        }
    }
}
