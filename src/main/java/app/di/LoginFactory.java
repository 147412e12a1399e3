package app.di;

import javax.inject.Provider;

public abstract class LoginFactory implements Provider {
    /**
     * Builds the LoginViewModelFactory via provideAlertService and passes the result through hk.b_2.e.
     */
    public static login.LoginViewModelFactory provide(final ServiceModule instance, android.app.Application application) {
        return hk.b_2.e(instance.provideAlertService(application));
    }
}
