package app.biometric2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.idle;

import android.hardware.biometrics.BiometricManager;
import android.security.keystore.KeyGenParameterSpec;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentMfaBiometryActivationBinding;
import app.databinding.MfaBiometryWelcomePageBinding;
import app.model.AccessModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import login.LoginFragment;
import login.LoginViewModel;
import ui.home.HomeFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import runner.StartedApp;

/**
 * Biometric activation and login from the start. The device's key store is a JCA provider named
 * "AndroidKeyStore" over plain JCE keys, which the app reaches as on a device (KeystoreCipher); the
 * system's prompt is ended as the system ends it, with the prompt's crypto object in the result.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricActivationFromStartTest {

    /** The device's key store as the app reaches it through JCA: secret keys under their alias, kept in memory. */
    public static final class KeyStoreDouble extends Provider {
        static final Map<String, SecretKey> KEYS = new HashMap<>();

        KeyStoreDouble() {
            super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;
        private int bits = 256;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            bits = ((KeyGenParameterSpec) params).getKeySize() > 0 ? ((KeyGenParameterSpec) params).getKeySize() : 256;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            bits = keysize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(bits);
                SecretKey key = aes.generateKey();
                KeyStoreDouble.KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KeyStoreDouble.KEYS.get(alias); }
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
            return KeyStoreDouble.KEYS.containsKey(alias) ? new KeyStore.SecretKeyEntry(KeyStoreDouble.KEYS.get(alias)) : null;
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KeyStoreDouble.KEYS.put(alias, (SecretKey) key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KeyStoreDouble.KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KeyStoreDouble.KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KeyStoreDouble.KEYS.containsKey(alias); }
        @Override public int engineSize() { return KeyStoreDouble.KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KeyStoreDouble.KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
        Security.addProvider(new KeyStoreDouble());
    }

    /** Ends the shown biometric prompt as the system does when the user's finger is recognised: the result carries the prompt's crypto object. */
    private static void recognise(MainActivity activity) throws Exception {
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

    /** The binding field of a screen, whose click listeners the screen sets. */
    private static Object binding(Object screen) throws ReflectiveOperationException {
        java.lang.reflect.Field binding = screen.getClass().getDeclaredField("binding");
        binding.setAccessible(true);
        return binding.get(screen);
    }

    @Test
    public void activationStoresTheAccessUnderTheKeyAndTheSplashReadsItBack() throws Exception {
        BiometricManager biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ShadowBiometricManager device = Shadow.extract(biometrics);
        device.setCanAuthenticate(true);
        device.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://view/native/login");
        LoginViewModel form = new ViewModelProvider(StartedApp.await(activity, LoginFragment.class)).get(LoginViewModel.class);
        form.getUsername().setValue("mario.rossi");
        form.getPassword().setValue("Secret123");
        form.setRememberMe(true);
        form.login();
        StartedApp.await(activity, HomeFragment.class);
        assertEquals(1, AccessModel.getInstance().getAccessType());

        // the offer, as BiometricSetupCommand and the home open it; Activate, and the finger is recognised
        StartedApp.open("myvfitbiz://view/native/biometric_activation");
        BiometricActivationFragment offer = StartedApp.await(activity, BiometricActivationFragment.class);
        ((FragmentMfaBiometryActivationBinding) binding(offer)).subtitleText.performClick();
        idle(5);
        recognise(activity);
        assertTrue(AccessModel.getInstance().hasStoredId());
        assertTrue(KeyStoreDouble.KEYS.containsKey("credentials_key_name"));

        // login with biometrics from the splash: the stored access is decrypted and handed to the login page
        StartedApp.open("myvfitbiz://view/native/biometric_splash");
        BiometricSplashFragment splash = StartedApp.await(activity, BiometricSplashFragment.class);
        ((MfaBiometryWelcomePageBinding) binding(splash)).confirmButton.performClick();
        idle(5);
        recognise(activity);
        StartedApp.await(activity, LoginFragment.class);
        assertTrue(AccessModel.getInstance().getTenantKey() != null);
    }
}
