package sources;

/**
 * The tile source TileListViewModel's lazy value names; it never builds one.
 */
public final class TileSource {
}
