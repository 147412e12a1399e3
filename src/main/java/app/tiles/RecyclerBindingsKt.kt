/*
 * Binding helpers that fill two RecyclerViews with ItemPresenter tiles. TileListAdapter gets click
 * and list-change callbacks, and HiddenTilesAdapter gets a click listener. Each binder creates its
 * adapter and sets the callbacks only on the first non-null list. Later calls only push new tiles,
 * so callbacks passed afterwards are ignored.
 */
package app.tiles

import androidx.recyclerview.widget.RecyclerView
import app.items.ItemPresenter

fun bindDraggableTiles(recyclerView: RecyclerView, tiles: List<ItemPresenter>?,
    onItemClicked: ((ItemPresenter) -> Unit)?, onListChanged: ((List<ItemPresenter>) -> Unit)?) {
    if (tiles != null) {
        if (recyclerView.adapter == null) {
            val adapter = TileListAdapter()
            adapter.setOnItemClicked(onItemClicked)
            adapter.setOnListChanged(onListChanged)
            recyclerView.adapter = adapter
            adapter.submitList(tiles)

        } else {
            val adapter = recyclerView.adapter as TileListAdapter
            adapter.submitList(tiles)
        }
    }
}

fun bindTertiaryTiles(recyclerView: RecyclerView,
    tiles: List<ItemPresenter>?, onItemClick: ((ItemPresenter) -> Unit)?) {
    if (tiles != null) {

        if (recyclerView.adapter == null) {
            val adapter = HiddenTilesAdapter(tiles)
            adapter.setOnItemClickListener(onItemClick)
            recyclerView.adapter = adapter

        } else {
            val adapter: HiddenTilesAdapter = recyclerView.adapter as HiddenTilesAdapter
            adapter.setHiddenTiles(tiles)
            // setHiddenTiles is followed by a full refresh, which redraws every row.
            adapter.notifyDataSetChanged()

        }
    }
}
