/*
 * RecyclerView decoration that adds vertical space between rows and a larger edge space at the top
 * of the first row and the bottom of the last one. For example, with itemSpacing 8 and edgeSpacing
 * 16 over three rows, row 0 gets top 16 and bottom 8, row 1 gets bottom 8, and row 2 gets bottom
 * 16.
 */
package app.speedtest2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int edgeSpacing;
  private final int itemSpacing;

  public SpacingItemDecoration(int itemSpacing, int edgSpacing) {
      this.itemSpacing = itemSpacing;
      this.edgeSpacing = edgSpacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // A list with a single row gets edgeSpacing both above and below it, because position 0 is
      // also the last position.
      if (parent.getChildAdapterPosition(view) == 0) {
          outRect.top = edgeSpacing;
      }
      RecyclerView.Adapter adapter = parent.getAdapter();
      // With no adapter the bottom offset is left as it was, since the last position cannot be
      // known.
      if (adapter != null) {
          outRect.bottom = parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1 ? edgeSpacing : itemSpacing;
      }
  }
}
