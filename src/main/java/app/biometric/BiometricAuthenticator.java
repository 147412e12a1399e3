/*
 * Starts biometric prompts that carry a keystore cipher for the credentials key.
 * authenticate(edit) builds an encrypt cipher. authenticateStoredCredentials loads the saved
 * CiphertextWrapper from AccessModel and builds a decrypt cipher from its stored initialization
 * vector. In both cases BiometricPromptFactory builds the prompt, and its callback reports to the
 * success and error holders given to the constructor.
 */
package app.biometric;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;

import app.model.AccessModel;
import app.state.BrivaNorState;

import javax.crypto.Cipher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class BiometricAuthenticator {
   private final AppCompatActivity activity;
   private final BrivaNorState success;
   private final BrivaNorState error;
   public static final BiometricAuthenticator.Companion Companion = new BiometricAuthenticator.Companion((DefaultConstructorMarker)null);

   public BiometricAuthenticator(AppCompatActivity activity, BrivaNorState success, BrivaNorState error) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      this.activity = activity;
      this.success = success;
      this.error = error;
   }

   /**
    * Default-argument bridge: bit 1 of mask means the caller left out edit, so it falls back to
    * false. For example, mask 1 with edit true still authenticates with false.
    */
   public static void authenticate$default(BiometricAuthenticator authenticator, boolean edit, int mask, Object unused) {
      if ((mask & 1) != 0) {
         edit = false;
      }

      authenticator.authenticate(edit);
   }

   public final void authenticate() {
      this.authenticate(false);
   }

   public final void authenticate(boolean edit) {
      try {
         // The cipher is wrapped in a CryptoObject, so the AuthenticationResult given to the
         // success holder carries it back for use.
         Cipher cryptoObject = KeystoreCipher.instance.createEncryptCipher("credentials_key_name");
         BiometricPromptFactory factory = BiometricPromptFactory.INSTANCE;
         factory.createPrompt(this.activity, this.success, this.error).authenticate(factory.buildPromptInfo(this.activity, edit), new BiometricPrompt.CryptoObject(cryptoObject));
      } catch (Throwable e) {
         Timber.e(e.getMessage(), new Object[]{e});
      }

   }

   public final void authenticateStoredCredentials() {
      CiphertextWrapper savedData = AccessModel.getInstance().loadAccessPayload();
      // With no saved payload the method returns without a prompt and without notifying either
      // holder.
      if (savedData != null) {
         try {
            Cipher cryptoObject = KeystoreCipher.instance.createDecryptCipher("credentials_key_name", savedData.getInitializationVector());
            BiometricPromptFactory factory = BiometricPromptFactory.INSTANCE;
            // Mask 2 makes buildPromptInfo$default reset edit to false, so this prompt always
            // shows the activation title.
            factory.createPrompt(this.activity, this.success, this.error)
               .authenticate(BiometricPromptFactory.buildPromptInfo$default(factory, this.activity, false, 2, (Object)null), new BiometricPrompt.CryptoObject(cryptoObject));
         } catch (Throwable e) {
            Timber.e(e.getMessage(), new Object[]{e});
         }
      }

   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
