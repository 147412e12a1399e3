package app.di;

import javax.inject.Provider;

public abstract class FingerprintFactory implements Provider {
    /**
     * Builds the FingerprintViewModelFactory via provideCartService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static fingerprint.FingerprintViewModelFactory provide(final ServiceModule instance, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartService(application));
    }
}
