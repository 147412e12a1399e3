package app.di;

import app.home.bottomcards.DashboardViewModel;
import app.network.api.AccountApi;
import app.network.api.SettingsApi;

import javax.inject.Provider;

public abstract class UsageFactory implements Provider {
    /**
     * Builds the DashboardViewModel from SettingsApi and AccountApi, in that order, and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static DashboardViewModel provide(final ServiceModule instance , SettingsApi repo , AccountApi account) {



        return
                dagger.internal.Preconditions
                        .checkNotNullFromProvides(

                                instance
                                        .provideUsageService(

                                                repo , account
                                        )
                        );
    }



}
