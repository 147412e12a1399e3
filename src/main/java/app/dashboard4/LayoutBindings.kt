/*
 * Static binding helpers that swap a LinearLayout's content from a factory, show or hide a count
 * badge, and set horizontal margins and CoordinatorLayout anchoring. A null factory hides the
 * layout, a null count changes nothing, and a null margin falls back to a default dimension.
 */
package app.dashboard4

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dashboard.ViewFactory
import resources.Dimens

object LayoutBindings {
    @JvmStatic
    fun setLayoutContent(layout: LinearLayout, factory: ViewFactory?) {
        // The when yields the visibility that also applies; a null factory hides the layout
        // without removing its children.
        when (factory) {
            null -> View.GONE
            else -> {
                layout.removeAllViews()
                layout.addView(factory.createView(layout.context))
                View.VISIBLE
            }
        }.also(layout::setVisibility)
    }

    @JvmStatic
    fun setBadgeCount(view: TextView, count: Int?) {
        count?.also {
            when (count) {
                // Zero clears the text and hides the badge; any other count shows it.
                0 -> view.apply { text=null; visibility=View.GONE }
                else -> view.apply { text=count.toString(); visibility=View.VISIBLE }
            }
        }
    }

    @JvmStatic
    fun setHorizontalMargin(view: View, margin: Int?) = view.run {
        // margin is a dimension resource ID resolved to whole pixels. The params must be
        // ConstraintLayout.LayoutParams, and reassigning them requests a new layout.
        val hMargin: Int = (margin?.run { context.resources.getDimension(this).toInt() }
            ?: context.resources.getDimension(Dimens.defaultHorizontalMargin).toInt())
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = hMargin
            marginEnd = hMargin }.run { layoutParams = this }
    }

    @JvmStatic
    fun anchorToList(view: View, gravity: Int?, list: View) = anchorTo(view, gravity, list)

    @JvmStatic
    fun anchorToToolbar(view: View, gravity: Int?, toolbar: View, insetEdge: Int?) {
        anchorTo(view, gravity, toolbar)
        // The inset edge is set only when the view sits in a CoordinatorLayout.
        insetEdge?.let { (view.layoutParams as? CoordinatorLayout.LayoutParams)?.insetEdge = it }
    }

    // Anchors the view to another child of its CoordinatorLayout; a null gravity keeps the
    // current one. Views outside a CoordinatorLayout are left as they are.
    private fun anchorTo(view: View, gravity: Int?, anchor: View) {
        (view.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            anchorId = anchor.id
            gravity?.let { anchorGravity = it }
        }?.run { view.layoutParams = this }
    }
}
