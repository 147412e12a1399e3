/*
 * Android ViewModel for a tile list that resolves a TileSnapshot through lazily initialised
 * factories. Construction calls loadTiles, which forces the shared TileDataSourceFactory lazy. Its
 * create touches the edit tertiary tiles repository and then throws NullPointerException, which
 * surfaces from the constructor. The tileSource lazy goes through tilesFor back to the same
 * loadTiles. publishTiles reads the displayed and hidden LiveData values, uses empty lists in
 * place of null and passes both to applyTiles, which calls loadTiles again.
 */
package app.tiles.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.tiles2.TilesRepoProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import sources.TileSource;

import java.util.Collections;
import java.util.List;

import snapshots.TileSnapshot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TileListViewModel extends ViewModel {
    /**
     * LazyKt.lazy caches only a successful result, so because the factory throws, every getValue
     * runs the factory again rather than reusing a value.
     */
    private final Lazy tileSourceFactory = LazyKt.lazy(TileDataSourceFactory.instance);
    private final Lazy tileSource = LazyKt.lazy(new Function0() {
        public final TileSource create() {
            // Calls back through the static tilesFor into loadTiles, so this lazy depends on
            // tileSourceFactory and raises the same exception before its own throw is reached.
            TileListViewModel.this.tilesFor(TileListViewModel.this);
            // never completes normally: no snapshot is available
            throw new NullPointerException();
        }

        @Override
        public Object invoke() {
            return create();
        }
    });
    private Function1 selectionFlow;
    private Function1 selectionUpdates;
    private Function1 footerState;
    private MutableLiveData tilesState;
    private MutableLiveData displayedTiles;
    private MutableLiveData hiddenTiles;

    public TileListViewModel() {
        this.loadTiles();
    }

    private final void applyTiles(List displayedTiles, List hiddenTiles) {
        // The two lists are not read here; each publish only re-enters loadTiles.
        loadTiles();
    }

    public static final TileSnapshot tilesFor(TileListViewModel viewModel) {
        return viewModel.loadTiles();
    }

    private final TileSnapshot loadTiles() {
        return (TileSnapshot) this.tileSourceFactory.getValue();
    }

    public final Function1 getSelectionFlow() {
        return this.selectionFlow;
    }

    public final Function1 getSelectionUpdates() {
        return this.selectionUpdates;
    }

    public final Function1 getFooterState() {
        return this.footerState;
    }

    public final void publishTiles() {
        Object displayedValue = this.displayedTiles.getValue();
        // A LiveData with no value yet gives an empty list, so the not-null checks that follow
        // pass for a value that was never posted.
        List displayed = displayedValue == null ? Collections.emptyList() : (List) displayedValue;
        Object hiddenValue = this.hiddenTiles.getValue();
        List hidden = hiddenValue == null ? Collections.emptyList() : (List) hiddenValue;
        Intrinsics.checkNotNullExpressionValue(displayed, "displayedTiles");
        Intrinsics.checkNotNullExpressionValue(hidden, "hiddenTiles");
        this.applyTiles((List) displayed, (List) hidden);
    }

    public final MutableLiveData getTilesState() {
        return this.tilesState;
    }

    public final MutableLiveData getDisplayedTiles() {
        return this.displayedTiles;
    }

    public final MutableLiveData getHiddenTiles() {
        return this.hiddenTiles;
    }

    static final class TileDataSourceFactory extends Lambda implements Function0 {
        public static final TileDataSourceFactory instance = new TileDataSourceFactory();

        TileDataSourceFactory() {
            super(0);
        }

        public final TileSnapshot create() {
            // The repository getter's result is discarded; the TileSnapshot cast in loadTiles is
            // never reached because of the throw below.
            TilesRepoProvider.instance.getEditTertiaryTilesRepo();
            // no snapshot is built here, so this always fails
            throw new NullPointerException();
        }

        @Override
        public Object invoke() {
            return create();
        }
    }
}
