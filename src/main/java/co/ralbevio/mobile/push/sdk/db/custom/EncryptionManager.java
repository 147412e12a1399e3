package co.ralbevio.mobile.push.sdk.db.custom;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseSecretKeyGenerator;
import co.ralbevio.mobile.push.sdk.api.encryption.EncryptionAlgorithm;
import co.ralbevio.mobile.push.sdk.api.encryption.SdkEncryptionProvider;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.File;

import org.sqlite.database.sqlite.SQLiteDatabase;

/**
 * Owns and manages database encryption. The encryption implementation and the key generator
 * used are read from {@link EncryptionPreferences}.
 */
public class EncryptionManager implements SdkTags {

    private static final String TAG = EncryptionManager.class.getSimpleName();
    /**
     * Created on the first getInstance call under the class lock. Later calls return this object
     * and ignore their context argument.
     */
    protected static EncryptionManager instance;

    /**
     * Returns singleton instance of EncryptionManager
     *
     * @param context - application context
     * @return instance of EncryptionManager
     */
    public static synchronized EncryptionManager getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptionManager(context);
        }
        return instance;
    }

    private final Context context;
    /**
     * Keeps encryption algorithm implementation
     */
    private SdkEncryptionProvider sdkEncryptionProvider;
    /**
     * Keeps the db secret key generator
     */
    private SdkDatabaseSecretKeyGenerator sdkDatabaseSecretKeyGenerator;

    public EncryptionManager(Context context) {
        this.context = context;
        try {
            // The class name comes from preferences and is built through its no-arg constructor.
            // On any failure the field stays null and onDatabaseConfigure does nothing.
            this.sdkEncryptionProvider = (SdkEncryptionProvider) Class.forName(EncryptionPreferences.getEncryptionImpl(context)).newInstance();
        } catch (Exception e) {
            Logger.e(TAG, "Failed to create sdk encryption provider", e, "DB");
        }
        try {
            this.sdkDatabaseSecretKeyGenerator = (SdkDatabaseSecretKeyGenerator) Class.forName(EncryptionPreferences.getKeyGeneratorImpl(context)).newInstance();
        } catch (Exception e) {
            Logger.e(TAG, "Failed to create sdk key generator", e, "DB");
        }
    }

    /**
     * Decrypts db key
     *
     * @param dbName - name of database
     * @param pair   - key pair, will be filled with decrypted value if successfully decrypted
     */
    private void decryptDatabaseSecretKey(String dbName, SecretKeyPair pair) {
        try {
            EncryptionAlgorithm sdkEncryptionAlgorithm = sdkEncryptionProvider.getEncryptionAlgorithm();
            // The keystore key must exist before decrypt uses it. hasKey also lets an algorithm
            // load its state first.
            if (!sdkEncryptionAlgorithm.hasKey(context, dbName)) {
                sdkEncryptionProvider.getEncryptionAlgorithm().generateKey(context, dbName);
            }
            // On any exception the pair's secret key is left unset, which is null for a freshly
            // created pair.
            pair.setSecretKey(sdkEncryptionAlgorithm.decrypt(pair.getEncryptedSecretKey(), dbName));
        } catch (Exception e) {
            Logger.e(TAG, "Failed to decrypt secret key", e, "DB");
        }
    }

    /**
     * Generates new encrypted and derypted database secret key pair.
     *
     * @param dbName          - name of database
     * @param currentTimeMs   - current time in ms
     * @param databaseKeyPair - key pair
     * @return - true if new keys were created, false otherwise
     */
    private boolean generateSecretDatabaseKeyPair(String dbName, long currentTimeMs, SecretKeyPair databaseKeyPair) {
        boolean newKeyGenerated = false;
        try {
            EncryptionAlgorithm sdkEncryptionAlgorithm = sdkEncryptionProvider.getEncryptionAlgorithm();
            databaseKeyPair.setSecretKey(sdkDatabaseSecretKeyGenerator.generateKey(context));
            if (!sdkEncryptionAlgorithm.hasKey(context, dbName)) {
                sdkEncryptionProvider.getEncryptionAlgorithm().generateKey(context, dbName);
            }
            databaseKeyPair.setEncryptedSecretKey(sdkEncryptionAlgorithm.encrypt(databaseKeyPair.getSecretKey(), dbName));

            // Only the encrypted form is persisted. The plain key lives only in the pair passed
            // in.
            EncryptionPreferences.setDatabaseSecretKey(context, dbName, databaseKeyPair.getEncryptedSecretKey());
            // Set once the key is stored, so the result is true even if storing the rotation time
            // fails.
            newKeyGenerated = true;

            // For example, an interval of 86,400,000 ms at time 1,000 stores a next rotation time
            // of 86,401,000.
            EncryptionPreferences.setNextKeyRotationTime(context, dbName, currentTimeMs + EncryptionPreferences.getKeyRotationInterval(context));
        } catch (Exception e) {
            Logger.e(TAG, "Failed to generate secret key", e, "DB");
        }
        return newKeyGenerated;
    }

    /**
     * Pragma rekey
     *
     * @param db         - database
     * @param dbName     - name of db
     * @param currenTime - current time in ms
     */
    private void rekey(SQLiteDatabase db, String dbName, long currenTime) {
        try {
            byte[] previousEncryptedKey = EncryptionPreferences.getDatabaseSecretKey(context, dbName);
            SecretKeyPair databaseKeyPair = new SecretKeyPair();
            if (!generateSecretDatabaseKeyPair(dbName, currenTime, databaseKeyPair)) {
                return;
            }
            // Rekey re-encrypts the open database with the new key. The current key must already
            // be applied, which onDatabaseConfigure does before calling this.
            try {
                db.execSQL("PRAGMA rekey = " + sdkDatabaseSecretKeyGenerator.createPragmaParam(databaseKeyPair.getSecretKey()));
            } catch (Exception e) {
                EncryptionPreferences.setDatabaseSecretKey(context, dbName, previousEncryptedKey);
                throw e;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to generate next key", e, "DB");
        }
    }

    /**
     * Removes database encryption and deletes the stored key
     *
     * @param db     - database object
     * @param dbName - name of db
     */
    private void unEncrypt(SQLiteDatabase db, String dbName) {
        try {
            SecretKeyPair databaseKeyPair = new SecretKeyPair();
            databaseKeyPair.setEncryptedSecretKey(EncryptionPreferences.getDatabaseSecretKey(context, dbName));
            decryptDatabaseSecretKey(dbName, databaseKeyPair);
            // The current key is applied first so the encrypted file can be read before it is
            // rekeyed.
            db.execSQL("PRAGMA key = " + sdkDatabaseSecretKeyGenerator.createPragmaParam(databaseKeyPair.getSecretKey()));
            // Rekeying to an empty string removes encryption from the database file.
            db.execSQL("PRAGMA rekey = ''");
            clear(dbName);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to remove encryption", e, "DB");
        }
    }

    /**
     * Deletes the keystore key of the {@link EncryptionAlgorithm} and the stored secret key of the database
     *
     * @param dbName DB name
     */
    public void clear(String dbName) {
        Logger.d(TAG, "Clear encryption for: " + dbName, "DB");
        if (sdkEncryptionProvider != null) {
            EncryptionAlgorithm sdkEncryptionAlgorithm = sdkEncryptionProvider.getEncryptionAlgorithm();
            if (sdkEncryptionAlgorithm != null) {
                try {
                    sdkEncryptionAlgorithm.deleteKey(context, dbName);
                    Logger.d(TAG, "Keystore key deleted: " + sdkEncryptionAlgorithm.hasKey(context, dbName), "DB");
                } catch (Exception e) {
                    Logger.e(TAG, "Failed to delete key", e, "DB");
                }
            }
        }
        // Runs even when the provider is null or deleting the keystore key failed.
        EncryptionPreferences.setDatabaseSecretKey(context, dbName, null);
        Logger.d(TAG, "Deleted secret key for " + dbName, "DB");
    }

    /**
     * On database configure call
     *
     * @param db         - db object
     * @param readOnly   - true if db is read only
     */
    public void onDatabaseConfigure(SQLiteDatabase db, boolean readOnly) {
        if (sdkEncryptionProvider == null || sdkDatabaseSecretKeyGenerator == null) {
            return;
        }
        // Keys and rotation times are stored by file name only, not by full path.
        String dbName = new File(db.getPath()).getName();
        Logger.d(TAG, "Configuring database: " + dbName, "DB");
        boolean isDatabaseEncrypted = EncryptionPreferences.isDatabaseEncrypted(context);
        if (isDatabaseEncrypted) {
            long currentTimeMs = System.currentTimeMillis();
            // Read before any new key is generated, so a key created in this call is not rotated
            // at once.
            long nextKeyRotation = EncryptionPreferences.getNextKeyRotationTime(context, dbName);

            SecretKeyPair databaseKeyPair = new SecretKeyPair();
            databaseKeyPair.setEncryptedSecretKey(EncryptionPreferences.getDatabaseSecretKey(context, dbName));

            //key not generated yet?
            boolean newKeyGenerated = false;
            // A null stored key means this database has no key yet, so a new random one is made.
            if (databaseKeyPair.getEncryptedSecretKey() == null) {
                newKeyGenerated = generateSecretDatabaseKeyPair(dbName, currentTimeMs, databaseKeyPair);
            } else {
                decryptDatabaseSecretKey(dbName, databaseKeyPair);
            }

            // A first key on a writable database is applied with rekey so the existing file is
            // encrypted with it. Otherwise key only unlocks the file.
            boolean useRekey = !readOnly && newKeyGenerated;
            db.execSQL("PRAGMA " + (useRekey ? "rekey" : "key") + " = " + sdkDatabaseSecretKeyGenerator.createPragmaParam(databaseKeyPair.getSecretKey()));

            // Zero means no rotation time is stored. Rotation runs only on a writable database,
            // after the stored time has passed and the current key has been applied.
            if (!readOnly && nextKeyRotation > 0 && nextKeyRotation < currentTimeMs) {
                rekey(db, dbName, currentTimeMs);
            }
        } else {
            // Encryption is switched off but a key is still stored, so the database is decrypted
            // once and the key dropped.
            if (EncryptionPreferences.getDatabaseSecretKey(context, dbName) != null) {
                unEncrypt(db, dbName);
            }
        }
    }

    /**
     * Holds secret key and encrypted secret key
     */
    public static class SecretKeyPair {

        /**
         * Encrypted secret key
         */
        private byte[] encryptedSecretKey;
        /**
         * Decrypted secret key
         */
        private byte[] secretKey;

        public byte[] getEncryptedSecretKey() {
            return encryptedSecretKey;
        }

        public byte[] getSecretKey() {
            return secretKey;
        }

        public void setEncryptedSecretKey(byte[] encryptedSecretKey) {
            this.encryptedSecretKey = encryptedSecretKey;
        }

        public void setSecretKey(byte[] secretKey) {
            this.secretKey = secretKey;
        }

    }
}
