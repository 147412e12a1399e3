/*
 * Static helper behind FragmentComponentImpl.profileViewModel(), which calls it with its
 * ServiceModule and the null-checked Application.
 */
package app.di;

import android.app.Application;

import app.onboarding.ProfileViewModel;

import javax.inject.Provider;

public abstract class ConsentFactory implements Provider {
    /**
     * Builds the ProfileViewModel via provideOfferService and passes the result through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static ProfileViewModel provide(final ServiceModule instance , Application app) {


        // provideOfferService constructs a new ProfileViewModel each time, so the check here
        // passes and every call returns a distinct object.
        return
                dagger.internal.Preconditions
                        .checkNotNullFromProvides(

                                instance
                                        .provideOfferService(

                                                app
                                        )
                        );
    }



}
