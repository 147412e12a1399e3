/*
 * Drives a pull gesture on a CoordinatorLayout whose child 0 must be an AppBarLayout.
 * Nested-scroll deltas reach it through canConsumeScroll, preScroll, consumeScroll and the
 * consumeFling methods, which move child 2's translationY and turn it into a progress ratio
 * against scrollRange. That progress is pushed to the registered offset children, to offsetData
 * and to pullListener. When the gesture stops, settle or settleOnStopNested animates child 2 to 0
 * or scrollRange, and the animator's end callback may flip state, swap the visibility of children
 * 0 and 1, and restore the app bar child's scroll flags. attachTo must run before anything else,
 * since parentLayout is lateinit.
 */
package app.behavior.appbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.max
import resources.Dimens

/**
 * Behavior that translates content views of the parent [CoordinatorLayout] when the user
 * pulls up or down. It consumes scroll events on the parent layout, manages the
 * translation animations, and notifies listeners about pull-state changes.
 */
class AppBarPullBehavior {
    /**
     * The state field only ever holds PULLED_UP or PULLED_DOWN; PULLING is published through
     * stateData alone while a gesture or animation is under way.
     */
    enum class PullState { PULLED_UP, PULLED_DOWN, PULLING }

    /**
     * Passed to pullListener.onColorSelected when a gesture starts, telling which way the content
     * is about to move.
     */
    enum class PullDirection { PULL_UP, PULL_DOWN }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller shares one instance; a later
         * attachTo replaces the parent for all of them.
         */
        private val instanceLazy = lazy { AppBarPullBehavior() }

        /** Retrieves the lazily-initialized singleton instance. */
        fun getInstance() = instanceLazy.value

