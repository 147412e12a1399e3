package app.di;

import javax.inject.Provider;

public abstract class SmoothPresenter implements Provider {
    /**
     * Builds the InvoicesViewModel via provideBannerService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static invoices.InvoicesViewModel provide(final ServiceModule instance, android.app.Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBannerService(application));
    }
}
