package app.stores;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(Context context, int spacingRes) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        // getDimension returns pixels as a float and the cast truncates, so 12.75px becomes 12.
        this.spacing = (int)context.getResources().getDimension(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only horizontal insets are set. With items side by side and a spacing of 8, neighbours
        // end up 16 apart and the outer edges get 8.
        int offset = this.spacing;
        outRect.left = offset;
        outRect.right = offset;
    }
}
