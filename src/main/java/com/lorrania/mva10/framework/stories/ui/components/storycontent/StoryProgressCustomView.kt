/*
 * Drives one story's progress bar with a single ObjectAnimator that moves the bar's progress
 * linearly up to a fixed maximum, and reports state changes to a StoryPageListener. Callers start
 * or resume it with playAnimation, and can pause, stop, skip or restart it; listener callbacks
 * only reach a listener set through setOnStoryProgressListener. The isCancelled flag is shared
 * between the control methods and the animator listener to tell a natural finish from a
 * cancellation.
 */
package com.lorrania.mva10.framework.stories.ui.components.storycontent

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.logging.AppLogger
import app.stories.StoryPageListener
import resources.DrawableIds

class StoryProgressCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Bar maximum and animation target; the bar is full when progress reaches it.
         */
        const val maxProgress = 1000
        /**
         * Upper bound in milliseconds that setStoryDuration applies to any requested duration.
         */
        const val maxDuration = 15_000L
    }

    private var defaultDuration = 5000L // Animation for 5 seconds
    private var duration = defaultDuration
    private var animator: ObjectAnimator? = null
    private var onStoryProgressListener: StoryPageListener? = null

    /**
     * Set by stopAnimation and cleared by playAnimation; while true, the end callback skips
     * onStoryStart and pauseAnimation does nothing.
     */
    private var isCancelled = false

    private val animatorListener = object : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator?) {
            AppLogger.instance.debug("onAnimationStart", "$animation", null)
        }

        // Runs on a natural finish and also after cancel(); the bar is cleared either way, but
        // only a finish not preceded by stopAnimation notifies onStoryStart.
        override fun onAnimationEnd(animation: Animator?) {
            resetProgress()
            if (!isCancelled) onStoryProgressListener?.onStoryStart()
        }

        override fun onAnimationCancel(animation: Animator?) {
            AppLogger.instance.debug("onAnimationCancel", "$animation", null)
        }

        override fun onAnimationRepeat(animation: Animator?) {
            AppLogger.instance.debug("onAnimationRepeat", "$animation", null)
        }
    }

    init {
        ContextCompat.getDrawable(context, DrawableIds.story_progress_drawable).also { drawable ->
            progressDrawable = drawable
        }
        max = maxProgress

        // Set up animation
        duration = defaultDuration
        // With a single target value, the start is read from the current progress when the
        // animation starts, which is why playAnimation zeroes progress first.
        animator = ObjectAnimator.ofInt(this, "progress", maxProgress).apply {
            interpolator = LinearInterpolator()
            setDuration(this@StoryProgressCustomView.duration)
            addListener(animatorListener)
        }
    }

    fun stopAnimation() {
        val anim = animator ?: return
        isCancelled = true
        anim.cancel()
    }

    fun releaseAnimator() {
        // Listeners are removed first so the following cancel produces no callbacks.
        animator?.removeAllListeners()
        animator?.cancel()
    }

    fun skipToEnd() {
        // Only acts on a running animator; the cancel in stopAnimation triggers onAnimationEnd,
        // which zeroes the bar, so progress is set to the maximum afterwards to leave it full.
        if (animator?.isRunning != true) return
        stopAnimation()
        progress = maxProgress
    }

    fun pauseAnimation() {
        if (isCancelled) return
        animator?.pause()
        AppLogger.instance.debug("animationpause", "progress view paused.", null)
        onStoryProgressListener?.onStoryPause()
    }

    fun playAnimation() {
        if (animator == null) return
        isCancelled = false
        when {
            // A started animator, running or paused, is resumed and the listener hears
            // onStoryNext.
            animator!!.isStarted -> { animator!!.resume(); onStoryProgressListener?.onStoryNext()
                AppLogger.instance.debug("animationplay", "progress view play.", null)
            }
            else -> { animator!!.cancel(); progress = 0; onStoryProgressListener?.onStoryPrevious()
                animator!!.start()
            }
        }
    }

    fun resetProgress() {
        val anim = animator ?: return
        // Listeners are detached before cancel so this cancel does not fire onAnimationEnd, which
        // would call back into this method and notify the listener; they are re-attached
        // afterwards.
        anim.removeAllListeners()
        anim.cancel()
        progress = 0
        anim.addListener(animatorListener)
    }

    /**
     * After the reset the animator is not started, so playAnimation takes its restart path
     * (onStoryPrevious) before onStoryResume is sent.
     */
    fun restartAnimation() {
        resetProgress()
        playAnimation()
        onStoryProgressListener?.onStoryResume()
    }

    fun setOnStoryProgressListener(onStoryProgressListener: StoryPageListener) {
        this.onStoryProgressListener = onStoryProgressListener
    }

    fun setStoryDuration(storyDuration: Long) {
        if (animator == null) return
        // Requests above 15,000 ms are capped, e.g. 20,000 becomes 15,000 while 3,000 is kept
        // unchanged.
        val storyDurationToSet = if (storyDuration > maxDuration) maxDuration else storyDuration
        animator!!.setDuration(storyDurationToSet)
    }
}
