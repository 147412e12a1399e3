package app.di;

import javax.inject.Provider;

public abstract class AccountRepositoryFactory implements Provider {
    /**
     * Builds the RepositoryViewModelFactory via provideAccountService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static app.factory.RepositoryViewModelFactory provide(final ServiceModule instance, app.network.api.AccountApi repo) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccountService(repo));
    }
}
