package app.di;

/** AppComponent's factory of the binding AppModule.provideHttpClient makes. */
public final class ActionCardAdapter {
    private ActionCardAdapter() {}

    public static okhttp3.OkHttpClient provide(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHttpClient());
    }
}
