/*
 * Static helper behind FragmentComponentImpl.speedTestViewModelFactory(), which passes it the
 * ServiceModule and the Application from AppDependencies.
 */
package app.di;

import android.app.Application;

import app.speedtest.ui.SpeedTestViewModelFactory;

import javax.inject.Provider;

public abstract class CustomerFactory implements Provider {
    /**
     * Builds the SpeedTestViewModelFactory via provideWalletService and passes the result through
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    public static SpeedTestViewModelFactory provide(final ServiceModule instance , Application app) {


        // Each call yields a new SpeedTestViewModelFactory, because provideWalletService
        // constructs one with new, so the not-null check cannot fail on it.
        return
                dagger.internal.Preconditions
                        .checkNotNullFromProvides(

                                instance
                                        .provideWalletService(

                                                app
                                        )
                        );
    }



}
