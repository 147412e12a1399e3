package app.di;

import javax.inject.Provider;

public abstract class OffersFactory implements Provider {
    /**
     * Builds the InvoiceDetailViewModel via provideInvoiceService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel provide(final ServiceModule instance, android.app.Application application, it.vodafone.myVodafoneBusiness.ui.fragment.invoices.PdfRepository pdfRepo) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInvoiceService(application, pdfRepo));
    }
}
