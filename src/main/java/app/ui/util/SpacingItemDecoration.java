/*
 * Sets horizontal offsets for RecyclerView items: edge spacing outside the first and last items
 * and regular spacing between neighbours.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int edgeSpacing;

    private final int spacing;

    public SpacingItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the view at adapter position 0 gets the left edge spacing. Top and bottom are
        // never set.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = this.edgeSpacing;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // The last item gets the edge spacing on its right and every other item the regular
            // spacing; with no adapter the right offset stays unset. With spacing 8, edge 16 and
            // three items, position 0 gets left 16 and right 8, position 1 gets right 8, and
            // position 2 gets right 16. A lone item gets 16 on both sides.
            if (recyclerView.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                rect.right = this.edgeSpacing;
            } else {
                rect.right = this.spacing;
            }
        }
    }
}
