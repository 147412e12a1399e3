package app.di;

import app.home.bottomcards.DashboardViewModel;
import app.network.api.AccountApi;
import app.network.api.SettingsApi;

import javax.inject.Provider;

public abstract class UsageFactory implements Provider {
    /**
     * Builds the DashboardViewModel from SettingsApi and AccountApi, in that order, and passes the
     * result through hk.b_2.e.
     */
    public static DashboardViewModel provide(final ServiceModule instance , SettingsApi repo , AccountApi account) {



        return
                hk.b_2
                        .e(

                                instance
                                        .provideUsageService(

                                                repo , account
                                        )
                        );
    }



}
