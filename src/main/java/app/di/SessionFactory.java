package app.di;

import android.app.Application;

import app.zenrabex.BrivaNorViewModel;

import javax.inject.Provider;

public abstract class SessionFactory implements Provider {
    /**
     * Builds the BrivaNorViewModel via provideSessionService and passes the result through
     * hk.b_2.e before returning it.
     */
    public static BrivaNorViewModel provide(final ServiceModule instance , Application app) {


        return
                hk.b_2
                        .e(

                                instance
                                        .provideSessionService(

                                                app
                                        )
                        );
    }



}
