/*
 * Applies animated visual changes to image views and keeps its per-view state in view tags. For
 * tinting, Id.current_color holds the colour last shown and Id.color_animator holds the running
 * animator, so each new request can cancel the previous transition and start from where it
 * stopped. For an ImageSwitcher, setImageIfChanged compares the requested drawable with the
 * current view's ResourceImageView.currentDrawableRes and only then swaps images with fade
 * animations timed by the DurationProvider.
 */
package app.ui.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.resources.Anim
import app.resources.Id
import com.lorrania.foundation.ui.mva10layout.ResourceImageView

/**
 * Helper object that centralises image animation tasks such as tinting an [ImageView]
 * with a colour transition or switching the image shown by an [ImageSwitcher].
 */
object ImageAnimator {

    /**
     * Smoothly transition the tint of the given [imageView] to [color].
     *
     * The first call applies the colour immediately. Later calls animate from the current
     * colour using the [DurationProvider.duration] of [durationProvider], or no duration if it is null.
     */
    @JvmStatic
    fun tintWithAnimation(
        imageView: ImageView,
        color: Int,
        durationProvider: DurationProvider?,
    ) {
        // The presence of this tag marks a view that has already been tinted once.
        val animator = imageView.getTag(Id.color_animator) as ValueAnimator?
        val isAnimatorNotInitialized = animator == null
        // color is a colour resource, resolved through ContextCompat. On the first call it is
        // applied at once, and an idle animator is stored so that later calls animate.
        if (isAnimatorNotInitialized) {
            val resolvedColor = ContextCompat.getColor(imageView.context, color)
            imageView.setColorFilter(resolvedColor)
            imageView.setTag(Id.current_color, resolvedColor)
            imageView.setTag(Id.color_animator, ValueAnimator())
            return
        }

        // Cancelling leaves current_color at the last value written by updateTint, so the new
        // transition starts mid-way instead of jumping.
        animator.cancel()
        val currentColor = imageView.getTag(Id.current_color) as Int? ?: color

        val startColor = currentColor
        val endColor = ContextCompat.getColor(imageView.context, color)
        val newAnimator =
            ValueAnimator().apply {
                setIntValues(startColor, endColor)
                setEvaluator(ArgbEvaluator())
                addUpdateListener {
                    updateTint(imageView, this)
                }
                // With no provider the transition runs with zero duration.
                duration = durationProvider?.duration ?: 0L
                start()
            }
        // Kept in the tag so the next call can cancel it.
        imageView.setTag(Id.color_animator, newAnimator)
    }

    private fun updateTint(
        imageView: ImageView,
        animator: ValueAnimator,
    ) {
        // ArgbEvaluator produces packed ARGB Int values, which are applied and recorded as the
        // current colour.
        val animatedValue = animator.animatedValue as Int
        imageView.setColorFilter(animatedValue)
        imageView.setTag(Id.current_color, animatedValue)
    }

    /**
     * New fade animations are loaded on each call and assigned before setImageResource, so this
     * swap uses them.
     */
    private fun switchImage(
        switcher: ImageSwitcher,
        @DrawableRes src: Int,
        durationProvider: DurationProvider?,
    ) {
        val duration = durationProvider?.duration ?: 0L
        val fadeIn =
            AnimationUtils
                .loadAnimation(
                    switcher.context,
                    Anim.app_anim_fade_in,
                ).apply {
                    setDuration(duration)
                }

        val fadeOut =
            AnimationUtils
                .loadAnimation(
                    switcher.context,
                    Anim.app_anim_fade_out,
                ).apply {
                    setDuration(duration)
                }
        switcher.apply {
            inAnimation = fadeIn
            outAnimation = fadeOut
            setImageResource(src)
        }
    }

    @JvmStatic
    fun setImageIfChanged(
        imageSwitcher: ImageSwitcher,
        @DrawableRes imageRes: Int,
        durationProvider: DurationProvider?,
    ) {
        val currentView = imageSwitcher.currentView

        // If the current view is not a ResourceImageView, the as? cast gives null, which never
        // equals an Int, so the image is switched.
        val isChanged = (currentView as? ResourceImageView)?.currentDrawableRes != imageRes

        if (isChanged) {
            switchImage(imageSwitcher, imageRes, durationProvider)
        }
    }
}
