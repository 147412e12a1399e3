package app.di;

/** AppComponent's factory of the binding AppModule.provideStatusApi makes. */
public final class MyProductsAdapter {
    private MyProductsAdapter() {}

    public static app.network.api.StatusApi provide(AppModule module, api.ApiService api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStatusApi(api));
    }
}
