/*
 * Turns its two inflated children into a collapsible section. The first child moves into a header
 * row with a rotating indicator icon. The second becomes content placed below that row by a top
 * margin of collapsedHeight. Tapping the row switches the content height between 0 and a height
 * measured against the window width, either at once or with a 200 ms animation. setupChildViews
 * rebuilds the row after inflation and whenever a styling property is set, and every write to
 * isExpanded goes through ExpandedObservable, which notifies expandingListener.
 */
package com.lorrania.foundation.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import dimensions.dpToPx
import resources.Drawables
import app.resources.Styleables
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GenericExpandableLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    // Notifies the expanding listener whenever the expanded state changes
    private class ExpandedObservable(
        initialValue: Boolean,
        private val layout: GenericExpandableLayout
    ) : ObservableProperty<Boolean>(initialValue) {
        /**
         * With newValue true, takeIf keeps the layout and onExpanded runs; its Unit result is
         * non-null, so the elvis branch is skipped. With false, the chain yields null and
         * onCollapsed runs instead. A null listener gets neither call.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            layout.takeIf { newValue }?.expandingListener?.onExpanded(layout)
                ?: layout.expandingListener?.onCollapsed(layout)
        }
    }

    private val expandedDelegate = ExpandedObservable(false, this)
    // Only collapse, expand and the animation end callbacks write this.
    var isExpanded: Boolean by expandedDelegate
        private set
    // Pixel height of the content from the last measurement, used as the expanded height by both
    // the instant and the animated paths.
    private var contentHeight = 0

    internal val expandIcon: AppCompatImageView = AppCompatImageView(context)
    private val headerRow = RelativeLayout(context)
    internal var headerView: View? = null
        private set
    internal var expandableView: View? = null
        private set
    var expandingListener: ExpandingListener? = null
    // Each styling property below re-runs setupChildViews on assignment, so the header row is
    // rebuilt with the new value.
    var animateExpand: Boolean = false
        set(value) {
            field = value
            setupChildViews()
        }
    var collapsedHeight: Int = dpToPx(48f)
        set(value) {
            field = value
            setupChildViews()
        }
    var iconSize: Int = dpToPx(24f)
        set(value) {
            field = value
            setupChildViews()
        }
    var expandIndicator: Drawable? = null
        set(value) {
            field = value
            setupChildViews()
        }
    var expandIndicatorColor: Int? = null
        set(value) {
            field = value
            setupChildViews()
        }
    var expandIndicatorPaddingLeft: Int = 0
        set(value) {
            field = value
            setupChildViews()
        }
    var expandIndicatorPaddingRight: Int = 0
        set(value) {
            field = value
            setupChildViews()
        }
    var expandIndicatorAlignParentEnd: Boolean = false
        set(value) {
            field = value
            setupChildViews()
        }

    // Measures the content with the window width as an upper bound and no height limit, so
    // measuredHeight is its full height. On R and later the width comes from the current window
    // bounds, and before that from the default display size. Without a window manager the width is
    // 0.
    private fun measureContent() {
        expandableView?.run {

            val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val width: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                width = wm?.currentWindowMetrics?.bounds?.width() ?: 0
            } else {
                val display = wm?.defaultDisplay
                val size = Point()
                display?.getSize(size)
                width = size.x
            }

            measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            contentHeight = measuredHeight
        }
    }

    // Clears the header row and gives it full width and collapsedHeight. It then places the header
    // view at the start, centred vertically, and adds the indicator icon after it.
    private fun wrapHeaderView(view: View) {
        headerRow.apply {
            removeAllViews()
            layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, collapsedHeight)
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                // -1 is RelativeLayout's TRUE value for this rule.
                addRule(RelativeLayout.ALIGN_PARENT_START, -1)
            }.also {
                view.layoutParams = it
            }

            addView(view)

            // Uses expandIndicator when set and the default drawable otherwise, tinted only when
            // expandIndicatorColor is non-null.
            val icon = expandIcon
            (expandIndicator
                ?: ContextCompat.getDrawable(icon.context, Drawables.ic_expand_indicator))
                ?.apply {
                    expandIndicatorColor?.let {
                        DrawableCompat.setTint(
                            this,
                            it
                        )
                    }
                }.also {
                    icon.setImageDrawable(it)
                }

            RelativeLayout.LayoutParams(
                iconSize,
                iconSize
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                // RIGHT_OF and END_OF anchor to the header view's id, which is why setupChildViews
                // requires a positive id.
                if (expandIndicatorAlignParentEnd) {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                } else {
                    addRule(RelativeLayout.RIGHT_OF, view.id)
                    addRule(RelativeLayout.END_OF, view.id)
                }
                marginStart = expandIndicatorPaddingLeft
                marginEnd = expandIndicatorPaddingRight
            }.also { icon.layoutParams = it }
            addView(icon)

            // The whole row is the toggle target, not only the icon.
            setOnClickListener {
                if (isExpanded) collapse()
                else expand()
            }

            // The row is added only on the first run; later runs refill the row already in this
            // layout.
            if (this@GenericExpandableLayout.indexOfChild(this) == -1) this@GenericExpandableLayout.addView(this)
        }
    }

    // Returns early when there are no children yet and throws for any count other than two. It
    // then wraps the header and sets the content's margin and collapsed height.
    fun setupChildViews() {
        if (childCount == 0) return
        if (childCount != 2) throw IllegalStateException("ExpandableView need to have two child views" + childCount)

        // Assigned only while null because the first run reorders children: [header, content]
        // becomes [content] after removeView and [content, headerRow] once the row is added. On a
        // later run child 0 would therefore be the content.
        if (headerView == null) headerView = getChildAt(0)
        if (expandableView == null) expandableView = getChildAt(1)

        headerView?.apply {
            if (id <= 0) throw IllegalStateException(" Add a valid to ID to header view")
        } ?: throw IllegalStateException("Add a HeaderView to your ExpandableView")
        expandableView
            ?: throw IllegalStateException("Add a ContentView to your ExpandableView")

        // On later runs the header sits inside headerRow, not this layout, so this removes
        // nothing; wrapHeaderView detaches it with removeAllViews.
        removeView(headerView)

        headerView?.run {
            wrapHeaderView(this)
        }

        refreshLayout()
    }

    // When animated, the state stays expanded until the 200 ms collapse ends, so onCollapsed fires
    // only then. Otherwise the height and the state switch at once.
    fun collapse() {
        if (isExpanded) {
            if (animateExpand) {
                expandIcon.animate().rotation(0f).setDuration(200)
                animateCollapse()
            } else {
                expandIcon.rotation = 0f
                expandableView?.layoutParams = expandableView?.layoutParams.apply {
                    this?.height = 0
                }
                isExpanded = false
            }
        }
    }

    // Steps the content height from contentHeight down to 0 and reassigns layoutParams on each
    // frame so a new layout is requested.
    fun animateCollapse() {
        val animation = ValueAnimator.ofInt(contentHeight, 0)
        animation.duration = 200
        animation.addUpdateListener { animator ->
            val intVal = animator.animatedValue as Int
            expandableView?.layoutParams = expandableView?.layoutParams.apply {
                this?.height = intVal
            }
        }
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                isExpanded = false
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animation.start()
    }

    fun animateExpand() {
        // Starts at 0, the height collapsed content gets from updateContentParams or collapse.
        val animation = ValueAnimator.ofInt(0, contentHeight)
        animation.duration = 200
        animation.addUpdateListener { animator ->
            val intVal = animator.animatedValue as Int
            expandableView?.layoutParams = expandableView?.layoutParams.apply {
                this?.height = intVal

            }
        }

        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                isExpanded = true
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        animation.start()
    }

    // Re-measures first so the target height matches the current content, and makes the content
    // visible before it grows. A 180 degree icon marks the expanded state.
    fun expand() {
        if (isExpanded.not()) {
            measureContent()

            expandableView?.visibility = View.VISIBLE
            if (animateExpand) {
                expandIcon.animate().rotation(180f).setDuration(200)
                animateExpand()

            } else {
                expandIcon.rotation = 180f
                expandableView?.layoutParams = expandableView?.layoutParams.apply {
                    this?.height = contentHeight
                }
                isExpanded = true
            }
        }
    }

    private fun refreshLayout() {
        measureContent()
        updateContentParams()
    }

    // FrameLayout stacks children at the top, so the top margin of collapsedHeight keeps the
    // content below the header row. While collapsed, the height is forced to 0 to hide it.
    private fun updateContentParams() {
        expandableView?.run {
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, collapsedHeight, 0, 0)
            if (isExpanded.not()) params.height = 0
            layoutParams = params
        }
    }

    // Children exist only after inflation, so this is the first point where setupChildViews can do
    // its work.
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupChildViews()
    }

    // Runs after the property initializers above. Every setter called here triggers
    // setupChildViews, which returns early because no children are attached yet.
    init {
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                Styleables.ExpandableLayout,
                defStyle,
                0
            ).run {
                collapsedHeight =
                    getDimensionPixelOffset(
                        Styleables.ExpandableLayout_collapsedHeaderHeight,
                        collapsedHeight
                    )
                iconSize = getDimensionPixelSize(
                    Styleables.ExpandableLayout_expandIndicatorSize,
                    dpToPx(24f)
                )
                animateExpand =
                    getBoolean(Styleables.ExpandableLayout_animateExpand, false)
                expandIndicator = getDrawable(Styleables.ExpandableLayout_expandIndicator)
                // Without the attribute expandIndicatorColor stays null, so the icon is not tinted.
                expandIndicatorColor =
                    getColor(Styleables.ExpandableLayout_expandIndicatorColor, 0)
                        .takeIf { hasValue(Styleables.ExpandableLayout_expandIndicatorColor) }

                expandIndicatorPaddingLeft =
                    getDimensionPixelSize(
                        Styleables.ExpandableLayout_expandIndicatorPaddingLeft,
                        0
                    )

                expandIndicatorPaddingRight =
                    getDimensionPixelSize(
                        Styleables.ExpandableLayout_expandIndicatorRightPaddingRight,
                        0
                    )

                expandIndicatorAlignParentEnd =
                    getBoolean(
                        Styleables.ExpandableLayout_expandIndicatorAlignToParentEnd,
                        false
                    )

                recycle()
            }
        }
    }

    // Only acts while expanded. It switches the content to WRAP_CONTENT so the content follows its
    // own size, then re-measures so a later animated collapse starts from the current height.
    fun remeasureContent() {
        if (isExpanded) {
            expandableView?.run {
                layoutParams = layoutParams?.apply {
                    height = LayoutParams.WRAP_CONTENT
                }

                val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                val width: Int
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    width = wm?.currentWindowMetrics?.bounds?.width() ?: 0
                } else {
                    val display = wm?.defaultDisplay
                    val size = Point()
                    display?.getSize(size)
                    width = size.x
                }

                measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                contentHeight = measuredHeight
            }
        }
    }

    fun setOnExpandListener(listener: ExpandingListener?) {
        expandingListener = listener
    }

    // Both callbacks come from the isExpanded delegate after the state changes; with animation,
    // that happens when the animation ends.
    interface ExpandingListener {
        fun onCollapsed(layout: GenericExpandableLayout)
        fun onExpanded(layout: GenericExpandableLayout)
    }

    companion object {
    }
}
