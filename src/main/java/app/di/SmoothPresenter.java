package app.di;

import javax.inject.Provider;

public abstract class SmoothPresenter implements Provider {
    /**
     * Builds the InvoicesViewModel via provideBannerService and passes the result through hk.b_2.e.
     */
    public static invoices.InvoicesViewModel provide(final ServiceModule instance, android.app.Application application) {
        return hk.b_2.e(instance.provideBannerService(application));
    }
}
