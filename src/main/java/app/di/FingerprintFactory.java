package app.di;

import javax.inject.Provider;

public abstract class FingerprintFactory implements Provider {
    /**
     * Builds the FingerprintViewModelFactory via provideCartService and passes the result through hk.b_2.e.
     */
    public static fingerprint.FingerprintViewModelFactory provide(final ServiceModule instance, android.app.Application application) {
        return hk.b_2.e(instance.provideCartService(application));
    }
}
