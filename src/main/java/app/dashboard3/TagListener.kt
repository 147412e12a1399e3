/*
 * Keeps the given view's animating tag in step with a run: it is set true at start and back to
 * false on end or cancel, and repeats leave it as it is.
 */
package app.dashboard3

import android.animation.Animator
import android.view.View
import resources.ViewIds

class TagListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        view.setTag(ViewIds.tagAnimating, false)
    }

    override fun onAnimationEnd(animation: Animator) {
        view.setTag(ViewIds.tagAnimating, false)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        view.setTag(ViewIds.tagAnimating, true)
    }

}
