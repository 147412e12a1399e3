package snapshots;

/**
 * The tile snapshot TileListViewModel reads from its lazy factory; the factory never builds one.
 */
public final class TileSnapshot {
}
