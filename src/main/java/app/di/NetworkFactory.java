package app.di;

/** AppComponent's factory of the binding AppModule.provideTokenRefresher makes. */
public final class NetworkFactory {
    private NetworkFactory() {}

    public static app.auth.session.TokenRefresher provide(AppModule module, api.ApiService api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTokenRefresher(api));
    }
}
