package app.di;

import javax.inject.Provider;

public abstract class LoginFactory implements Provider {
    /**
     * Builds the LoginViewModelFactory via provideAlertService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static login.LoginViewModelFactory provide(final ServiceModule instance, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAlertService(application));
    }
}
