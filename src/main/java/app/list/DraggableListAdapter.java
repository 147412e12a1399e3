package app.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapter whose items can be reordered by drag. Each move swaps two entries in a fresh copy of the
 * most recently submitted list, and that copy is then passed to submitList().
 */
public abstract class DraggableListAdapter extends ListAdapter {
    private Function3 dragListener;
    private boolean dragEnabled;
    // Last list passed to submitList() by a move and not yet committed, or null.
    private List pendingList;
    /**
     * getItemTouchHelper builds its value from getDragCallback, so the helper and the move
     * listener share the callback held here.
     */
    private final Lazy dragCallback = LazyKt.lazy(DragCallbackFactory.INSTANCE);
    private final Lazy itemTouchHelper = LazyKt.lazy(new ItemTouchHelperFactory());

    public abstract BoundViewHolder createHolder(ViewGroup parent, int viewType);

    public DraggableListAdapter(DiffUtil.ItemCallback diffUtil) {
        super(diffUtil);
        Intrinsics.checkNotNullParameter(diffUtil, "diffUtil");
        // The listener is registered in the constructor, before any attach, so every move that
        // DragTouchCallback reports reaches MoveCallback.
        getDragCallback().setMoveListener(new MoveCallback());
    }

    // Builds the touch helper around the drag callback on first use.
    private final class ItemTouchHelperFactory extends Lambda implements Function0 {
        ItemTouchHelperFactory() {
            super(0);
        }

        @Override
        public final ItemTouchHelper invoke() {
            DragTouchCallback dragCallback;
            dragCallback = DraggableListAdapter.this.getDragCallback();
            return new ItemTouchHelper(dragCallback);
        }
    }

    private final class MoveCallback extends Lambda implements Function2 {
        MoveCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Positions arrive boxed as Numbers from DragTouchCallback.onMove.
            moveItem(((Number) obj).intValue(), ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        // Swaps the two items in a copy of the current list, submits it and notifies the listener.
        public final void moveItem(int i, int i2) {
            List list = new ArrayList();
            List currentList = DraggableListAdapter.this.pendingList != null
                    ? DraggableListAdapter.this.pendingList : DraggableListAdapter.this.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            list.addAll((Collection) currentList);
            // This is a swap, not a remove-and-insert: [A, B, C] with 0 and 2 becomes [C, B, A]. A
            // position outside the copy makes Collections.swap throw IndexOutOfBoundsException.
            // The list from getCurrentList() is never modified.
            Collections.swap(list, i, i2);
            DraggableListAdapter.this.pendingList = list;
            DraggableListAdapter.this.submitList(list);
            Function3 dragListener = DraggableListAdapter.this.dragListener;
            if (dragListener != null) {
                // The listener receives the same list instance that was just passed to submitList().
                dragListener.invoke(Integer.valueOf(i), Integer.valueOf(i2), list);
            }
        }
    }

    private final DragTouchCallback getDragCallback() {
        return (DragTouchCallback) this.dragCallback.getValue();
    }

    protected final ItemTouchHelper getItemTouchHelper() {
        return (ItemTouchHelper) this.itemTouchHelper.getValue();
    }

    protected final void setDragListener(Function3 dragListener) {
        Intrinsics.checkNotNullParameter(dragListener, "onItemDraggedListener");
        this.dragListener = dragListener;
    }

    protected final void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void bindHolder(BoundViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        holder.bind(CollectionsKt.getOrNull(currentList, position), position);
    }

    @Override
    public BoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BoundViewHolder) holder, position);
    }

    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
        super.onCurrentListChanged(previousList, currentList);
        this.pendingList = null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        getItemTouchHelper().attachToRecyclerView(recyclerView);
        // The item animator is cleared only if drag is enabled at attach time. Calling
        // setDragEnabled later does not change an already attached RecyclerView.
        if (this.dragEnabled) {
            recyclerView.setItemAnimator(null);
        }
    }
}
