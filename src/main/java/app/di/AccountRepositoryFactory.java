package app.di;

import javax.inject.Provider;

public abstract class AccountRepositoryFactory implements Provider {
    /**
     * Builds the RepositoryViewModelFactory via provideAccountService and passes the result through hk.b_2.e.
     */
    public static app.factory.RepositoryViewModelFactory provide(final ServiceModule instance, app.network.api.AccountApi repo) {
        return hk.b_2.e(instance.provideAccountService(repo));
    }
}
