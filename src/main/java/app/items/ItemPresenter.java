package app.items;

/**
 * A tile the tile lists (TileListAdapter, HiddenTilesAdapter) show and report on click; its callers only pass it on.
 */
public class ItemPresenter {
}
