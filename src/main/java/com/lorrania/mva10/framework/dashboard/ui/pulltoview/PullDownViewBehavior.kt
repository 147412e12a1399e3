package com.lorrania.mva10.framework.dashboard.ui.pulltoview

import app.behavior.appbar.AppBarPullBehavior
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * A {@link AppBarLayout.ScrollingViewBehavior} which moves with a pull down gesture
 *
 * For this reason it must belong to a component inside a
 * {@link androidx.coordinatorlayout.widget.CoordinatorLayout}
 * and it must have a dependency on a top view so that it can obtain a react to its state changes.
 */
class PullDownViewBehavior(
    context: Context,
    attr: AttributeSet?,
    private val pullHelper: AppBarPullBehavior
) : AppBarLayout.ScrollingViewBehavior(context,attr) {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
        target: View, axes: Int, type: Int
    ): Boolean {
        // Nested scrolling is taken on only when the pull helper accepts these axes and this
        // scroll type.
        return pullHelper.canConsumeScroll(axes, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        // Calls settleOnStopNested rather than super, so the helper decides where the view comes
        // to rest.
        pullHelper.settleOnStopNested()
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: View,
        target: View, velocityX: Float, velocityY: Float
    ): Boolean {
        // Returning true while dragging uses up the fling, so the scrolling child does not fling
        // during a pull.
        return pullHelper.isDragging()
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View,
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // The helper writes the distance it takes into consumed. The scrolling child then scrolls
        // only the remainder.
        pullHelper.preScroll(dy, consumed)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View,
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // Leftover downward scroll goes to the pull helper first. The default scrolling behaviour
        // runs only if the helper declines it.
        if (!pullHelper.consumeFlingDown(dyUnconsumed)) {
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed
            )
        }
    }
}
