package app.di;

import javax.inject.Provider;

public abstract class ServiceRepositoryFactory implements Provider {
    /**
     * Builds the delete account screen's factory via provideOrderService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account.DeleteAccountViewModelFactory provide(final ServiceModule instance, app.network.api.ProfileApi repo) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderService(repo));
    }
}
