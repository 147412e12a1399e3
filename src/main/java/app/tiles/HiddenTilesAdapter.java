/*
 * Shows a list of ItemPresenter tiles and reports taps on each tile's first icon. The adapter
 * passes its current click listener to every view holder it creates, and bind attaches a
 * HolderClickListener to the icon. A tap then goes through dispatchClick and handleClick to that
 * listener, carrying the tile's item. setHiddenTiles only swaps the list reference, so callers
 * must notify the RecyclerView themselves.
 */
package app.tiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.items.ItemPresenter;
import app.ui.binding.IconTextBinding5;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HiddenTilesAdapter extends RecyclerView.Adapter {
    private List hiddenTiles;
    /**
     * Captured by each holder when it is created, so holders made before setOnItemClickListener
     * keep the earlier listener, which may be null.
     */
    private Function1 clickListener;

    public HiddenTilesAdapter(List hiddenTiles) {
        Intrinsics.checkNotNullParameter(hiddenTiles, "hiddenTiles");
        this.hiddenTiles = hiddenTiles;
    }

    public final class TileViewHolder extends RecyclerView.ViewHolder  {
        private final IconTextBinding5 binding;
        private final Function1 onItemClick;

        public TileViewHolder(IconTextBinding5 binding, Function1 onItemClick) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HiddenTilesAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // A null listener is allowed; taps on this holder then do nothing.
            this.onItemClick = onItemClick;
        }

        /**
         * Static entry point used by HolderClickListener; it forwards to handleClick.
         */
        public static void dispatchClick(TileViewHolder holder, ItemPresenter item, View view) {
            handleClick(holder, item, view);
        }

        private static final void handleClick(TileViewHolder holder, ItemPresenter item, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            Function1 listener = holder.onItemClick;
            if (listener != null) {
                listener.invoke(item);
            }
        }

        public final void bind(final ItemPresenter item) {
            Intrinsics.checkNotNullParameter(item, "item");
            binding.setPresenter(item);
            // A new listener is set on every bind, so a recycled holder reports the item it now
            // shows.
            binding.firstIcon.setOnClickListener(new HolderClickListener(this, item));
        }
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        IconTextBinding5 binding = IconTextBinding5.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new TileViewHolder( binding,clickListener);
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list reference.
        return hiddenTiles.size();
    }

    public void bindTile(TileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        android.support.v4.media.session.b_2.a(hiddenTiles.get(position));
        // The element is cast to ItemPresenter, and any other type throws ClassCastException.
        holder.bind((ItemPresenter) hiddenTiles.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only TileViewHolder instances.
        bindTile((TileViewHolder) holder, position);
    }

    public final void setHiddenTiles(List hiddenTiles) {
        Intrinsics.checkNotNullParameter(hiddenTiles, "<set-?>");
        // Only the reference changes; rows update only after the caller issues a notify call.
        this.hiddenTiles = hiddenTiles;
    }

    public final void setOnItemClickListener(Function1 listener) {
        // Reaches only holders created after this call, because each holder copies the listener in
        // onCreateViewHolder.
        this.clickListener = listener;
    }


}
