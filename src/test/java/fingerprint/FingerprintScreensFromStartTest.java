package fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.idle;

import android.view.View;


import app.action.FingerprintInfoAction;
import app.action.FingerprintPasswordAction;
import app.biometric.CiphertextWrapper;
import app.biometric.KeystoreCipher;
import app.biometric2.BiometricDevice;
import app.databinding.TextInputFormBinding;
import app.model.AccessModel;
import app.model.NavigationModel;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The fingerprint password and info screens, which no route opens (first commit): each is shown by its action on the
 * navigation stack of the started app, as a caller would. After a login with remember me the password screen offers
 * the activation; the right password and a recognised finger store the access encrypted. The info screen's OK has the
 * fingerprint manager log in again with the fingerprint access, whose password screen offers the deactivation; its
 * cancel turns the access off and drops what was stored.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintScreensFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void passwordAndInfoScreensActivateAndTurnOffTheFingerprintAccess() throws Exception {
        BiometricDevice.enrol();
        MainActivity activity = StartedApp.launch();
        StartedApp.loginRemembered(activity);
        StartedApp.await(activity, HomeFragment.class);
        assertEquals(1, AccessModel.getInstance().getAccessType());
        assertNull(AccessModel.getInstance().loadAccessPayload());

        // activation: submit only with a password; the focused empty field shows its error, a typed password hides it; the right password and finger store the access
        TextInputFormBinding page = showPasswordScreen(activity);
        assertEquals(activity.getString(R.string.fingerprint_password_dialog_title_activation), page.subtitleText.getText().toString());
        assertEquals(activity.getString(R.string.fingerprint_password_dialog_message_activation), page.titleText.getText().toString());
        assertFalse(page.hintText.isEnabled());
        assertEquals(View.GONE, page.errorText.getVisibility());
        page.inputField.requestFocus();
        idle(2);
        assertEquals(View.VISIBLE, page.errorText.getVisibility());
        page.inputField.setText("Secret123");
        idle(2);
        assertEquals(View.GONE, page.errorText.getVisibility());
        assertTrue(page.hintText.isEnabled());
        page.hintText.performClick();
        idle(5);
        BiometricDevice.recognise(activity);
        idle(5);
        assertNotNull(AccessModel.getInstance().loadAccessPayload());
        // sealed with the key that only a recognised finger unlocks, which the fingerprint login opens it with
        CiphertextWrapper stored = AccessModel.getInstance().loadAccessPayload();
        assertEquals("Secret123", KeystoreCipher.INSTANCE.decrypt(stored.getCiphertext(), "credentials_key_name", stored.getInitializationVector()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FingerprintPasswordAction.class.getSimpleName()));

        // the info screen's OK: the manager logs in again with the fingerprint access (type 2), whose password screen offers the deactivation
        StartedApp.tap(showInfoScreen(activity).findViewById(R.id.fingerprint_info_ok_button));
        for (int i = 0; i < 400 && AccessModel.getInstance().getAccessType() != 2; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertEquals(2, AccessModel.getInstance().getAccessType());
        page = showPasswordScreen(activity);
        assertEquals(activity.getString(R.string.fingerprint_password_dialog_title_deactivation), page.subtitleText.getText().toString());
        assertEquals(activity.getString(R.string.fingerprint_password_dialog_message_deactivation), page.titleText.getText().toString());
        page.actionText.performClick();
        idle(5);
        assertNotNull(AccessModel.getInstance().loadAccessPayload());

        // the info screen's cancel: the fingerprint access is off and the encrypted access is dropped
        StartedApp.tap(showInfoScreen(activity).findViewById(R.id.fingerprint_info_cancel_button));
        idle(5);
        assertEquals(0, AccessModel.getInstance().getAccessType());
        assertNull(AccessModel.getInstance().loadAccessPayload());
    }

    private static TextInputFormBinding showPasswordScreen(MainActivity activity) throws Exception {
        NavigationModel.getInstance().addAndExecuteCommand(new FingerprintPasswordAction(), activity);
        return (TextInputFormBinding) StartedApp.field(StartedApp.await(activity, FingerprintPasswordFragment.class), "binding");
    }

    private static View showInfoScreen(MainActivity activity) throws Exception {
        NavigationModel.getInstance().addAndExecuteCommand(new FingerprintInfoAction(), activity);
        return StartedApp.await(activity, FingerprintInfoFragment.class).requireView();
    }
}
