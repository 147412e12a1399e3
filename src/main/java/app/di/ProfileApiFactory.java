package app.di;

/** AppComponent's factory of the binding AppModule.provideProfileApi makes. */
public final class ProfileApiFactory {
    private ProfileApiFactory() {}

    public static app.network.api.ProfileApi provide(AppModule module, api.ApiService api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileApi(api));
    }
}
