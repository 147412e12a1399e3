package fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;

import java.lang.reflect.Method;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.biometric.BiometricPromptFactory;
import app.biometric2.BiometricDevice;
import app.main.MainViewModel;
import app.model.AccessModel;
import app.model.FingerprintModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;

/**
 * The fingerprint flow that MainActivity runs at the end of a start, on a device with a strong biometric and a secure
 * lock screen: after a login with remember me the end of the start (EndStartupCommand) resumes it; it offers the
 * fingerprint access once (the offer is kept as confirmed) and the start's remaining tasks wait for its answer. With
 * nothing stored yet the offer's prompt (BiometricAuthenticator.authenticateStoredCredentials) shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintFlowFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void theEndOfALoggedStartOffersTheFingerprintAccess() throws Exception {
        BiometricDevice.enrol();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        MainActivity activity = StartedApp.launch();
        assertFalse(FingerprintPresenter.getInstance().isFlowPending()); // the anonymous start has nothing to offer

        StartedApp.loginRemembered(activity);
        for (int i = 0; i < 400 && !FingerprintModel.getInstance().isCredentialConfirmed(); i++) {
            Thread.sleep(50);
            StartedApp.idle(2);
        }
        StartedApp.await(activity, HomeFragment.class);
        assertEquals(1, AccessModel.getInstance().getAccessType());
        assertTrue(FingerprintModel.getInstance().isCredentialConfirmed());
        assertTrue(FingerprintPresenter.getInstance().isFlowPending());

        // A locked-out sensor (the error of the prompt that BiometricPromptFactory builds on the activity's events) falls
        // back to the device credential, whose confirmation ends the flow with the fingerprint access on.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        MainViewModel main = new ViewModelProvider(activity).get(MainViewModel.class);
        BiometricPromptFactory.INSTANCE.createPrompt(activity, main.getBiometricResultEvent(), main.getBiometricErrorEvent());
        Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) callback.invoke(new ViewModelProvider(activity).get(BiometricViewModel.class)))
                .onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts");
        StartedApp.idle(2);
        Intent confirm = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.getAction());
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK, null);
        assertFalse(FingerprintPresenter.getInstance().isFlowPending());
        assertEquals(2, AccessModel.getInstance().getAccessType());
    }
}
