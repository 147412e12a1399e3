package app.storage

import android.app.Application
import android.graphics.BitmapFactory
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileStoreTest {
    /** An uploaded photo is reworked on a cache copy: sampled down toward 612x816 and written as JPEG; the picked file stays as it was. */
    @Test
    fun aPickedPhotoIsReducedOnACacheCopy() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.filesDir, "photo.png")
        ImageIO.write(BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", photo)
        val original = photo.readBytes()

        val result = FileStore.resolveFile(context, photo, Dispatchers.Unconfined)

        assertEquals(context.cacheDir, result.parentFile)
        assertTrue(result.name.endsWith(".jpg"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(result.path, bounds)
        assertEquals(1000, bounds.outWidth)
        assertEquals(1000, bounds.outHeight)
        assertArrayEquals(original, photo.readBytes())
    }
}
