package app.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.credentials.CredentialsCryptographer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4: the saved credentials are sealed with a keystore key and only that key opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BiometricCredentialsTest {
    @Test
    public void credentialsSealedWithTheKeystoreKeyOpenOnlyWithIt() {
        CredentialsCryptographer crypto = CredentialsCryptographer.INSTANCE;
        keystore.AndroidKeyStoreProvider.install();
        String sealed = crypto.transform("user:secret", true, "access_key_name");
        assertNotEquals("", sealed);
        assertEquals("user:secret", crypto.transform(sealed, false, "access_key_name"));
        // another key's GCM tag check fails, and the failure gives "" instead of the text
        assertEquals("", crypto.transform(sealed, false, "other_key_name"));
    }
}
