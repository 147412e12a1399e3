/*
 * Copies the given file into the cache on the chosen dispatcher, then walks the constraints built
 * by the configure lambda in order, recompressing the working copy until each one reports itself
 * satisfied, and returns the last file produced.
 */
package app.storage

import android.content.Context
import app.image2.ImageConstraints
import app.image2.FormatConstraintKt.addFormatConstraint
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileStore {

    // Copies the file into the cache, then reworks it until every configured constraint is satisfied
    suspend fun resolveFile(
        context: Context,
        file: File,
        dispatcher: CoroutineContext = Dispatchers.IO,
        configure: ImageConstraints.() -> Unit = { addFormatConstraint(this, 612, 816, android.graphics.Bitmap.CompressFormat.JPEG, 80) }
    ): File = withContext(dispatcher) {
        val constraints = ImageConstraints().apply(configure)
        var current = FileCache.copyToCache(context, file)
        for (constraint in constraints.constraints) {
            // Each pass feeds the previous compress output back in, so later constraints work on
            // the results of earlier ones.
            while (!constraint.isSatisfied(current)) {
                current = constraint.compress(current)
            }
        }
        current
    }
}
