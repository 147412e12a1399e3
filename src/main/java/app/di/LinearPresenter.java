package app.di;

import javax.inject.Provider;

public abstract class LinearPresenter implements Provider {
    /**
     * Builds the LandlineViewModelFactory via provideStatementService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static app.landline.detail.LandlineViewModelFactory provide(final ServiceModule instance, app.network.api.AccountApi repo, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatementService(repo, application));
    }
}
