package it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.delete_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import account.AccountFragment;
import app.databinding.DeleteAccountConfirmationBinding;
import app.databinding.FragmentDeleteAccountBinding;
import app.databinding.FragmentManageAccountBinding;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.ManageAccountFragment;
import ui.home.HomeFragment;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * Manage account shows the account's data and its FAQ, whose link opens a web page; its delete button opens delete my account: the code the server mails is
 * asked for; a wrong code is refused with its message; the right one deletes the account on the server, and the
 * confirmation's button leaves the user logged out on the anonymous home.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountFromStartTest {
    private static final String EMAIL = "mario.rossi@example.com";

    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    private static void type(FragmentDeleteAccountBinding b, String otp, java.util.function.BooleanSupplier answered) throws InterruptedException {
        EditText[] boxes = {b.firstInput, b.secondInput, b.thirdInput, b.fourthInput, b.fifthInput, b.sixthInput};
        for (int i = 0; i < 6; i++) {
            boxes[i].setText(otp.substring(i, i + 1));
        }
        for (int i = 0; i < 400 && !answered.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(2);
        }
    }

    @Test
    public void wrongCodeIsRefusedTheMailedOneDeletesTheAccount() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        StartedApp.open("myvfitbiz://view/native/manage_account");
        FragmentManageAccountBinding account = (FragmentManageAccountBinding) StartedApp.field(await(activity, ManageAccountFragment.class), "binding");
        for (int i = 0; i < 400 && !EMAIL.contentEquals(account.textPaymentNumber.getText()); i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertEquals(EMAIL, account.textPaymentNumber.getText().toString()); // the account's data
        assertNotNull(StartedApp.find(account.recyclerSecondary, "Rossi")); // its referent
        assertEquals("[]", StartedApp.blankTexts(account.getRoot()).toString());   // the page's titles and labels show their words
        TextView question = (TextView) StartedApp.find(account.recyclerPrimary, activity.getString(R.string.manage_account_faq_question_1));
        assertEquals(R.id.expandable_view_question, question.getId()); // its FAQ, the question in the row's question view
        TextView firstAnswer = (TextView) StartedApp.find(account.recyclerPrimary, activity.getString(R.string.manage_account_faq_answer_1));
        assertFalse(firstAnswer.isShown());
        ((android.view.View) question.getParent()).performClick(); // a tap on the question shows its answer
        assertTrue(firstAnswer.isShown());
        account.recyclerPrimary.scrollToPosition(3);
        idle(2);
        TextView answer = (TextView) StartedApp.find(account.recyclerPrimary, activity.getString(R.string.manage_account_faq_answer_4));
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        ((Spanned) answer.getText()).getSpans(0, answer.length(), ClickableSpan.class)[0].onClick(answer);
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme()); // its link opens a web page
        assertTrue(account.textBillingSdi.length() > 0);
        account.textBillingSdi.performClick(); // delete account
        DeleteAccountFragment screen = await(activity, DeleteAccountFragment.class);
        Field field = DeleteAccountFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        FragmentDeleteAccountBinding b = (FragmentDeleteAccountBinding) field.get(screen);

        assertTrue(b.submitText.length() > 0 && b.titleText.length() > 0);   // delete and cancel show their words
        assertEquals("[tv_delete_account_otp_screen_email_value, tv_message_text]", StartedApp.blankTexts(screen.requireView()).toString());   // titles and texts show their words; blank are only what the code fills later
        b.submitText.performClick();
        for (int i = 0; i < 400 && BackendServer.get().otpFor(EMAIL) == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        String otp = BackendServer.get().otpFor(EMAIL);
        String wrong = otp.equals("000000") ? "111111" : "000000";
        assertTrue(b.textFive.length() > 0);   // send again
        type(b, wrong, () -> activity.getString(R.string.delete_account_message_otp_invalid).contentEquals(b.textTen.getText()));
        assertEquals(activity.getString(R.string.delete_account_message_otp_invalid), b.textTen.getText().toString());
        assertEquals(otp, BackendServer.get().otpFor(EMAIL));

        type(b, otp, () -> String.join("\n", BackendServer.get().requests()).contains("/account/delete 200"));
        String requests = String.join("\n", BackendServer.get().requests());
        assertTrue(requests, requests.matches("(?s).*/account/delete 200.*"));
        AccountFragment confirmation = StartedApp.awaitInOverlay(activity, AccountFragment.class);
        assertEquals("[]", StartedApp.blankTexts(confirmation.requireView()).toString());   // the confirmation's title and text show their words
        assertTrue(((DeleteAccountConfirmationBinding) StartedApp.field(confirmation, "binding")).messageText.length() > 0);
        ((DeleteAccountConfirmationBinding) StartedApp.field(confirmation, "binding")).messageText.performClick();
        for (int i = 0; i < 400 && UserModel.INSTANCE.isLogged(); i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertFalse(UserModel.INSTANCE.isLogged());
        await(activity, HomeFragment.class);
    }
}
