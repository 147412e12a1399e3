package app.di;

/** AppComponent's factory of the binding AppModule.provideAccountApi makes. */
public final class DiscoverySlideAdapter {
    private DiscoverySlideAdapter() {}

    public static app.network.api.AccountApi provide(AppModule module, api.ApiService api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountApi(api));
    }
}
