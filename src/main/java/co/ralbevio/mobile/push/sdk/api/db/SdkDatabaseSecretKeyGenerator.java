package co.ralbevio.mobile.push.sdk.api.db;

import android.content.Context;

/**
 * Makes the secret key of an encrypted database and the PRAGMA key parameter that applies it.
 */
public interface SdkDatabaseSecretKeyGenerator {

    byte[] generateKey(Context context);

    String createPragmaParam(byte[] key);
}
