package app.storage

import android.content.Context
import java.io.File

/**
 * The cache copy FileStore works on: each call copies the file into a new file in the app's cache
 * folder (same extension), so the caller's file is never changed by the constraint passes.
 */
object FileCache {
    fun copyToCache(context: Context, file: File): File {
        val copy = File.createTempFile("cache_", "." + file.extension.ifEmpty { "tmp" }, context.cacheDir)
        return file.copyTo(copy, overwrite = true)
    }
}
