package app.di;

import android.app.Application;

import app.onboarding.ProfileViewModel;

import javax.inject.Provider;

public abstract class ConsentFactory implements Provider {
    /**
     * Builds the ProfileViewModel via provideOfferService and passes the result through hk.b_2.e
     * before returning it.
     */
    public static ProfileViewModel provide(final ServiceModule instance , Application app) {


        return
                hk.b_2
                        .e(

                                instance
                                        .provideOfferService(

                                                app
                                        )
                        );
    }



}
