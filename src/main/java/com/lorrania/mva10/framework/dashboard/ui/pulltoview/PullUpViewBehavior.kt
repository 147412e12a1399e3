package com.lorrania.mva10.framework.dashboard.ui.pulltoview

import app.behavior.appbar.AppBarPullBehavior
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A {@link androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior} which reacts to a pull up gesture
 * <p>
 * For this reason it must belong to a component inside a {@link androidx.coordinatorlayout.widget.CoordinatorLayout}.
 * The behaviour starts responding to the pull up event only when the scrolling child view can no longer be scrolled
 */

class PullUpViewBehavior<V>(context: Context,attrs : AttributeSet?, private val pullHelper: AppBarPullBehavior) : CoordinatorLayout.Behavior<V>(context, attrs) where V : View{

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View,
        target: View, axes: Int, type: Int
    ): Boolean {
        // target.canScrollVertically(1) reports whether the content can still scroll further. The
        // helper uses it so the pull-up starts only once the content is exhausted.
        return pullHelper.canConsumeFling(axes, type, target.canScrollVertically(1))
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        // Calls settle rather than super, so the helper decides the final position.
        pullHelper.settle()
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, velocityX: Float, velocityY: Float
    ): Boolean {
        // Consumes the fling while a drag is in progress, so the target does not fling as well.
        return pullHelper.isDragging()
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // The distance the helper takes is written into consumed before the target scrolls.
        pullHelper.consumeScroll(dy, consumed)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V,
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // Leftover upward scroll goes to the pull helper first. The default behaviour runs only if
        // the helper declines it.
        if (!pullHelper.consumeFlingUp(dyUnconsumed)) {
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
