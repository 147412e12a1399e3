/*
 * Animates a ViewGroup's height down to zero or up to its full measured height, and sets the alpha
 * of its children. Each animation frame writes the current height into layoutParams.
 */
@file:JvmName("ViewGroupAnimationsKt")

package app.ui.extensions

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

fun ViewGroup.collapseWithAnimation(duration: Long) {
    ValueAnimator.ofInt(measuredHeight, 0).apply {
        addUpdateListener { updateCollapseHeight(it) }
        setDuration(duration)
        start()
    }
}

private fun ViewGroup.updateCollapseHeight(animator: ValueAnimator) {
    layoutParams = layoutParams.apply {
        height = animator.animatedValue as Int
    }
    // This reads the requested layoutParams height, not the laid-out height.
    if (layoutParams.height == 0) {
        // When the height reaches zero, the group is set to GONE; expandWithAnimation makes it
        // VISIBLE again.
        visibility = View.GONE
    }
}

fun ViewGroup.expandWithAnimation(duration: Long) {
    visibility = View.VISIBLE
    val startH: Int = measuredHeight
    // Measuring at the parent's exact width with an unspecified height gives the full content
    // height that the animation grows to from startH.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    ValueAnimator.ofInt(startH, measuredHeight).apply {
        addUpdateListener { updateExpandHeight(it) }
        setDuration(duration)
        start()
    }
}

private fun ViewGroup.updateExpandHeight(animator: ValueAnimator) {
    layoutParams = layoutParams.apply {
        height = animator.animatedValue as Int
    }
}

fun ViewGroup.setChildrenAlpha(alpha: Float, vararg excludedIds: Int) {
    for (index in 0 until childCount) {
        val child: View? = getChildAt(index)
        if (child != null && !excludedIds.contains(child.id)) {
            getChildAt(index).alpha = alpha
        }
    }
}
