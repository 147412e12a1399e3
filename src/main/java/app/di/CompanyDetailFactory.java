package app.di;

import javax.inject.Provider;

public abstract class CompanyDetailFactory implements Provider {
    /**
     * Builds the CompanyDetailViewModelFactory via provideContractService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static companymanagement.detail.CompanyDetailViewModelFactory provide(final ServiceModule instance, app.network.api.AccountApi repo, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContractService(repo, application));
    }
}
