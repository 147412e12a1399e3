package app.di;

/** AppComponent's factory of the binding AppModule.provideApiService makes. */
public final class RepositoryFactory {
    private RepositoryFactory() {}

    public static api.ApiService provide(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiService());
    }
}
