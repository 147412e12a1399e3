package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list of slides: the outer margin before the first and after the last slide, the inner
 * margin between two slides; along the list's orientation only.
 */
public final class DiscoverySlideDecoration extends RecyclerView.ItemDecoration {
    private final int outerMargin;
    private final int innerMargin;
    private final int itemCount;
    private final boolean isVertical;

    public DiscoverySlideDecoration(int outerMargin, int innerMargin, int itemCount, boolean isVertical) {
        this.outerMargin = outerMargin;
        this.innerMargin = innerMargin;
        this.itemCount = itemCount;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int start = position == 0 ? outerMargin : innerMargin;
        int end = position == itemCount - 1 ? outerMargin : 0;
        if (isVertical) {
            outRect.set(0, start, 0, end);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }
}
