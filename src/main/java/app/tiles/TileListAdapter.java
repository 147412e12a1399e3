/*
 * Shows a draggable, reorderable list of ItemPresenter tiles and reports taps and reorders through
 * two optional callbacks. The constructor turns dragging on and registers a drag listener that
 * passes each new list order to onListChanged. On bind, each row's action button is wired to look
 * up the row's current item and pass it to onItemClicked. Both callbacks are read only when an
 * event fires, so they can be set or replaced at any time after construction.
 */
package app.tiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;

import resources.ViewIds;
import app.items.ItemPresenter;
import app.list.DataBindingViewHolder;
import app.list.DraggableListAdapter;
import app.ui.binding.IconTitleBinding;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class TileListAdapter extends DraggableListAdapter {
    /**
     * Receives the tapped item; while it is null, taps are ignored.
     */
    private Function1 onItemClicked;
    /**
     * Receives the whole list after a drag; while it is null, reorders are not reported.
     */
    private Function1 onListChanged;

    public final Function1 getOnItemClicked() {
        return onItemClicked;
    }

    public final Function1 getOnListChanged() {
        return onListChanged;
    }

    public TileListAdapter() {
        super(new TileDiffCallback());
        // Every instance starts with dragging enabled.
        setDragEnabled(true);
        setDragListener(new Function3() {
            public final void onListChanged(int fromPos, int toPos, List newList) {
                Intrinsics.checkNotNullParameter(newList, "newList");
                // The getter is read on each change, so a listener set after construction still
                // takes effect. Only the new list is forwarded, not the two positions.
                Function1 listener = getOnListChanged();
                if (listener != null) listener.invoke((newList));
            }

            // This is the generic three-argument entry point. It unboxes both positions, passes
            // the list on and returns Unit.INSTANCE as the call's result.
            @Override
            public Object invoke(Object o, Object o2, Object o3) {
                onListChanged(((Number) o).intValue(), ((Number) o2).intValue(),(List)o3);
                return Unit.INSTANCE;
            }
        });

    }


    @Override
    public TileItemViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        IconTitleBinding binding = IconTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        // Holders are created only here, so bind always runs on a TileItemViewHolder.
        return new TileItemViewHolder(binding);

    }

    public final class TileItemViewHolder extends DataBindingViewHolder {
        /**
         * Kept as an IconTitleBinding so the action button can be found from its root view.
         */
        private final IconTitleBinding binding2;

        public TileItemViewHolder(IconTitleBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(TileListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding2 = binding;

        }

        private static final void handleItemClick(TileListAdapter adapter, TileItemViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Function1 listener = adapter.getOnItemClicked();
            // The adapter position is -1 while the holder has no bound position, and a tap at that
            // moment is dropped.
            if (listener != null && holder.getAdapterPosition() != -1) {
                // The item is looked up from the current list at tap time, so after a drag the
                // listener gets the item now in this row.
                Object currentItem = adapter.getCurrentList().get(holder.getAdapterPosition());
                android.support.v4.media.session.b_2.a(currentItem);
                Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
                listener.invoke(currentItem);
            }
        }

        @Override
        public void bind(Object item, int position) {
            android.support.v4.media.session.b_2.a(item);
            // Passes null because the click handler reads the item from the current list when
            // tapped.
            setClickListener(null, position);
        }

        public void setClickListener(ItemPresenter item, int position) {
            AppCompatImageView optionsButton = binding2.getRoot().findViewById(ViewIds.actionButton);
            // The lambda captures this holder and the adapter, and each bind replaces the previous
            // listener.
            optionsButton.setOnClickListener(vw -> handleItemClick(TileListAdapter.this, this, vw));
        }
    }

    public final void setOnItemClicked(Function1 onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public final void setOnListChanged(Function1 onListChanged) {
        this.onListChanged = onListChanged;
    }

    /**
     * Compares tiles by equals, both for identity and for contents.
     */
    public static final class TileDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            android.support.v4.media.session.b_2.a(oldItem);
            android.support.v4.media.session.b_2.a(newItem);
            // The casts throw ClassCastException for items that are not ItemPresenter.
            return itemsMatch((ItemPresenter) oldItem, (ItemPresenter) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            android.support.v4.media.session.b_2.a(oldItem);
            android.support.v4.media.session.b_2.a(newItem);
            return contentsMatch((ItemPresenter) oldItem, (ItemPresenter) newItem);
        }

        public boolean itemsMatch(ItemPresenter oldItem, ItemPresenter newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity uses the same equals test as contentsMatch, so an item whose fields changed
            // counts as a different item rather than an updated one.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean contentsMatch(ItemPresenter oldItem, ItemPresenter newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Equal items need no rebind; any difference triggers one.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
