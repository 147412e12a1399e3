/*
 * Supplies static view-binding helpers that each apply one piece of state to a view: a wider span
 * for a selected grid item, an image with an optional delayed animation, rebuilt tabs, the tray's
 * height and width, and entry or exit animations keyed by an integer state. The helpers share no
 * state; each reads its arguments and resources and then writes layout params or starts an
 * animation. The sizing helpers copy the current layoutParams, change one dimension and assign the
 * params back so the view requests a new layout.
 */
package app.filter.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.Interpolators
import analytics2.ViewUtils
import animation.AnimationType
import app.ext.ViewExtKt
import app.ui.extensions.distributeTabWeights
import com.google.android.material.tabs.TabLayout
import resources.AnimationIds
import resources.Dimens
import tray.TrayAnimator

object ViewBindingsKt {

    /**
     * Sets the selected span size for GridLayoutManager.
     * If the position matches the selected index, it spans 2 columns; otherwise 1.
     */
    @JvmStatic
    fun RecyclerView.setSelectedSpan(position: Int?) {
        // A null position leaves the span lookup and the adapter untouched.
        position?.let {
            val manager = layoutManager as GridLayoutManager
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Example: with position 3, item 3 spans both columns and every other item
                    // spans one.
                    return if (it != null && position == it) 2 else 1
                }
            }
            // The adapter must be a SubtrayItemsAdapter; all of its items are marked changed so
            // the new span lookup is applied.
            val adapter = adapter as tray.subtray.SubtrayItemsAdapter

            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, imageName: String?, imageDownloadUrl: AnimationType?) {
        imageName?.let {
            ViewUtils.setImageByName(imageView, it)
        }
        imageDownloadUrl?.let {
            // The name-based image is set at once, while the animation is posted to start 200 ms
            // later on the view's queue.
            imageView.postDelayed({
                ViewExtKt.startAnimation(imageView, it)
            }, 200)
        }
    }

    @JvmStatic
    fun TabLayout.setupTabs(tabList: List<String>?, isRemove: Boolean?, tabListener: TabLayout.OnTabSelectedListener?) {
        // Listeners are cleared on every call, so repeated binds do not stack listeners.
        clearOnTabSelectedListeners()
        tabListener?.let {
            this.addOnTabSelectedListener(tabListener)
        }

        if (isRemove == true) {
            // Tabs are rebuilt only when isRemove is true and the list has entries; the first tab
            // is added as selected.
            if (!tabList.isNullOrEmpty()) {
                removeAllTabs()
                for (pos in tabList.indices) {
                    val tab = newTab().setText(tabList[pos])
                    addTab(tab, pos == 0)
                }

                // Runs once all tabs exist, so the weights cover the full set.
                distributeTabWeights()
            }
        }

    }

    @JvmStatic
    fun ConstraintLayout.setLayoutHeight(config: FenneRioHeightConfig?) {

        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // 78% of the system display height; for example, 2000 px gives a cap of 1560.
        val maxHeight = (screenHeight * 0.78).toInt()
        // The branches are checked in order and the first match wins, so an expanded tray with
        // expanded items takes precedence over the customizable heights. A null config falls
        // through to the default height.
        val height = if (config?.expandedTray == true && config?.hasExpandedItems == true) {
            maxHeight
        } else if (config?.hasExpandedItems == true && config?.customizable == true) {
            resources.getDimensionPixelOffset(Dimens.trayHeightExpandedCustomizable)
        } else if (config?.expandedTray == false && config?.customizable == true) {
            resources.getDimensionPixelOffset(Dimens.trayHeightCollapsedCustomizable)
        } else if (config?.heightChanged == true) {
            resources.getDimensionPixelOffset(Dimens.trayHeightChanged)
        } else if (config?.hasBottomActionButton == true) {
            resources.getDimensionPixelOffset(Dimens.trayHeightWithButton)
        } else {
            resources.getDimensionPixelOffset(Dimens.trayHeightDefault)
        }
        val layoutParams = layoutParams
        // Every resource height is capped at 78% of the screen.
        layoutParams.height = if (height <= maxHeight) height else maxHeight
        this.layoutParams = layoutParams


    }

    @JvmStatic
    fun View.setWidthMatchParent(matchParent: Boolean?) {
        val width: Int
        if (matchParent == true) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // Both false and null select the fixed tray width from resources.
            width = resources.getDimensionPixelOffset(Dimens.trayWidth)
        }
        val layoutParams = layoutParams
        layoutParams.width = width
        this.layoutParams = layoutParams
    }

    @JvmStatic
    fun RecyclerView.setHeightMatchOrWrap(state: Boolean?) {
        val height: Int = if (state == true) {
            // A height of 0 leaves the size to the parent's rules, such as constraints or weights.
            // False or null wraps the content instead.
            0
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val layoutParams = layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }

    @JvmStatic
    fun View.animateIn(state: Int) {
        // Lazy, so the interpolator is created only when a branch starts an animation; state 1
        // never creates one.
        val interpolator: Interpolator by lazy { Interpolators.INSTANCE.createInterpolator() }
        val animationId: Int
        when (state) {
            1 -> {
                // State 1 only places the view, invisible and shifted by the enter offset, ready
                // for a later enter animation. States 2 and 5 animate, and any other state does
                // nothing.
                this.alpha = 0f
                this.translationX = resources.getDimension(Dimens.trayEnterOffset)
            }
            2 -> {
                animationId = AnimationIds.trayEnter
                TrayAnimator.INSTANCE.startAnimation(this, animationId, interpolator, null)
            }
            5 -> {
                animationId = AnimationIds.trayEnterSecondary
                TrayAnimator.INSTANCE.startAnimation(this, animationId, interpolator, null)
            }
        }

    }

    @JvmStatic
    fun View.animateOut(state: Int) {
        val interpolator: Interpolator by lazy { Interpolators.INSTANCE.createInterpolator() }
        // The translation is reset for every state, including states that start no animation.
        this.translationX = 0f
        val animationId: Int
        when (state) {
            3 -> {
                animationId = AnimationIds.trayExit
                TrayAnimator.INSTANCE.startAnimation(this, animationId, interpolator, null)
            }
            4 -> {
                animationId = AnimationIds.trayExitSecondary
                TrayAnimator.INSTANCE.startAnimation(this, animationId, interpolator, null)
            }

        }
    }

    @JvmStatic
    fun View.animateSecondary(state: Int) {
        // Starts the same exit animations as animateOut for states 3 and 4, but leaves
        // translationX as it is.
        val interpolator: Interpolator by lazy { Interpolators.INSTANCE.createInterpolator() }
        val animationId: Int
        when (state) {
            3 -> {
                animationId = AnimationIds.trayExit
                TrayAnimator.INSTANCE.startAnimation(this, animationId, interpolator, null)
            }
            4 -> {
                animationId = AnimationIds.trayExitSecondary
                TrayAnimator.INSTANCE.startAnimation(this, animationId, interpolator, null)
            }

        }

    }
}
