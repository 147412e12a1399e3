/*
 * Singleton whose only accessor throws IllegalStateException on every call, so no
 * EditTertiaryTilesRepo can ever be obtained from it.
 */
package app.tiles2;

import app.tilesrepo.EditTertiaryTilesRepo;

@SuppressWarnings("unused")
public final class TilesRepoProvider {
    public static final TilesRepoProvider instance = new TilesRepoProvider();

    private TilesRepoProvider() {
    }

    public final EditTertiaryTilesRepo getEditTertiaryTilesRepo() {
        throw new IllegalStateException("editTertiaryTilesRepo must be initialized");
    }

}
