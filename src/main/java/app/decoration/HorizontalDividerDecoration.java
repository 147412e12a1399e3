/*
 * Draws a horizontal divider along the bottom of each RecyclerView child except the last, painting
 * the Drawable passed in instead of the superclass's own. onDraw picks a horizontal span, then
 * sets each divider's bottom edge on the child's decorated bottom, so the divider lies inside that
 * strip.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

public final class HorizontalDividerDecoration extends DividerItemDecoration {

    private final Drawable divider;

    public HorizontalDividerDecoration(Drawable divider, Context context, int orientation) {
        super(context, orientation);
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        canvas.save();
        int dividerLeft;
        int dividerRight;
        // Clipping keeps dividers out of the padding; save and restore undo the clip for later
        // drawing.
        if (parent.getClipToPadding()) {
            dividerLeft = parent.getPaddingLeft();
            dividerRight = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(dividerLeft, parent.getPaddingTop(), dividerRight,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            dividerLeft = 0;
            dividerRight = parent.getWidth();
        }
        // The last child gets no divider below it
        int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY keeps dividers with moving items, e.g. bottom 200 and
            // translation 9.6 give 210, so a 2px drawable spans 208 to 210.
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - this.divider.getIntrinsicHeight();
            this.divider.setBounds(dividerLeft, top, dividerRight, bottom);
            this.divider.draw(canvas);
        }
        canvas.restore();
    }
}
