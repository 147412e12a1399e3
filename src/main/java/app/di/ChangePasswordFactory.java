package app.di;

import javax.inject.Provider;

public abstract class ChangePasswordFactory implements Provider {
    /**
     * Builds the ChangePasswordViewModelFactory via provideSupportService and passes the result through hk.b_2.e.
     */
    public static login.ChangePasswordViewModelFactory provide(final ServiceModule instance, android.app.Application application) {
        return hk.b_2.e(instance.provideSupportService(application));
    }
}
