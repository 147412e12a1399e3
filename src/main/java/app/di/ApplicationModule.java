package app.di;

/** AppComponent's factory of the binding AppModule.provideApplication makes. */
public final class ApplicationModule {
    private ApplicationModule() {}

    public static android.app.Application provide(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApplication());
    }
}
