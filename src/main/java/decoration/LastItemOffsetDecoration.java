package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * [LastItemOffsetDecoration] can be used with any recyclerView to make sure that
 * last item in the Recycler view does not create offset from the recyclerView
 *
 * This decoration sets the offset to 0 for last item and uses the DividerItemDecoration offsets for rest of the items
 *
 * @param context context for where the decoration needs to be added
 */
public final class LastItemOffsetDecoration extends DividerItemDecoration {

    public LastItemOffsetDecoration(Context context) {
        // Vertical orientation puts the divider offset below each item.
        super(context, DividerItemDecoration.VERTICAL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the position equal to state.getItemCount() - 1 gets no offset. Every other item keeps the
        // superclass divider offset.
        int position = parent.getChildAdapterPosition(view);
        AppLogger logger = AppLogger.instance;
        AppLogger.debug$default(logger, "TAG", "getItemOffsets: ", null, 4, null);

        if (position == state.getItemCount() - 1) {
            // Zeroes all four sides, so no divider space follows the final item.
            outRect.setEmpty();
            AppLogger.debug$default(logger, "TAG", "getItemOffsets: ", null, 4, null);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
            AppLogger.debug$default(logger, "TAG", "getItemOffsets: ", null, 4, null);
        }
    }

}
