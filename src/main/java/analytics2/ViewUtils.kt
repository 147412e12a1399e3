package analytics2

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.ext.ContextResourceExtKt
import app.widgets.WidgetBindings
import com.airbnb.lottie.LottieAnimationView

object ViewUtils {
    /**
     * Set the height of a view to full height of the screen or to 0 to collapse it.
     * @param view The view to be collapsed / expanded.
     * @param fullHeight If true, the view will be expanded to full height, otherwise it will be collapsed to 0.
     */
    @JvmStatic
    fun setFullHeight(view: View, fullHeight: Boolean) {
        if (fullHeight) {
            // expand
            val displayMetrics = DisplayMetrics()
            val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // getRealMetrics does not subtract system bar areas, so the height is the full
            // physical display height rather than the app window height.
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            view.layoutParams.height = displayMetrics.heightPixels
        } else {
            // collapse
            view.layoutParams.height = 0
        }
        // Changing layoutParams.height alone does not re-measure the view. requestLayout makes the
        // new height take effect.
        view.requestLayout()
    }

    /**
     * Set the resource of the image.
     * @param imageView The image view to set the resource.
     * @param resource The resource to set.
     */
    @JvmStatic
    fun setImageResource(imageView: AppCompatImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    /**
     * Set the drawable whose resource name is [imageName], if such a drawable exists.
     */
    @JvmStatic
    fun setImageByName(imageView: ImageView, imageName: String?) {
        try {
            val resourceId = imageView.context.resources.getIdentifier(
                imageName,
                "drawable",
                imageView.context.packageName
            )
            // getIdentifier returns 0 when no drawable has that name, and the current image is
            // then kept.
            if (resourceId != 0) {
                imageView.setImageResource(resourceId)
            }
        } catch (e: Exception) {
            // Ignored: the image is left unchanged
        }
    }

    /**
     * Set the Lottie animation of the view.
     * @param lottieAnimationView The Lottie animation view.
     * @param animation The animation to set, or null to cancel the running one.
     */
    @JvmStatic
    fun setLottieAnimation(lottieAnimationView: LottieAnimationView, animation: Int?) {
       if (animation == null) {
            lottieAnimationView.cancelAnimation()
        } else {
            // playAnimation starts the newly set animation. A null value only cancels playback and
            // leaves the current composition in place.
            lottieAnimationView.setAnimation(animation)
            lottieAnimationView.playAnimation()
        }
    }

    /**
     * Load an image into the given ImageView.
     *
     * If [drawableName] is provided, the local drawable with that name is used.
     * Otherwise the image is loaded from [imageUrl], with the drawable named
     * [fallbackDrawableName] (if provided) as default image.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, drawableName: String?, imageUrl: String?, fallbackDrawableName: String?) {
        when {
            // A non-null drawableName wins even when no such drawable exists. In that case
            // imageUrl is not loaded at all.
            drawableName != null -> setImageByName(imageView, drawableName)
            else -> {
                // Without a fallback name, the default image is null.
                val defaultDrawable = fallbackDrawableName?.let { ContextResourceExtKt.getDrawableByName(imageView.context, it) }
                WidgetBindings.setImageWithTint(imageView, imageUrl, defaultDrawable, null)
            }
        }
    }


}
