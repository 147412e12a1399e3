package app.di;

import javax.inject.Provider;

public abstract class BrivaNorFactory implements Provider {
    /**
     * Builds the BrivaNorViewModelFactory via provideNotificationService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static app.viewmodel3.BrivaNorViewModelFactory provide(final ServiceModule instance, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationService(application));
    }
}
