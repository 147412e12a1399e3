/*
 * Fragment command that shows the detail fragment for the invoice given through `setInvoice`,
 * placed by the base class per the uri's overlay type.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import invoices.InvoiceDetailFragment;
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse;

public final class InvoiceDetailCommand extends BaseFragmentCommand {

    private InvoicesItemResponse invoice;

    /**
     * Must be called before `execute`, because `createFragment` reads the field then; otherwise
     * null is passed on.
     */
    public final InvoiceDetailCommand setInvoice(InvoicesItemResponse invoice) {
        this.invoice = invoice;
        return this;
    }

    @Override
    public void onSuccess() {
        // no op
    }

    @Override
    public void onFailure() {
        // no op
    }

    @NonNull
    @Override
    public Fragment createFragment(@NonNull FragmentActivity activity) {
        return InvoiceDetailFragment.Companion.newInstance(invoice);
    }

}
