package app.di;

import javax.inject.Provider;

public abstract class AccessMonitorFactory implements Provider {
    /**
     * Builds the BaseMonitor via provideAccessService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static app.main.BaseMonitor provide(final ServiceModule instance, app.network.api.CookieApi accessRepo, app.network.api.AccountApi accountRepo, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccessService(accessRepo, accountRepo, application));
    }
}
