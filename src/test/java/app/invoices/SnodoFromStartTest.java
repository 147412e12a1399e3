package app.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static runner.StartedApp.await;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import invoices.InvoiceDetailFragment;
import invoices.InvoicesFragment;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The billing account's hub page: its cards from the stand-in's hub page, its invoices card filled with the
 * customer's invoices; an invoice opens its detail in an overlay, a link card opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class SnodoFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    private static View shown(View root, String text) throws InterruptedException {
        for (int i = 0; i < 400 && find(root, text) == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        View view = find(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return clickable(view);
    }

    /** The row's view that takes the taps (its card). */
    private static View clickable(View view) {
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found.hasOnClickListeners()) {
                return found;
            }
        }
        return view;
    }

    @Test
    public void hubPageShowsItsCardsAndTheAccountsInvoices() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        StartedApp.open("myvfitbiz://view/native/snodo?id=BA-1&title=Le%20mie%20fatture");
        SnodoFragment hub = await(activity, SnodoFragment.class);
        shown(hub.getView(), "Invoice no. F2026-0011");
        // the hub page's title and its description, each in its own view
        assertNotNull(find(hub.getView(), "Billing account"));
        assertNotNull(find(hub.getView(), "Invoices and payments of the account"));
        assertEquals("[]", StartedApp.blankTexts(hub.requireView()).toString());   // each invoice's due date label shows its word
        shown(hub.getView(), "Invoice no. F2026-0010");
        StartedApp.tap(find(hub.getView(), "Invoice no. F2026-0010"));   // as a finger on the row's text
        InvoiceDetailFragment detail = StartedApp.awaitInOverlay(activity, InvoiceDetailFragment.class);
        InvoiceDetailViewModel model = new ViewModelProvider(detail).get(InvoiceDetailViewModel.class);
        assertEquals("F2026-0010", model.getSelectedInvoice().getValue().getBillNo());
        activity.onBackPressed();
        idle(10);

        shown(hub.getView(), "Archive");
        StartedApp.tap(find(hub.getView(), "All the invoices"));   // the link card
        await(activity, InvoicesFragment.class);

        StartedApp.open("myvfitbiz://view/native/snodo?id=BA-2&title=Altre%20fatture");   // another billing account: its own hub page
        SnodoFragment second = await(activity, SnodoFragment.class);
        shown(second.getView(), "All the invoices of the second account");
        assertNotNull(find(second.getView(), "Second account"));
    }
}
