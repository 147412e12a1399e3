package invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.await;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.InvoicesBinding;
import app.model.EndpointsModel;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;
import it.vodafone.myVodafoneBusiness.service.FileDeleteService;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The user's invoices after login: the list, an invoice's detail with its PDF, which the mail app gets through the
 * app's FileProvider; leaving the detail queues FileDeleteService, which removes the file; then the last invoice; a list the
 * server refuses shows the error's text in a popup.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void invoiceOfTheListSentByMailThenFileRemovedThenLastInvoice() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.google.android.gm";
        shadowOf(activity.getPackageManager()).installPackage(mail);

        StartedApp.open("myvfitbiz://view/native/invoices");
        InvoicesFragment list = await(activity, InvoicesFragment.class);
        for (int i = 0; i < 400 && find(list.getView(), "Invoice no. F2026-0010") == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertNotNull(find(list.getView(), "Invoice no. F2026-0011"));
        assertNotNull(find(list.getView(), "Invoice no. F2026-0010"));
        assertEquals("[]", StartedApp.blankTexts(list.requireView()).toString());   // the list's header and each invoice's note and action show their words

        View row = find(list.getView(), "Invoice no. F2026-0010");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        InvoiceDetailFragment detail = StartedApp.awaitInOverlay(activity, InvoiceDetailFragment.class);
        InvoiceDetailViewModel model = new ViewModelProvider(detail).get(InvoiceDetailViewModel.class);
        for (int i = 0; i < 400 && (model.getPdfFile() == null || !model.getPdfFile().isFile()); i++) {
            Thread.sleep(50);
            idle(2);
        }
        idle(5);
        assertNotNull(find(detail.getView(), "Invoice no. F2026-0010"));
        assertEquals("[]", StartedApp.blankTexts(detail.requireView()).toString());   // the due date label shows its word
        File pdf = model.getPdfFile();
        assertTrue(pdf.isFile());
        assertEquals("F2026-0010.pdf", pdf.getName());   // named after the invoice it holds

        Field binding = InvoiceDetailFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        assertTrue(((InvoicesBinding) binding.get(detail)).noInvoicesText.length() > 0);
        ((InvoicesBinding) binding.get(detail)).noInvoicesText.performClick();
        idle(5);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.google.android.gm", sent.getPackage());
        assertEquals("application/pdf", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Invoice F2026-0010 of "));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.example.businessapp.provider", stream.getAuthority());
        assertEquals("/documents/" + pdf.getName(), stream.getPath());

        activity.onBackPressed();
        idle(10);
        JobInfo queued = activity.getSystemService(JobScheduler.class).getPendingJob(1000);
        assertEquals(FileDeleteService.class.getName(), queued.getService().getClassName());
        FileDeleteService service = Robolectric.buildService(FileDeleteService.class).create().get();
        Method work = FileDeleteService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent(activity, FileDeleteService.class));
        assertFalse(pdf.exists());

        StartedApp.open("myvfitbiz://view/native/lastInvoice");
        detail = await(activity, InvoiceDetailFragment.class);
        model = new ViewModelProvider(detail).get(InvoiceDetailViewModel.class);
        for (int i = 0; i < 400 && model.getSelectedInvoice().getValue() == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertEquals("F2026-0011", model.getSelectedInvoice().getValue().getBillNo());

        Configuration.Endpoints endpoints = (Configuration.Endpoints) StartedApp.field(EndpointsModel.getInstance(), "endpoints");
        endpoints.setRetrieveInvoices(endpoints.getRetrieveInvoices().replace("/billing/", "/missing/")); // the server answers 404
        StartedApp.open("myvfitbiz://view/native/invoices");
        StartedApp.awaitPopupButton(activity, activity.getString(R.string.api_error_503), activity.getString(R.string.vf_default_popup_button));

        // the app started anew while its process lives does not mail the earlier invoice again
        activity.finish();
        idle(5);
        MainActivity again = StartedApp.relaunch();
        for (Intent started; (started = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_SEND, started.getAction());
        }
        assertFalse(again.getSupportFragmentManager().getFragments().toString().contains("InvoiceDetail")); // nor reopens it
    }
}
