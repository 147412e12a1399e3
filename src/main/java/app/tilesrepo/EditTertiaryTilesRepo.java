package app.tilesrepo;

/**
 * The repository TilesRepoProvider.getEditTertiaryTilesRepo names; it never hands one out.
 */
public final class EditTertiaryTilesRepo {
}
