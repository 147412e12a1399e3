/*
 * Static helper behind FragmentComponentImpl.pdfViewModel(), so it runs each time a MainActivity
 * is injected.
 */
package app.di;

import android.app.Application;

import app.menu.viewmodel.BottomMenuViewModelFactory;

import javax.inject.Provider;

public abstract class ProfileFactory implements Provider {
    /**
     * Builds the BottomMenuViewModelFactory via provideProfileService and passes the result
     * through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static BottomMenuViewModelFactory provide(final ServiceModule instance , Application app) {


        // provideProfileService null-checks the Application and builds a new
        // BottomMenuViewModelFactory, so no instance is reused between injections.
        return
                dagger.internal.Preconditions
                        .checkNotNullFromProvides(

                                instance
                                        .provideProfileService(

                                                app
                                        )
                        );
    }



}
