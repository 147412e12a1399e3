/*
 * Draws the divider drawable under each attached RecyclerView child after the first skipCount,
 * across the list's width inside its padding; if the drawable cannot be loaded, nothing is drawn.
 */
package menu

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ActionCardDivider(context: Context, @DrawableRes divRes: Int, private val skipCount: Int = 1) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    init {
        divider = ContextCompat.getDrawable(context, divRes)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            for (i in 0 until parent.childCount) {
                // The index counts attached child views, not adapter positions, so which rows are
                // skipped changes as the list scrolls.
                if (i < skipCount) {
                    continue
                }
                val child = parent.getChildAt(i)
                // The divider starts below the bottom margin: a child bottom of 200 and a margin
                // of 8 give a top of 208.
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                val bottom = top + it.intrinsicHeight
                it.setBounds(left, top, right, bottom)
                it.draw(c)
            }
        }
    }
}
