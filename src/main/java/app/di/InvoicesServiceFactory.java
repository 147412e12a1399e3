/*
 * Static helper behind FragmentComponentImpl.menuRepositoryViewModelFactory(), which passes it the
 * StatusApi and Application taken from AppDependencies.
 */
package app.di;

import android.app.Application;

import app.menu.factory.RepositoryViewModelFactory;
import app.network.api.StatusApi;

import javax.inject.Provider;

public abstract class InvoicesServiceFactory implements Provider {
    /**
     * Builds the menu RepositoryViewModelFactory from StatusApi and Application and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static RepositoryViewModelFactory provide(final ServiceModule instance , StatusApi repo , Application app) {


        // provideBillService returns the app.menu.factory RepositoryViewModelFactory. That matches
        // this method's imported return type, not the app.factory class of the same name.
        return
                dagger.internal.Preconditions
                        .checkNotNullFromProvides(

                                instance
                                        .provideBillService(

                                                repo , app
                                        )
                        );
    }



}
