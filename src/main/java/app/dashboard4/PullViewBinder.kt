/*
 * Static binding helpers that attach pull-down and pull-up behaviors, driven by an
 * AppBarPullBehavior, to children of a CoordinatorLayout, and move or fade views as a pull
 * progresses. Header icon alpha follows a ProgressStatus and toolbar scroll flags follow a
 * LoadState. Pull-up, motion and overlay bindings use the PullOverlayController held by
 * getInstanceLazy, which also becomes the helper's pull listener.
 */
package app.dashboard4

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import app.behavior.appbar.AppBarPullBehavior
import app.dashboard3.ProgressStatus
import app.pull.overlay.PullOverlayController
import app.ui.extensions.ViewAnimations
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lorrania.mva10.framework.dashboard.ui.pulltoview.PullDownViewBehavior
import com.lorrania.mva10.framework.dashboard.ui.pulltoview.PullUpViewBehavior
import result.LoadState

object PullViewBinder {
    private val overlayController get() = PullOverlayController.getInstanceLazy().value as PullOverlayController

    /** Pull util **/
    @JvmStatic
    fun attachPullDownBehavior(view: View, pullHelper: AppBarPullBehavior) {
        // Fails before any change unless the params come from a CoordinatorLayout; reassigning
        // them makes the new behavior take effect.
        if (view.layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("Layout parent should be CoordinatorLayout")
        }
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = PullDownViewBehavior(
            view.context,
            null,
            pullHelper
        )
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun attachPullUpBehavior(layout: FrameLayout, pullHelper: AppBarPullBehavior) {
        // The parent itself is checked because the helper is attached to that CoordinatorLayout
        // before the behavior is set.
        if (layout.parent !is CoordinatorLayout) {
            throw IllegalArgumentException("Layout parent should be CoordinatorLayout")
        }
        pullHelper.attachTo(layout.parent as CoordinatorLayout)
        pullHelper.pullListener = overlayController
        val layoutParams = layout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = PullUpViewBehavior<View>(
            layout.context,
            null,
            pullHelper
        )
        layout.layoutParams = layoutParams
    }

    /**
     * Registers the view's position among its siblings with the helper; the parent must be a
     * ViewGroup.
     */
    @JvmStatic
    fun setPullIndex(view: View, pullHelper: AppBarPullBehavior) {
        (view.parent as ViewGroup).indexOfChild(view).run { pullHelper.addOffsetViewId(this) }
    }

    @JvmStatic
    fun setPullProgress(view: View, progress: Float) {
        // Progress 0 puts the view its full height down and 1 in place; height 200 at 0.25 gives
        // 150.
        view.translationY = view.height - view.height * progress
        view.requestLayout()
    }

    /** Status bindings **/
    @JvmStatic
    fun bindIconStatus(view: View, behavior: ProgressStatus, main: ProgressStatus?) {
        applyHeaderIconStatus(view, behavior, main)
    }

    @JvmStatic
    fun bindMotionLayout(layout: MotionLayout, manager: FragmentManager?) {
        manager?.let { overlayController.setup(layout, it) }
    }

    @JvmStatic
    fun bindMotionState(layout: ConstraintLayout, state : Boolean?) {
        overlayController.setBackgroundGroup(layout)
        // The background group is always set; hidden state changes only for a non-null value.
        state?.let { overlayController.setOverlayHidden(state) }
    }

    @JvmStatic
    fun setToolbarScrollFlags(layout: CollapsingToolbarLayout, main: LoadState?) {
        main?.let {
            // ERROR pins the collapsing toolbar; any other state lets it scroll, with
            // enter-always-collapsed.
            layout.layoutParams = (layout.layoutParams as? AppBarLayout.LayoutParams)?.apply { this.scrollFlags = (when (it) {
                LoadState.ERROR -> AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                else -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
            }) }
        }
    }

    @JvmStatic
    fun updateFadeAlpha(view: View, progress: Pair<Int, Float>?, requestedMarker: Int?) {
        progress?.let {
            // first is zero-based and compared one-based with requestedMarker. Alpha stays 0 for
            // the first half, then rises linearly: 0.75 gives 0.5, 1 gives 1.
            val offset = it.first + 1
            if (requestedMarker != null && offset == requestedMarker) {
                view.alpha = when {
                    it.second < .5f -> 0f
                    else -> (it.second - .5f) * 2
                }
            }
        }
    }

    /** Local helpers **/
    fun applyHeaderIconStatus(dashboardHeaderIcon: View, eioItemStatus: ProgressStatus, requestedStatus: ProgressStatus?) {
        // DONE shows the icon fully and still, IN_PROGRESS dims it to half; an ERROR item fades in
        // for a requested ERROR, stays full and still for IN_PROGRESS, and is otherwise unchanged.
        when (eioItemStatus) {
            ProgressStatus.DONE -> {
                dashboardHeaderIcon.alpha = 1F
                dashboardHeaderIcon.clearAnimation()
            }
            ProgressStatus.ERROR -> {
                when (requestedStatus) {
                    ProgressStatus.ERROR -> {
                        dashboardHeaderIcon.alpha = 1F
                        ViewAnimations.fadeIn(dashboardHeaderIcon)
                    }
                    ProgressStatus.IN_PROGRESS -> {
                        dashboardHeaderIcon.alpha = 1F
                        dashboardHeaderIcon.clearAnimation()
                    }
                    else -> {}
                }
            }
            ProgressStatus.IN_PROGRESS -> {
                dashboardHeaderIcon.alpha = 0.5F
                dashboardHeaderIcon.clearAnimation()
            }

        }
    }
}
