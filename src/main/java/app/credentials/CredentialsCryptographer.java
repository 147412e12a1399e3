/*
 * Encrypts or decrypts a credential string with a named keystore key and uses JSON as the stored
 * form. Encryption passes the text to KeystoreCipher.encrypt and turns the resulting
 * CiphertextWrapper into JSON with Gson. Decryption parses that JSON back into a wrapper and
 * decrypts its ciphertext with its IV. The output of one direction is the input of the other.
 */
package app.credentials;

import app.biometric.CiphertextWrapper;
import app.biometric.KeystoreCipher;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CredentialsCryptographer {
   public static final CredentialsCryptographer INSTANCE = new CredentialsCryptographer();

   private CredentialsCryptographer() {
   }

   public final String transform(String data, boolean isEncryption, String secretKey) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(secretKey, "secretKey");
      // Empty input and any failure both return an empty string, so the result can't tell them
      // apart.
      String result = "";
      if (data.length() > 0) {
         try {
            String encryptedData;
            Gson gson;
            CiphertextWrapper ciphertextWrapper;
            // On decryption, data must be the JSON the encrypt branch wrote. Gson maps it by field
            // name, for example {"ciphertext":[...],"initializationVector":[...]}.
            if (!isEncryption) {
               gson = new Gson();
               Object parsed = gson.fromJson(data, CiphertextWrapper.class);
               Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(data, Ci\u2026rtextWrapper::class.java)");
               ciphertextWrapper = (CiphertextWrapper)parsed;
               encryptedData = KeystoreCipher.instance.decrypt(ciphertextWrapper.getCiphertext(), secretKey, ciphertextWrapper.getInitializationVector());
            } else {
               ciphertextWrapper = KeystoreCipher.instance.encrypt(data, secretKey);
               gson = new Gson();
               encryptedData = gson.toJson(ciphertextWrapper);
            }

            Intrinsics.checkNotNullExpressionValue(encryptedData, "{\n                val en\u2026          }\n            }");
            result = encryptedData;
         } catch (Throwable e) {
            Timber.e("TESTTEST Error in CredentialsCryptographyUtils isEncryption=" + isEncryption + " message=" + e.getMessage(), new Object[]{e});
         }
      }

      return result;
   }
}