        /**
         * Equal to the vertical-axis and touch-type values of AndroidX nested scrolling; canFling
         * compares with ==, so a combined axes mask such as 3 is rejected.
         */
        private const val SCROLL_AXIS_VERTICAL: Int = 2
        private const val NESTED_SCROLL_TYPE_TOUCH: Int = 0
    }

    private lateinit var parentLayout: CoordinatorLayout
    /**
     * Recomputed only in canFling, so canConsumeScroll or canConsumeFling must run at the start of
     * a gesture before drag or settle math divides by it.
     */
    private var scrollRange: Float = 0f
    private var appBarIndex: Int = 0
    private var isDragging: Boolean = false
    private var isAnimating: Boolean = false
    /**
     * Set when preScroll swallows deltas in PULLED_DOWN during a drag; settleOnStopNested reads
     * and clears it.
     */
    private var isPendingPull: Boolean = false
    private var savedScrollFlags: Int? = null

    var pullListener: ControlListener? = null

    /**
     * Fraction of scrollRange a drag must pass before settle moves to the other state.
     */
    private val threshold: Float = 0.2f
    private val animationDuration: Long = 250
    private val minChildCount: Int = 3
    private var state: PullState = PullState.PULLED_UP
    private val offsetViewIds: MutableSet<Int> = mutableSetOf()
    /**
     * Resolved once on first use from the parent attached at that time; a later attachTo does not
     * re-read it.
     */
    private val topOffset: Int by lazy { parentLayout.context.resources.getDimensionPixelOffset(Dimens.top_offset) }

    var enabled: Boolean = true
    val offsetData = MutableLiveData(0f)
    val stateData = MutableLiveData(PullState.PULLED_UP)

    /**
     * Attaches this behavior to [parentLayout] and resets internal state.
     * Throws if the layout does not contain the expected children hierarchy.
     */
    fun attachTo(parentLayout: CoordinatorLayout) {
        this.parentLayout = parentLayout
        // If this throws, parentLayout is already replaced but the flags from the previous parent
        // are not reset.
        checkLayoutStructure()
        reset()
    }

    fun canConsumeScroll(
        axes: Int,
        type: Int,
    ): Boolean = enabled && !isAnimating && canFling(axes, type)

    fun consumeScroll(
        dy: Int,
        consumed: IntArray,
    ) {
        // dragBy only moves content once isDragging was set by a fling entry point.
        if (enabled && !isAnimating && state == PullState.PULLED_DOWN) {
            dragBy(dy, consumed)
        }
    }

    /**
     * Determines whether the behavior handles a vertical touch scroll while pulled down.
     */
    fun canConsumeFling(
        axes: Int,
        type: Int,
        consumed: Boolean,
    ): Boolean =
        enabled && !isAnimating && state == PullState.PULLED_DOWN && !consumed &&
            canFling(axes, type)

    /**
     * The velocity is used directly as a pixel delta: positive values move child 2 back toward 0,
     * negative ones push it down again, but only after a drag has begun.
     */
    fun consumeFlingUp(velocity: Int): Boolean {
        if (enabled && !isAnimating && state == PullState.PULLED_DOWN) {
            if (velocity > 0) {
                if (!isDragging) {
                    // Only the first positive value of a gesture notifies the listener and
                    // publishes PULLING.
                    pullListener?.onColorSelected(PullDirection.PULL_UP)
                    stateData.value = PullState.PULLING
                }
                isDragging = true
                releaseBy(velocity)
                return true
            }

            if (isDragging && velocity < 0) {
                pullBy(velocity)
                return true
            }
        }
        return false
    }

    /**
     * Starts a downward pull only while the app bar sits at its top. Example: velocity -30 gives
     * pullBy(-30), adding 30 to child 2's translationY.
     */
    fun consumeFlingDown(velocity: Int): Boolean {
        if (enabled && !isAnimating && state == PullState.PULLED_UP) {
            val isAtBottom = isChildAtBottom()
            if (isAtBottom && velocity < 0) {
                if (!isDragging) {
                    pullListener?.onColorSelected(PullDirection.PULL_DOWN)
                    stateData.value = PullState.PULLING
                    // A scroll flag of 0 keeps the app bar's first child from scrolling while
                    // content is pulled; the saved flags come back when an animation finishes in
                    // PULLED_UP.
                    saveAndDisableScrollFlags()
                }
                isDragging = true
                pullBy(velocity)
                return true
            } else if (isAtBottom && isDragging && velocity > 0) {
                releaseBy(velocity)
                return true
            }
        }
        return false
    }

    fun preScroll(
        dy: Int,
        consumed: IntArray,
    ) {
        // In PULLED_UP deltas feed the drag; in PULLED_DOWN an active drag swallows the whole
        // delta without moving anything and marks the pull as pending.
        if (enabled && !isAnimating) {
            when (state) {
                PullState.PULLED_UP -> {
                    dragBy(dy, consumed)
                }

                PullState.PULLED_DOWN -> {
                    if (isDragging) {
                        isPendingPull = true
                        consumed[1] = dy
                    }
                }

                else -> {
                    // No action needed for other states.
                }
            }
        }
    }

    /**
     * Signals that the user has stopped interacting with the pull area and
     * should let the content settle.
     */
    fun settle() {
        if (enabled && !isAnimating) {
            when (state) {
                PullState.PULLED_DOWN -> {
                    settleIfDragging()
                }

                else -> {
                    // No settle required in other states.
                }
            }
        }
    }

    /** Settles the content when pulled up, or otherwise when a pull is pending. */
    fun settleOnStopNested() {
        if (enabled && !isAnimating) {
            when (state) {
                PullState.PULLED_UP -> {
                    settleIfDragging()
                }

                else -> {
                    if (isPendingPull) {
                        isPendingPull = false
                        settleIfDragging()
                    }
                }
            }
        }
    }

    /** Indicates whether a pull is in progress while the behavior is enabled and not animating. */
    fun isDragging(): Boolean = enabled && !isAnimating && isDragging

    private fun reset() {
        isDragging = false
        isAnimating = false
        isPendingPull = false
        state = PullState.PULLED_UP
        savedScrollFlags = null
    }

    /** Validates the parent layout children expectations. */
    private fun checkLayoutStructure() {
        if (parentLayout.childCount < minChildCount) {
            error("Parent layout should have at least $minChildCount children,  found ${parentLayout.childCount} children")
        }
        parentLayout.getChildAt(appBarIndex) as? AppBarLayout
            ?: error("Parent first child should be AppBarLayout")
    }

    /**
     * Claims the full vertical delta; negative deltas pull content down, positive ones release it.
     */
    private fun dragBy(
        dy: Int,
        consumed: IntArray,
    ) {
        if (isDragging) {
            consumed[1] = dy
            when {
                dy < 0 -> {
                    pullBy(dy)
                }

                dy > 0 -> {
                    releaseBy(dy)
                }

                else -> {
                    // Zero delta is ignored.
                }
            }
        }
    }

    /**
     * No upper clamp, so progress can exceed 1. Example: scrollRange 1000, translationY 150, dy
     * -50 gives 200 and progress 0.2; the listener gets the raw value while offsetData is clamped.
     */
    private fun pullBy(dy: Int) {
        parentLayout.getChildAt(2).apply {
            translationY += -dy
        }
        val progress = parentLayout.getChildAt(2).translationY / scrollRange
        updateChildTranslations(progress)
        setProgress(progress)
        pullListener?.onZoomChanged(progress)
    }

    private fun releaseBy(dy: Int) {
        // Clamps at 0. Example: translationY 40, dy 100 gives 40 - 100 < 0, so the translation
        // becomes 0.
        if (parentLayout.getChildAt(2).translationY - dy.toFloat() >= 0) {
            parentLayout.getChildAt(2).apply {
                translationY -= dy
            }
        } else {
            parentLayout.getChildAt(2).apply {
                translationY = 0f
            }
        }
        val progress = parentLayout.getChildAt(2).translationY / scrollRange
        updateChildTranslations(progress)
        setProgress(progress)
        pullListener?.onZoomChanged(progress)
    }

    /**
     * Each stored value is used as a child index, and that child moves by its own height times
     * progress: a 200 px child at progress 0.5 moves 100 px.
     */
    private fun updateChildTranslations(progress: Float) {
        offsetViewIds.forEach { childId ->
            parentLayout.getChildAt(childId).apply {
                translationY = parentLayout.getChildAt(childId).height * progress
            }
        }
    }

    /**
     * Animates from the current offset to targetOffset, flipping state on end only when
     * shouldSettleDown says the settle crosses to the other state.
     */
    private fun settleIfDragging() {
        if (isDragging && !isAnimating) {
            val from: Float = parentLayout.getChildAt(2).translationY
            val progress: Float = from / scrollRange
            val to: Float = targetOffset(progress)
            val toggleOnEnd: Boolean = shouldSettleDown(progress)
            animateTranslation(from, to, toggleOnEnd)
        }
    }

    private fun canFling(
        axes: Int,
        type: Int,
    ): Boolean {
        computeScrollRange()
        val axisVertical = axes == SCROLL_AXIS_VERTICAL
        val isTouch = type == NESTED_SCROLL_TYPE_TOUCH
        // Once pulled down a pull may continue anywhere; from PULLED_UP the app bar must be fully
        // at its top.
        val canPull = state == PullState.PULLED_DOWN || isChildAtBottom()

        return axisVertical && isTouch && canPull
    }

    private fun computeScrollRange() {
        val child = parentLayout.getChildAt(appBarIndex)
        // Example: parent 2000 px, app bar 600 px, topOffset -40 gives 2000 - 600 + 40 = 1440.
        scrollRange = (parentLayout.height - child.height + abs(topOffset)).toFloat()
    }

    private fun isChildAtBottom(): Boolean {
        val child = parentLayout.getChildAt(appBarIndex)
        // bottom equals height only when the view's top sits at 0.
        return (child.height - child.bottom) == 0
    }

    /**
     * Animates child 2 back to 0 and toggles state on end. It checks neither enabled nor the
     * current state.
     */
    fun startPull() {
        if (!isDragging && !isAnimating) {
            pullListener?.onColorSelected(PullDirection.PULL_UP)
            stateData.value = PullState.PULLING
            val from: Float = parentLayout.getChildAt(2).translationY
            val to = 0f
            val toggleOnEnd: Boolean = true
            animateTranslation(from, to, toggleOnEnd)
        }
    }

    /**
     * isAnimating is set by the listener's onAnimationStart; while it is true the scroll entry
     * points are ignored. The animator is not kept, so this class never cancels it.
     */
    private fun animateTranslation(
        from: Float,
        to: Float,
        toggleOnEnd: Boolean,
    ) {
        val animator =
            ValueAnimator
                .ofFloat(
                    from,
                    to,
                ).apply {
                    addUpdateListener {
                        onAnimationUpdate(this)
                    }
                    addListener(createAnimatorListener(toggleOnEnd))
                    duration = animationDuration
                    start()
                }
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        parentLayout.getChildAt(2).apply {
            translationY = animator.animatedValue as Float
        }
        val progress = parentLayout.getChildAt(2).translationY / scrollRange
        updateChildTranslations(progress)
        setProgress(progress)
        pullListener?.onZoomChanged(progress)
    }

    private fun createAnimatorListener(toggleOnEnd: Boolean) =
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            // Visibility is refreshed before state flips, so it acts on the state being left:
            // leaving PULLED_UP hides the app bar and shows child 1.
            override fun onAnimationEnd(animation: Animator) {
                isDragging = false
                isAnimating = false
                if (toggleOnEnd) {
                    refreshChildVisibility()
                    state =
                        when (state) {
                            PullState.PULLED_UP -> PullState.PULLED_DOWN
                            else -> PullState.PULLED_UP
                        }
                    pullListener?.onItemSelected(state)
                }
                // savedScrollFlags is not cleared, so a later restore writes the same saved value
                // again.
                if (state == PullState.PULLED_UP) restoreScrollFlags()
                pullListener?.onItemDeselected(state)
                stateData.value = state
            }

            // A cancelled animation leaves state and visibility unchanged but still clears the
            // drag and republishes the current state.
            override fun onAnimationCancel(animation: Animator) {
                isDragging = false
                isAnimating = false
                if (state == PullState.PULLED_UP) restoreScrollFlags()
                pullListener?.onItemDeselected(state)
                stateData.value = state
            }
        }

    private fun refreshChildVisibility() {
        when (state) {
            PullState.PULLED_UP -> {
                parentLayout.getChildAt(appBarIndex).apply { visibility = View.GONE }
                parentLayout.getChildAt(1).apply { visibility = View.VISIBLE }
            }

            PullState.PULLED_DOWN -> {
                parentLayout.getChildAt(appBarIndex).apply { visibility = View.VISIBLE }
                parentLayout.getChildAt(1).apply { visibility = View.GONE }
            }

            else -> {
                // Visibility unchanged for other states.
            }
        }
    }

    /**
     * Expects the app bar's first child to carry AppBarLayout.LayoutParams; the cast throws
     * otherwise. Reassigning layoutParams makes the view request a new layout.
     */
    private fun saveAndDisableScrollFlags() {
        val toolbar = parentLayout.getChildAt(appBarIndex)
        val toolbarItem = (toolbar as ViewGroup).getChildAt(0)
        val toolbarItemParams = toolbarItem.layoutParams as AppBarLayout.LayoutParams
        savedScrollFlags = toolbarItemParams.scrollFlags
        toolbarItemParams.scrollFlags = 0
        toolbarItem.layoutParams = toolbarItemParams
    }

    private fun restoreScrollFlags() {
        savedScrollFlags?.let { flags ->
            val toolbar = parentLayout.getChildAt(appBarIndex)
            val toolbarItem = (toolbar as ViewGroup).getChildAt(0)
            val toolbarItemParams = toolbarItem.layoutParams as AppBarLayout.LayoutParams
            toolbarItemParams.scrollFlags = flags
            toolbarItem.layoutParams = toolbarItemParams
        }
    }

    /**
     * Worked cases with threshold 0.2: PULLED_UP at 0.3 settles to scrollRange and toggles;
     * PULLED_UP at 0.1 returns to 0 without toggling; PULLED_DOWN at 0.7 returns to 0 and toggles;
     * PULLED_DOWN at 0.9 stays at scrollRange.
     */
    private fun shouldSettleDown(progress: Float) =
        shouldSettleUp(progress) ||
            (state == PullState.PULLED_DOWN && progress < 1 - threshold)

    private fun shouldSettleUp(progress: Float) = state == PullState.PULLED_UP && progress > threshold

    private fun targetOffset(progress: Float) =
        when {
            shouldSettleUp(progress) -> scrollRange
            state == PullState.PULLED_DOWN && progress > 1 - threshold -> scrollRange
            else -> 0f
        }

    /**
     * Example: 1.3 becomes 1 and -0.1 becomes 0. Equal values are skipped to avoid repeat
     * emissions, and LiveData.setValue must run on the main thread.
     */
    private fun setProgress(progress: Float) {
        val clamped = max(0f, progress.coerceAtMost(1f))
        if (offsetData.value != clamped) offsetData.value = clamped
    }

    /**
     * The value is later passed to getChildAt, so it is a child index of the parent; the set drops
     * duplicates.
     */
    fun addOffsetViewId(viewId: Int) {
        offsetViewIds.add(viewId)
    }
}
