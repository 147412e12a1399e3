package login;

import static app.address.ChangeAddressFormTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.databinding.AccountFormBinding;
import app.databinding.PasswordFormBindingBase;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * The forced password change: a login with a one-time password (the server's WEB-5 challenge, for a user that
 * users.json marks) opens the change-password screen; a new password that breaks a configured rule is refused with
 * the rule's message and nothing is sent; one that keeps them is changed on the server, and on the success popup's
 * button the app logs in again as the refused login's user with the new password. The login page opened later shows
 * no earlier refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFromStartTest {
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.data", "src/test/resources/backend/password-rules"); // adds rules on the user name's first 11 letters and on the whole name
        StartedApp.startBackend();
    }

    @Test
    public void oneTimePasswordIsChangedUnderTheRulesThenTheUserLogsIn() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://view/native/login");
        AccountFormBinding login = (AccountFormBinding) StartedApp.field(await(activity, LoginFragment.class), "binding");
        login.firstInput.setText("anna.bianchi");
        login.secondInput.setText("Password9");
        idle(2);
        assertTrue(login.helperText.length() > 0 && login.secondLabel.length() > 0);   // the login button and create account show their words
        login.helperText.performClick(); // the login button

        PasswordFormBindingBase form = (PasswordFormBindingBase) StartedApp.field(StartedApp.awaitInOverlay(activity, ChangePasswordFragment.class), "binding");
        assertFalse(UserModel.INSTANCE.isLogged());
        int before = BackendServer.get().requests().size();
        find(form.confirmPasswordField, EditText.class).setText("Password9");
        find(form.newPasswordField, EditText.class).setText("Longenough");
        find(form.passwordField, EditText.class).setText("Longenough");
        assertTrue(form.titleView.length() > 0);
        form.titleView.performClick(); // the form's confirm button
        idle(5);
        assertTrue(StartedApp.find(form.newPasswordField, "At least one digit") != null);
        assertFalse(String.join("\n", BackendServer.get().requests()).contains("/auth/password"));

        find(form.newPasswordField, EditText.class).setText("annaXbianchi9");
        find(form.passwordField, EditText.class).setText("annaXbianchi9");
        form.titleView.performClick();
        idle(5);
        assertFalse(StartedApp.find(form.newPasswordField, "Not the user name") != null); // the name's "." is a letter, not any one
        StartedApp.awaitPopupButton(activity, activity.getString(R.string.change_password_success_dialog_message),
                activity.getString(R.string.change_password_dialog_ok)).performClick();
        for (int i = 0; i < 400 && !UserModel.INSTANCE.isLogged(); i++) {
            Thread.sleep(50);
            idle(2);
        }
        await(activity, HomeFragment.class);
        List<String> all = BackendServer.get().requests();
        assertEquals(List.of("POST /auth/password 200", "POST /auth/login 200"),
                all.subList(before, all.size()).stream().filter(r -> r.startsWith("POST /auth/")).toList());

        // the login page opened again does not take the earlier refusal as its own: no forced change opens
        StartedApp.open("myvfitbiz://view/native/login");
        await(activity, LoginFragment.class);
        idle(10);
        for (Fragment overlay : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : overlay.isAdded() ? overlay.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                assertFalse(page instanceof ChangePasswordFragment && page.isVisible());
            }
        }
    }
}
