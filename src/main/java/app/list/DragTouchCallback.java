package app.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

import qp.Function2;

import rp.Intrinsics;

/**
 * Reports the two positions from j() of each moved holder to moveListener.
 */
public final class DragTouchCallback extends l_2.h_2 {
    private Function2 moveListener;

    public DragTouchCallback() {
        super(3, 0);
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.e0_2 viewHolder, RecyclerView.e0_2 target) {
        Intrinsics.g(recyclerView, "recyclerView");
        Intrinsics.g(viewHolder, "viewHolder");
        Intrinsics.g(target, "target");
        int j = viewHolder.j();
        int j2 = target.j();
        // y returns true whether or not a listener is set. Without a listener, nothing outside
        // this class learns of the move.
        Function2 moveListener = this.moveListener;
        if (moveListener != null) {
            moveListener.n(Integer.valueOf(j), Integer.valueOf(j2));
        }
        return true;
    }

    @Override
    public void B(RecyclerView.e0_2 viewHolder, int direction) {
        Intrinsics.g(viewHolder, "viewHolder");
    }

    /**
     * Null is accepted here, unlike the checked setters elsewhere in this package.
     */
    public final void setMoveListener(Function2 moveListener) {
        this.moveListener = moveListener;
    }
}
