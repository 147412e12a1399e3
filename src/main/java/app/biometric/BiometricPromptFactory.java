/*
 * Builds the BiometricPrompt and the PromptInfo that BiometricAuthenticator uses together.
 * createPrompt attaches a BiometricAuthCallback to the activity, with the main-thread executor, so
 * success and error reach their holders on the main thread. buildPromptInfo picks the title from
 * the edit flag and takes the description and negative-button text from string resources. The two
 * methods don't depend on each other, so they can be called in either order.
 */
package app.biometric;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.state.BrivaNorState;

import it.vodafone.myVodafoneBusiness.R;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricPromptFactory {
   public static final BiometricPromptFactory INSTANCE = new BiometricPromptFactory();

   private BiometricPromptFactory() {
   }

   /**
    * Default-argument bridge: bit 2 of mask marks edit as left out and forces false.
    * authenticateStoredCredentials passes mask 2, so its prompt always takes this path.
    */
   public static BiometricPrompt.PromptInfo buildPromptInfo$default(BiometricPromptFactory factory, AppCompatActivity activity, boolean edit, int mask, Object unused) {
      if ((mask & 2) != 0) {
         edit = false;
      }

      return factory.buildPromptInfo(activity, edit);
   }

   /**
    * When edit is true the deactivation title is chosen; when it is false the activation title is
    * chosen.
    */
   private final CharSequence getPromptTitle(AppCompatActivity context, boolean edit) {
      String title;
      if (edit) {
         title = context.getString(R.string.fingerprint_password_dialog_title_deactivation);
         Intrinsics.checkNotNullExpressionValue(title, "{\n            context.ge\u2026e_deactivation)\n        }");
      } else {
         title = context.getString(R.string.fingerprint_password_dialog_title_activation);
         Intrinsics.checkNotNullExpressionValue(title, "{\n            context.ge\u2026tle_activation)\n        }");
      }

      return title;
   }

   public final BiometricPrompt createPrompt(AppCompatActivity activity, BrivaNorState processSuccess, BrivaNorState authenticationErrorEvent) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(processSuccess, "processSuccess");
      Intrinsics.checkNotNullParameter(authenticationErrorEvent, "authenticationErrorEvent");
      // Callbacks run on the main executor, so holder updates happen on the UI thread.
      Executor mainExecutor = ContextCompat.getMainExecutor(activity);
      Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(activity)");
      BiometricAuthCallback callback = new BiometricAuthCallback(authenticationErrorEvent, processSuccess);
      return new BiometricPrompt(activity, mainExecutor, callback);
   }

   public final BiometricPrompt.PromptInfo buildPromptInfo(AppCompatActivity activity, boolean edit) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
      builder.setTitle(this.getPromptTitle(activity, edit));
      builder.setDescription(activity.getString(R.string.fingerprint_access_dialog_message));
      // Once a passive biometric matches, the prompt closes without asking the user to confirm
      // again.
      builder.setConfirmationRequired(false);
      // The builder requires negative-button text when device credentials are not allowed, and
      // build() throws without it. Here the button is the ignore option.
      builder.setNegativeButtonText(activity.getString(R.string.fingerprint_password_dialog_ignore));
      BiometricPrompt.PromptInfo promptInfo = builder.build();
      Intrinsics.checkNotNullExpressionValue(promptInfo, "Builder().apply {\n      \u2026gnore))\n        }.build()");
      return promptInfo;
   }
}
