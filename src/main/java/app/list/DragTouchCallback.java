package app.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the two positions from getBindingAdapterPosition() of each moved holder to moveListener.
 */
public final class DragTouchCallback extends ItemTouchHelper.SimpleCallback {
    private Function2 moveListener;

    public DragTouchCallback() {
        super(3, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        int j = viewHolder.getBindingAdapterPosition();
        int j2 = target.getBindingAdapterPosition();
        // onMove returns true whether or not a listener is set. Without a listener, nothing outside
        // this class learns of the move.
        Function2 moveListener = this.moveListener;
        if (moveListener != null) {
            moveListener.invoke(Integer.valueOf(j), Integer.valueOf(j2));
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * Null is accepted here, unlike the checked setters elsewhere in this package.
     */
    public final void setMoveListener(Function2 moveListener) {
        this.moveListener = moveListener;
    }
}
