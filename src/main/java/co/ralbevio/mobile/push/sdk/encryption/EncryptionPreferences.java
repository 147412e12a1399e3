package co.ralbevio.mobile.push.sdk.encryption;

import android.content.Context;
import android.util.Base64;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Database encryption settings: whether it is on, the provider and key generator classes, and per
 * database its encrypted secret key and next key rotation time. Byte arrays are kept as Base64.
 */
public class EncryptionPreferences extends Preferences {

    private static final String DATABASE_ENCRYPTED = "databaseEncrypted";
    private static final String ENCRYPTION_IMPL = "encryptionImpl";
    private static final String KEY_GENERATOR_IMPL = "keyGeneratorImpl";
    private static final String SECRET_KEY = "databaseSecretKey_";
    private static final String NEXT_KEY_ROTATION = "nextKeyRotation_";
    private static final String KEY_ROTATION_INTERVAL = "keyRotationInterval";
    private static final String FIXED_IV = "fixedIv";

    public static boolean isDatabaseEncrypted(Context context) {
        return getBoolean(context, DATABASE_ENCRYPTED, false);
    }

    public static String getEncryptionImpl(Context context) {
        return getString(context, ENCRYPTION_IMPL, null);
    }

    public static String getKeyGeneratorImpl(Context context) {
        return getString(context, KEY_GENERATOR_IMPL, null);
    }

    public static byte[] getDatabaseSecretKey(Context context, String dbName) {
        return bytes(getString(context, SECRET_KEY + dbName, null));
    }

    public static void setDatabaseSecretKey(Context context, String dbName, byte[] key) {
        setString(context, SECRET_KEY + dbName, key == null ? null : Base64.encodeToString(key, Base64.NO_WRAP));
    }

    public static long getNextKeyRotationTime(Context context, String dbName) {
        return getLong(context, NEXT_KEY_ROTATION + dbName, 0);
    }

    public static void setNextKeyRotationTime(Context context, String dbName, long time) {
        setLong(context, NEXT_KEY_ROTATION + dbName, time);
    }

    /** 0 (the default) turns rotation off. */
    public static long getKeyRotationInterval(Context context) {
        return getLong(context, KEY_ROTATION_INTERVAL, 0);
    }

    public static byte[] getFixedIv(Context context) {
        return bytes(getString(context, FIXED_IV, null));
    }

    public static void setFixedIv(Context context, byte[] iv) {
        setString(context, FIXED_IV, Base64.encodeToString(iv, Base64.NO_WRAP));
    }

    private static byte[] bytes(String text) {
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }
}
