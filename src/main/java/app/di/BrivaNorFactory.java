package app.di;

import javax.inject.Provider;

public abstract class BrivaNorFactory implements Provider {
    /**
     * Builds the BrivaNorViewModelFactory via provideNotificationService and passes the result through hk.b_2.e.
     */
    public static app.viewmodel3.BrivaNorViewModelFactory provide(final ServiceModule instance, android.app.Application application) {
        return hk.b_2.e(instance.provideNotificationService(application));
    }
}
