package app.di;

/** AppComponent's factory of the binding AppModule.provideCookieApi makes. */
public final class DeviceInfo {
    private DeviceInfo() {}

    public static app.network.api.CookieApi provide(AppModule module, api.ApiService api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCookieApi(api));
    }
}
