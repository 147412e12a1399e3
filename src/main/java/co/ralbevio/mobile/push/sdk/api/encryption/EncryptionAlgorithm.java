package co.ralbevio.mobile.push.sdk.api.encryption;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Encrypts and decrypts a database's secret key with a key of the device's keystore, one per
 * database.
 */
public interface EncryptionAlgorithm {

    byte[] decrypt(byte[] encrypted, String dbName) throws IOException, GeneralSecurityException;

    void deleteKey(Context context, String dbName) throws IOException, GeneralSecurityException;

    byte[] encrypt(byte[] text, String dbName) throws IOException, GeneralSecurityException;

    void generateKey(Context context, String dbName) throws IOException, GeneralSecurityException;

    boolean hasKey(Context context, String dbName) throws IOException, GeneralSecurityException;
}
