package app.di;

import javax.inject.Provider;

public abstract class OffersFactory implements Provider {
    /**
     * Builds the InvoiceDetailViewModel via provideInvoiceService and passes the result through hk.b_2.e.
     */
    public static it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel provide(final ServiceModule instance, android.app.Application application, it.vodafone.myVodafoneBusiness.ui.fragment.invoices.PdfRepository pdfRepo) {
        return hk.b_2.e(instance.provideInvoiceService(application, pdfRepo));
    }
}
