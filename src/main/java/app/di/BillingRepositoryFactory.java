/*
 * Static helper that FragmentComponentImpl.accountViewModelFactory() calls with its ServiceModule
 * and the AccountApi from AppDependencies.
 */
package app.di;

import app.invoices.AccountViewModelFactory;
import app.network.api.AccountApi;

import javax.inject.Provider;

public abstract class BillingRepositoryFactory implements Provider {
    /**
     * Builds the AccountViewModelFactory from AccountApi via provideTariffService and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static AccountViewModelFactory provide(final ServiceModule instance , AccountApi repo) {


        // A null repo is stopped by checkNotNullParameter inside provideTariffService before the
        // Dagger check is reached.
        return
                dagger.internal.Preconditions
                        .checkNotNullFromProvides(

                                instance
                                        .provideTariffService(

                                                repo
                                        )
                        );
    }



}
