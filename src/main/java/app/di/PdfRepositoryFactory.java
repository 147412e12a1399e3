package app.di;

import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.PdfRepository;

import javax.inject.Provider;

public abstract class PdfRepositoryFactory implements Provider
   {
    /**
     * Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static PdfRepository providePdfRepositoryInstance(final PdfRepositoryModule instance) {


        return
                dagger.internal.Preconditions
                        .checkNotNullFromProvides(

                                instance
                                        .providePdfRepository()
                        );
    }



}
