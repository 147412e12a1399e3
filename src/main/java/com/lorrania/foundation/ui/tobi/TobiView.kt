/*
 * Hosts a Lottie animation whose state comes from an IdleAnimationController bound through
 * LottieIconBinding. Setters pass icon, category and expression choices to the controller. The
 * Lottie animator's start, end and cancel events are reported back to it. After inflation the
 * animation gets its image folder and listener, and clipping is disabled on this view and its
 * parent. Each time the measure specs change, the animation view is resized to scaleFactor times
 * this view's size.
 */
package com.lorrania.foundation.ui.tobi

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources.Id
import app.ui.binding2.LottieIconBinding
import com.airbnb.lottie.LottieAnimationView
import tobi.AnimationCallback
import tobi.AnimationTheme
import tobi.ExpressionAnimation
import tobi.IdleAnimationController

class TobiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last measure specs that produced a resize; starting at 0 means the first real measure pass
     * resizes.
     */
    private var lastWidthSpec: Int = 0
    private var lastHeightSpec: Int = 0


    private val tobiModel = IdleAnimationController(context)
    /**
     * Example: a 100 by 40 spec gives a 245 by 98 animation view (100 * 2.45 = 245, 40 * 2.45 =
     * 98, truncated by toInt).
     */
    private val scaleFactor = 2.45f

    private val lottieAnimatorListener: Animator.AnimatorListener
        get() = animatorListenerLazy.value

    /**
     * Built once, on first access in onFinishInflate, so the same listener instance is attached.
     */
    private val animatorListenerLazy = lazy {
        object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                tobiModel.notifyEnd(animationListener)
            }

            override fun onAnimationCancel(animation: Animator?) {
                // A cancelled animation is reported to the controller as a stop, not as an end.
                tobiModel.stopAnimation(animationListener)
            }

            override fun onAnimationStart(animation: Animator?) {
                tobiModel.notifyStart(animationListener)
            }

        }
    }

    // The listener is not retained; the animation callbacks always receive null.
    var animationListener: AnimationCallback?
        get() = null
        set(value) {}

    init {
        LottieIconBinding.inflate(LayoutInflater.from(context), this, true).apply {
            setViewModel(tobiModel)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<LottieAnimationView>(Id.lottieAnimationView).apply {
            // Lottie loads the animation's image assets from this assets subfolder.
            imageAssetsFolder = "tobi_images/"
            addAnimatorListener(lottieAnimatorListener)
        }
        // Deferred with post so it runs after the view is attached and has a parent; without
        // disabling clipping, the enlarged animation would be cut off at the bounds.
        post {
            clipChildren = false
            (parent as ViewGroup).clipChildren = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Resizes when either spec differs from the last applied pair. A change in one
        // dimension alone also resizes.
        if (widthMeasureSpec != lastWidthSpec || heightMeasureSpec != lastHeightSpec) {

            val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)

            // Returns before recording the specs, so a later pass with non-zero sizes still
            // resizes.
            if (measuredWidth == 0 || measuredHeight == 0) return

            // The animation is drawn larger than this view and may overflow its bounds.
            val layoutParams = findViewById<LottieAnimationView>(Id.lottieAnimationView).layoutParams
            layoutParams.width = (measuredWidth * scaleFactor).toInt()
            layoutParams.height = (measuredHeight * scaleFactor).toInt()

            // Assigning the layout params back makes the view request a new layout with the new
            // size.
            findViewById<LottieAnimationView>(Id.lottieAnimationView).layoutParams = layoutParams

            // Stored only after a successful resize, so repeated identical specs skip the work.
            lastWidthSpec = widthMeasureSpec
            lastHeightSpec = heightMeasureSpec

        }
    }

    fun setTobiLessIconDrawable(tobiLessIconDrawable: Drawable) {
        tobiModel.setLessIconDrawable(tobiLessIconDrawable)
    }

    fun setTobiLessIconResId(resId: Int) {
        tobiModel.setLessIcon(context, resId)
    }

    fun setCategoryType(category: AnimationTheme) {
        tobiModel.setCategory(category)
    }

    fun setAnimationType(animationType: ExpressionAnimation) {
        // Setting the type starts that animation immediately through the controller.
        tobiModel.startAnimation(animationType)
    }

}
