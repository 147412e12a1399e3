/*
 * Encrypts and decrypts byte arrays with a per-database AES key kept in the Android keystore,
 * using AES-GCM with a 128-bit tag and a 12-byte IV. The IV is created once with SecureRandom,
 * persisted through EncryptionPreferences and cached in a field, and every database shares it.
 * Only hasKey and generateKey load that IV, so one of them must run on the same instance before
 * encrypt or decrypt. Each keystore call loads a fresh KeyStore instance.
 */
package co.ralbevio.mobile.push.sdk.encryption;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.encryption.EncryptionAlgorithm;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * This class abstracts encryption routines, using a secret key from keystore to
 * encrypt/decrypt text.
 *
 * Keys are stored per database under the alias "wcaDbKey_" followed by the database name.
 */
@TargetApi(Build.VERSION_CODES.M)
public class AndroidMAndAboveEncryptionAlgorithm implements EncryptionAlgorithm, SdkTags {
    private static final String TAG = AndroidMAndAboveEncryptionAlgorithm.class.getSimpleName();
    protected static final String KEY_ALIAS = "wcaDbKey";
    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String AES_MODE = "AES/GCM/NoPadding";

    /**
     * IV used for every encrypt and decrypt; it stays null until verifyFixedIv runs.
     */
    private byte[] fixedIv;

    /**
     * Keystore alias for one database, e.g. dbName "events.db" gives "wcaDbKey_events.db", so each
     * database gets its own key.
     */
    private String getDbKeyAlias(String dbName){
        return KEY_ALIAS + "_"+ dbName;
    }

    /**
     * Twelve random bytes form the 96-bit nonce length that GCM uses directly.
     */
    private byte[] getFixedIvBytes() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * KeyStore.getKey returns null when the alias is absent, and cipher init then fails with that
     * null key, so generateKey must have run for this database first.
     */
    private SecretKey getSecretKey(String dbName) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = getKeyStore();
        SecretKey key = (SecretKey) keyStore.getKey(getDbKeyAlias(dbName), null);
        return key;
    }

    /**
     * Looks in the cached field first, then preferences, and only then generates and persists a
     * new IV. Because a ciphertext can be read only with the IV it was written with, the IV must
     * survive process restarts.
     */
    private void verifyFixedIv(Context context) {
        if (this.fixedIv == null) {
            byte[] fixedIvBytes = EncryptionPreferences.getFixedIv(context);
            if (fixedIvBytes == null) {
                fixedIvBytes = getFixedIvBytes();
                EncryptionPreferences.setFixedIv(context, fixedIvBytes);
            }
            this.fixedIv = fixedIvBytes;
        }
    }

    @Override
    public byte[] decrypt(byte[] encrypted, String dbName) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher output = Cipher.getInstance(AES_MODE);
        // doFinal checks the GCM tag, so a wrong key, a different IV or altered bytes throw an
        // AEADBadTagException instead of returning data.
        output.init(Cipher.DECRYPT_MODE, getSecretKey(dbName), new GCMParameterSpec(128, fixedIv));
        return output.doFinal(encrypted);
    }

    @Override
    public void deleteKey(Context context, String dbName) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = getKeyStore();
        keyStore.deleteEntry(getDbKeyAlias(dbName));
        // Only the keystore entry is removed; the shared IV stays in preferences and is logged
        // here, so other databases that use it keep working.
        Logger.d(TAG, "Deleted key and fixed iv: " + keyStore.containsAlias(getDbKeyAlias(dbName)) + ", " + Arrays.toString(EncryptionPreferences.getFixedIv(context)), "DB");
    }

    @Override
    public byte[] encrypt(byte[] text, String dbName) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher input = Cipher.getInstance(AES_MODE);
        // The output is the input plus a 16-byte tag, e.g. a 32-byte secret becomes 48 bytes; with
        // a fixed IV, the same key and input always give the same output.
        input.init(Cipher.ENCRYPT_MODE, getSecretKey(dbName), new GCMParameterSpec(128, fixedIv));
        return input.doFinal(text);
    }

    @Override
    public void generateKey(Context context, String dbName) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        // Runs before the alias check so the IV is loaded even when the key already exists.
        verifyFixedIv(context);
        KeyStore keyStore = getKeyStore();
        if (!keyStore.containsAlias(getDbKeyAlias(dbName))) {
            // The AndroidKeyStore provider creates and stores the key under the alias given in the
            // spec built below.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
            // The key does not require user authentication, so it can be used in the background
            // without a recent device unlock.
            keyGenerator.init(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                    new KeyGenParameterSpec.Builder(getDbKeyAlias(dbName),
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setRandomizedEncryptionRequired(false)
                            .setUserAuthenticationRequired(false)
                            .setUserAuthenticationParameters(60, KeyProperties.AUTH_DEVICE_CREDENTIAL)
                            .build() :
                    new KeyGenParameterSpec.Builder(getDbKeyAlias(dbName),
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setRandomizedEncryptionRequired(false)
                            .setUserAuthenticationRequired(false)
                            .build());
            // Afterwards the key is reached only through its alias in getSecretKey.
            keyGenerator.generateKey();
        }
    }

    /**
     * Returns android key store
     *
     * @return - a loaded AndroidKeyStore instance
     * @throws IOException              - IO error when caching key
     * @throws KeyStoreException        - Keystore error while accessing entry key
     * @throws NoSuchAlgorithmException - No algorithm defined when creating cipher
     * @throws CertificateException     - Certificate error
     */
    public KeyStore getKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        // An AndroidKeyStore must be loaded, with a null parameter, before any alias lookup works.
        keyStore.load(null);
        return keyStore;
    }

    @Override
    public boolean hasKey(Context context, String dbName) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // Loading the IV here lets a caller that only checks hasKey go straight to decrypt, as
        // EncryptionManager does for an existing key.
        verifyFixedIv(context);
        return getKeyStore().containsAlias(getDbKeyAlias(dbName));
    }
}
