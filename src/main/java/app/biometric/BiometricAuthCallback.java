/*
 * Adapts the androidx BiometricPrompt callback to two BrivaNorState holders. An authentication
 * error hands its integer code to authenticationErrorEvent, and a success hands the whole
 * AuthenticationResult to processSuccess. Each override runs the superclass method first and then
 * forwards.
 */
package app.biometric;

import androidx.biometric.BiometricPrompt;

import app.state.BrivaNorState;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
   final BrivaNorState authenticationErrorEvent;
   final BrivaNorState processSuccess;

   /**
    * Package-private, so other packages can't build one. BiometricPromptFactory.createPrompt makes
    * one per prompt and passes the error holder first, then the success holder.
    */
   BiometricAuthCallback(BrivaNorState authenticationErrorEvent, BrivaNorState processSuccess) {
      this.authenticationErrorEvent = authenticationErrorEvent;
      this.processSuccess = processSuccess;
   }

   @Override
   public void onAuthenticationError(int errorCode, CharSequence errString) {
      Intrinsics.checkNotNullParameter(errString, "errString");
      super.onAuthenticationError(errorCode, errString);
      this.authenticationErrorEvent.p(errorCode);
   }

   @Override
   public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      super.onAuthenticationSucceeded(result);
      this.processSuccess.p(result);
   }
}
