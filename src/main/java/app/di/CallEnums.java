package app.di;

/** AppComponent's factory of the binding AppModule.provideSettingsApi makes. */
public final class CallEnums {
    private CallEnums() {}

    public static app.network.api.SettingsApi provide(AppModule module, api.ApiService api, app.auth.session.TokenRefresher tokenRefresher) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsApi(api, tokenRefresher));
    }
}
