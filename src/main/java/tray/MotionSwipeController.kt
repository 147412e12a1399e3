/*
 * Drives a MotionLayout along the end_one to end_three transition, either by animating its
 * progress to 0 or 1 or by setting it directly from a swipe distance. motionLayout must be
 * assigned before use; while it is null, every call does nothing. Each call first selects that
 * same transition and only then changes progress.
 */
package tray

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.constraintlayout.motion.widget.MotionLayout
import resources.R
import tray.SwipeGestureListener.SwipeDirection

class MotionSwipeController {

    var motionLayout: MotionLayout? = null
    /**
     * This is read once, on first use. If motionLayout is still null at that moment, 300 ms is
     * kept for the life of this controller.
     */
    private val animationDuration by lazy {
        motionLayout?.context?.resources?.getInteger(R.integer.swipe_animation_duration)
            ?.toLong() ?: 300L
    }

    private fun animateProgress(endValue: Float, duration: Float, onEnd: (() -> Unit)?) {
        motionLayout?.apply {
            setTransition(R.id.end_one, R.id.end_three)
            ValueAnimator.ofFloat(progress, endValue).apply {
                addUpdateListener { animator -> updateProgress(animator) }
                addListener(AnimationEndListener(onEnd))
                // duration is the fraction of the full time still to cover. Expanding from
                // progress 0.25 uses 0.75 of it, so 300 ms becomes 225 ms.
                this.duration = (animationDuration * duration).toLong()
                start()
            }
        }
    }

    private fun MotionLayout.updateProgress(animator: ValueAnimator) {
        progress = animator.animatedValue as Float
    }

    fun expand(onEnd: (() -> Unit)?) = animateProgress(1.0f, motionLayout?.progress?.let { 1 - it } ?: 1.0f, onEnd)

    fun collapse(onEnd: (() -> Unit)?) = animateProgress(0.0f, motionLayout?.progress ?: 1.0f, onEnd)

    fun setSwipeProgress(direction: SwipeDirection, delta: Float) {
        val newProgress = when (direction) {
            // A right swipe maps distance over width straight to progress, and other directions
            // invert it. For example, 100 px on a 400 px layout gives 0.25 for a right swipe and
            // 0.75 otherwise.
            SwipeDirection.SWIPE_RIGHT -> delta / (motionLayout?.width ?: 0)
            else -> 1 - (delta / (motionLayout?.width ?: 0))
        }
        motionLayout?.apply {
            setTransition(R.id.end_one, R.id.end_three)
            progress = newProgress
        }
    }

    class AnimationEndListener(private val onEnd: (() -> Unit)?) : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) = Unit

        override fun onAnimationEnd(animator: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) = Unit

        override fun onAnimationStart(animator: Animator) = Unit
    }
}
