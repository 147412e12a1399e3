/*
 * Stateless module that returns a new PdfRepository on every providePdfRepository call.
 */
package app.di;

import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.PdfRepository;

final class PdfRepositoryModule {

    public PdfRepositoryModule() {}

    public final PdfRepository providePdfRepository() {
        return new PdfRepository();
    }
}
