package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.PasswordFormBindingBase;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * Change password after login: a new password that breaks a configured rule is refused with the rule's message and
 * nothing is sent to the server; one that keeps them is changed on the server (the passwords go RSA-encrypted) and
 * the success popup shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void passwordBreakingARuleIsRefusedBeforeSending() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        StartedApp.open("myvfitbiz://view/native/change_password");
        ChangePasswordFragment screen = await(activity, ChangePasswordFragment.class);
        Field field = ChangePasswordFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        PasswordFormBindingBase form = (PasswordFormBindingBase) field.get(screen);
        input(form.confirmPasswordField).setText("Secret123");
        input(form.newPasswordField).setText("Longenough");
        input(form.passwordField).setText("Longenough");
        idle(2);
        ChangePasswordViewModel model = new ViewModelProvider(screen).get(ChangePasswordViewModel.class);
        model.resetEvents(); // the form's confirm button
        idle(5);
        assertEquals("At least one digit", model.getNewPasswordError().getValue());
        assertFalse(String.join("\n", BackendServer.get().requests()).contains("/auth/password"));

        int before = BackendServer.get().requests().size();
        input(form.newPasswordField).setText("Longenough1");
        input(form.passwordField).setText("Longenough1");
        model.resetEvents();
        StartedApp.awaitPopupButton(activity, activity.getString(R.string.change_password_success_dialog_message),
                activity.getString(R.string.change_password_dialog_ok));
        List<String> all = BackendServer.get().requests();
        assertTrue(all.subList(before, all.size()).contains("POST /auth/password 200"));
    }
}
