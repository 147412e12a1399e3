package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AccountFormBinding;
import app.model.AccessModel;
import app.webview.WebViewHybridFragment;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * Native login from the start: the form's forgot-password link opens its configured page; a wrong password shows the
 * server's error in a popup; the right one with remember me logs in and keeps the user; logout ends the session and
 * deletes the device on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(2);
        }
    }

    private static LoginViewModel form(MainActivity activity) throws InterruptedException {
        StartedApp.open("myvfitbiz://view/native/login");
        return new ViewModelProvider(await(activity, LoginFragment.class)).get(LoginViewModel.class);
    }

    /** The dialog shown with this text, or null. */
    private static DialogFragment popup(MainActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                    && StartedApp.find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void wrongPasswordShowsTheErrorRememberedLoginOutlivesLogout() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://view/native/login");
        assertTrue(((AccountFormBinding) StartedApp.field(await(activity, LoginFragment.class), "binding")).infoText.length() > 0);   // forgot password shows its word
        assertTrue(((AccountFormBinding) StartedApp.field(await(activity, LoginFragment.class), "binding")).infoIcon.getDrawable() != null);   // the info icon shows its art
        assertEquals("[AppCompatTextView]", StartedApp.blankTexts(await(activity, LoginFragment.class).requireView()).toString());   // the form's info shows its word
        ((AccountFormBinding) StartedApp.field(await(activity, LoginFragment.class), "binding")).infoText.performClick();
        String page = await(activity, WebViewHybridFragment.class).requireArguments().getString("url");
        assertTrue(page, page.startsWith("https://www.telco.example/web/forgot"));

        LoginViewModel form = form(activity);
        form.getUsername().setValue("mario.rossi");
        form.getPassword().setValue("Wrong123");
        form.login();
        until(() -> popup(activity, "Incorrect password") != null);
        popup(activity, "Incorrect password").dismiss();
        assertFalse(UserModel.INSTANCE.isLogged());

        form.getUsername().setValue("mario.rossi");
        form.getPassword().setValue("Secret123");
        form.setRememberMe(true);
        form.login();
        until(UserModel.INSTANCE::isLogged);
        await(activity, HomeFragment.class);
        assertEquals("mario.rossi", AccessModel.getInstance().getStoredMsisdn());

        int before = BackendServer.get().requests().size();
        StartedApp.logout(activity);
        String after = String.join("\n", BackendServer.get().requests().subList(before, BackendServer.get().requests().size()));
        assertFalse(UserModel.INSTANCE.isLogged());
        assertTrue(after, after.matches("(?s).*POST /auth/logout 200.*"));
        assertTrue(after, after.matches("(?s).*DELETE /device/\\S+ 200.*"));

        // the app left and started again in the same process: the new activity sends no login of its own
        activity.finish();
        before = BackendServer.get().requests().size();
        await(StartedApp.relaunch(), HomeFragment.class);
        until(UserModel.INSTANCE::isLogged);
        String restart = String.join("\n", BackendServer.get().requests().subList(before, BackendServer.get().requests().size()));
        assertFalse(restart, restart.contains("/auth/login"));
        assertFalse(restart, restart.contains("/auth/logout")); // nor the last link opened (session/logout)
    }
}
