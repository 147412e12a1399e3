/*
 * Click listener that holds one tile's holder and item and forwards every click to
 * TileViewHolder.dispatchClick, which passes the item to the holder's listener.
 */
package app.tiles;

import android.view.View;

import app.items.ItemPresenter;

public final class HolderClickListener implements View.OnClickListener {
    public final HiddenTilesAdapter.TileViewHolder holder;
    private final ItemPresenter item;

    public HolderClickListener(HiddenTilesAdapter.TileViewHolder holder, ItemPresenter item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        HiddenTilesAdapter.TileViewHolder.dispatchClick(holder, item, v);
    }
}
