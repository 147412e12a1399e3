package app.di;

import javax.inject.Provider;

public abstract class ServiceRepositoryFactory implements Provider {
    /**
     * Builds the DeleteAccountViewModel via provideOrderService and passes the result through hk.b_2.e.
     */
    public static account.DeleteAccountViewModel provide(final ServiceModule instance, app.network.api.ProfileApi repo) {
        return hk.b_2.e(instance.provideOrderService(repo));
    }
}
