package co.ralbevio.mobile.push.sdk.encryption;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import co.ralbevio.mobile.push.sdk.api.encryption.EncryptionAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

/**
 * This class abstracts encryption routines, current implementation uses keystore to generate RSA public/private key
 * and will use this keystore keys to encrypt any given text.
 * <p>
 * Keys are stored per database under the alias "wcaDbKey_" followed by the database name.
 */
public class Android18AndAboveEncryptionAlgorithm implements EncryptionAlgorithm {
    /**
     * Each database gets its own alias, for example "wcaDbKey_main.db" for a database named
     * main.db.
     */
    protected static final String KEY_ALIAS = "wcaDbKey";
    protected static final String KEYSTORE = "AndroidKeyStore";
    /**
     * PKCS#1 padding fits only one RSA block per call. With a 2048-bit key the input can be at
     * most 256 - 11 = 245 bytes.
     */
    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";

    private String getDbKeyAlias(String dbName) {
        return KEY_ALIAS + "_" + dbName;
    }

    /**
     * Decrypts encrypted text
     *
     * @param encrypted - encrypted text
     * @param dbName    database name
     * @return - decrypted text in bytes
     * @throws IOException               - IO error when caching key
     * @throws InvalidKeyException       - Key is invalid
     * @throws KeyStoreException         - Keystore error while accessing entry key
     * @throws NoSuchAlgorithmException  - No algorithm defined when creating cipher
     * @throws NoSuchProviderException   - Provider not found for the cipher
     * @throws UnrecoverableEntryException - Error when accessing the entry
     * @throws CertificateException      - Certificate error
     * @throws NoSuchPaddingException    - No padding error
     */
    @Override
    @Deprecated
    public byte[] decrypt(byte[] encrypted, String dbName) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, NoSuchPaddingException {
        KeyStore keyStore = getKeyStore();
        // Keystore entries take no password. If the alias is missing the entry is null and the
        // next calls throw.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(getDbKeyAlias(dbName), null);
        // The provider is requested by name. If it is absent, NoSuchProviderException is thrown.
        Cipher output = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encrypted), output);
        // The output length is not known in advance, so bytes are collected one at a time and then
        // copied into an array.
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i).byteValue();
        }
        return bytes;
    }

    @Override
    public void deleteKey(Context context, String dbName) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = getKeyStore();
        keyStore.deleteEntry(getDbKeyAlias(dbName));
    }

    /**
     * Encrypts given text using rsa keys existing in keystore.
     *
     * @param text   - text to be encrypted
     * @param dbName database name
     * @return - encrypted string in bytes
     * @throws IOException               - IO error when caching key
     * @throws InvalidKeyException       - Key is invalid
     * @throws KeyStoreException         - Keystore error while accessing entry key
     * @throws NoSuchAlgorithmException  - No algorithm defined when creating cipher
     * @throws NoSuchProviderException   - Provider not found for the cipher
     * @throws UnrecoverableEntryException - Error when accessing the entry
     * @throws CertificateException      - Certificate error
     */
    @Override
    @Deprecated
    public byte[] encrypt(byte[] text, String dbName) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, NoSuchPaddingException {
        KeyStore keyStore = getKeyStore();
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(getDbKeyAlias(dbName), null);
        Cipher input = Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
        // Encrypts with the certificate's public key, so only the private key held in the keystore
        // can decrypt.
        input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, input);
        cipherOutputStream.write(text);
        // close() finishes the cipher. Without it the output would be empty or incomplete.
        cipherOutputStream.close();
        return outputStream.toByteArray();
    }

    @Override
    public void generateKey(Context context, String dbName) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        KeyStore keyStore = getKeyStore();

        // An existing pair is kept. Replacing it would leave stored ciphertext undecryptable.
        if (!keyStore.containsAlias(getDbKeyAlias(dbName))) {
            // Generate a key pair for encryption
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The self-signed certificate is valid from now until 30 years from now.
            end.add(Calendar.YEAR, 30);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(getDbKeyAlias(dbName))
                    .setSubject(new X500Principal("CN=" + getDbKeyAlias(dbName)))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            kpg.initialize(spec);
            // The generated pair is stored in the keystore under the alias, so the return value is
            // not needed.
            kpg.generateKeyPair();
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
        // The keystore must be loaded before use. AndroidKeyStore takes no input stream, so null
        // is passed.
        keyStore.load(null);
        return keyStore;
    }

    @Override
    public boolean hasKey(Context context, String dbName) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        return getKeyStore().containsAlias(getDbKeyAlias(dbName));
    }

}
