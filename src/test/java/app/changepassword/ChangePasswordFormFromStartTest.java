package app.changepassword;

import static org.junit.Assert.assertEquals;

import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/** The settings' password form hands its change to the login flow's sender, which the app's start makes ready. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFormFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void aSubmittedChangeEndsItsLoadingState() throws Exception {
        StartedApp.launch();   // the configuration and the screens' graph that the sender comes from
        ChangePasswordViewModel form = new ChangePasswordViewModel(Dispatchers.getUnconfined());
        form.getCurrentPasswordInput().setValue("Password9");
        form.getNewPasswordInput().setValue("Longenough9");
        form.getConfirmPasswordInput().setValue("Longenough9");
        form.submitPasswordChange();
        assertEquals(false, form.getLoadingState().getValue());
    }
}
