package app.di;

import javax.inject.Provider;

public abstract class ChangePasswordFactory implements Provider {
    /**
     * Builds the ChangePasswordViewModelFactory via provideSupportService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static login.ChangePasswordViewModelFactory provide(final ServiceModule instance, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSupportService(application));
    }
}
