package app.biometric2;

import static runner.StartedApp.idle;

import android.hardware.biometrics.BiometricManager;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * Test help: a device with a strong biometric enrolled. Its key store is the stand-in JCA provider
 * "AndroidKeyStore" (stubs/keystore), which the app reaches as on a device (KeystoreCipher); its
 * prompt is ended as the system ends it, with the prompt's crypto object in the result.
 */
public final class BiometricDevice {
    private BiometricDevice() {
    }

    /** Installs the key store stand-in (keystore.AndroidKeyStoreProvider) and enrols a strong biometric. */
    public static void enrol() {
        keystore.AndroidKeyStoreProvider.install();
        ShadowBiometricManager device = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        device.setCanAuthenticate(true);
        device.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /** Ends the shown biometric prompt as the system does when the user's finger is recognised: the result carries the prompt's crypto object. */
    public static void recognise(MainActivity activity) throws Exception {
        BiometricViewModel prompt = new ViewModelProvider(activity).get(BiometricViewModel.class);
        Method crypto = BiometricViewModel.class.getDeclaredMethod("getCryptoObject");
        crypto.setAccessible(true);
        java.lang.reflect.Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        Method set = BiometricViewModel.class.getDeclaredMethod("setAuthenticationResult", BiometricPrompt.AuthenticationResult.class);
        set.setAccessible(true);
        set.invoke(prompt, result.newInstance(crypto.invoke(prompt), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        idle(5);
    }
}
