package app.di;

/** AppComponent's factory of the binding AppModule.provideContext makes. */
public final class HighlightsAdapter {
    private HighlightsAdapter() {}

    public static android.content.Context provide(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContext());
    }
}
