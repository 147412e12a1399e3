/*
 * Static helper behind FragmentComponentImpl.rechargeViewModel() and, through that method,
 * MainComponent's rechargeViewModelFactory(), rechargeFactory() and zenraBexViewModelFactory().
 */
package app.di;

import android.app.Application;

import app.zenrabex.BrivaNorViewModel;

import javax.inject.Provider;

public abstract class SessionFactory implements Provider {
    /**
     * Builds the BrivaNorViewModel via provideSessionService and passes the result through
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    public static BrivaNorViewModel provide(final ServiceModule instance , Application app) {


        // Each call constructs a new BrivaNorViewModel from the Application, so callers never
        // share one.
        return
                dagger.internal.Preconditions
                        .checkNotNullFromProvides(

                                instance
                                        .provideSessionService(

                                                app
                                        )
                        );
    }



}
