package app.biometric2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.idle;


import app.biometric.KeystoreCipher;
import app.databinding.FragmentMfaBiometryActivationBinding;
import app.databinding.MfaBiometryWelcomePageBinding;
import app.model.AccessModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import login.LoginFragment;
import ui.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * Biometric activation and login from the start, on a device with a strong biometric (BiometricDevice): after a
 * login with remember me, the activation stores the access encrypted under the keystore key; the splash's biometric
 * login decrypts it and hands it to the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricActivationFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void activationStoresTheAccessUnderTheKeyAndTheSplashReadsItBack() throws Exception {
        BiometricDevice.enrol();
        MainActivity activity = StartedApp.launch();
        StartedApp.loginRemembered(activity);
        StartedApp.await(activity, HomeFragment.class);
        assertEquals(1, AccessModel.getInstance().getAccessType());

        // the user and password the web login page's fields give (its script, which Robolectric's WebView doesn't run, sets them)
        AccessModel.getInstance().setUsername("mario.rossi");
        AccessModel.getInstance().setPassword("Secret123");
        // the offer, as BiometricSetupCommand and the home open it; Activate, and the finger is recognised
        StartedApp.open("myvfitbiz://view/native/biometric_activation");
        BiometricActivationFragment offer = StartedApp.await(activity, BiometricActivationFragment.class);
        ((FragmentMfaBiometryActivationBinding) StartedApp.field(offer, "binding")).subtitleText.performClick();
        idle(5);
        BiometricDevice.recognise(activity);
        assertTrue(AccessModel.getInstance().hasStoredId());
        assertTrue(KeystoreCipher.INSTANCE.keyExists("credentials_key_name"));

        // login with biometrics from the splash: the stored access is decrypted and handed to the login page
        AccessModel.getInstance().setTenantKey(null); // the splash gives back the stored access
        AccessModel.getInstance().setTenantId(null);
        StartedApp.open("myvfitbiz://view/native/biometric_splash");
        BiometricSplashFragment splash = StartedApp.await(activity, BiometricSplashFragment.class);
        ((MfaBiometryWelcomePageBinding) StartedApp.field(splash, "binding")).confirmButton.performClick();
        idle(5);
        BiometricDevice.recognise(activity);
        StartedApp.await(activity, LoginFragment.class);
        assertEquals("Secret123", AccessModel.getInstance().getTenantId());
        assertEquals("mario.rossi", AccessModel.getInstance().getTenantKey());
    }
}
