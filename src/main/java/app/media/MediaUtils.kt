/*
 * Looks up bundled resources by plain name at runtime: one helper shows a drawable in an ImageView
 * inside a ConstraintLayout and sets its aspect ratio from the image's shape. The other points a
 * MutedVideoView at a raw resource URI.
 */
package app.media

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorrania.mva10.framework.dashboard.ui.MutedVideoView

/**
 * Helpers that load bundled drawables and raw videos by resource name
 */
object MediaUtils {
    @JvmStatic
    fun setDrawableByName(imageView: ImageView, imageName: String) {
        // getIdentifier returns 0 when no drawable has this name, and the next line then skips
        // loading.
        val drawableResourceId = imageView.context.resources.getIdentifier(imageName, "drawable", imageView.context.packageName)

        val myDrawable: Drawable? = if (drawableResourceId != 0) ContextCompat.getDrawable(imageView.context, drawableResourceId) else null

        val param = imageView.layoutParams as ConstraintLayout.LayoutParams

        param.dimensionRatio = if (myDrawable == null) null
        else {
            // Any non-square image gets 16:9, portrait included; for example, 1920x1080 and
            // 1080x1920 both give "16:9", while 512x512 gives "1:1".
            if (myDrawable.getIntrinsicHeight() != myDrawable.getIntrinsicWidth()) "16:9" else "1:1"
        }

        imageView.setImageResource(drawableResourceId)
    }

    @JvmStatic
    fun playRawVideo(mutedVideoView: MutedVideoView, videoUrl: String) {
        val rawResourceId =
            mutedVideoView.context.resources.getIdentifier(
                videoUrl,
                "raw",
                mutedVideoView.context.packageName
            )
        mutedVideoView.setVideoUriWithHeaders(Uri.parse("android.resource://${mutedVideoView.context.packageName}/$rawResourceId"))
    }
}
