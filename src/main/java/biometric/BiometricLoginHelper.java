package biometric;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.core.biometric.BiometricPurpose;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.auth.session.SessionCredentials;

/**
 * Asks the user's fingerprint or face before the stored login is used, and tells the caller
 * whether it was recognised.
 */
public class BiometricLoginHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(FragmentActivity activity, Fragment fragment, Object caller, BiometricPurpose purpose,
                          SessionCredentials credentials, Function1<Boolean, Unit> onResult) {
            BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    onResult.invoke(Boolean.TRUE);
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence message) {
                    onResult.invoke(Boolean.FALSE);
                }
            };
            BiometricPrompt prompt = fragment != null
                    ? new BiometricPrompt(fragment, ContextCompat.getMainExecutor(activity), callback)
                    : new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback);
            prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.fingerprint_access_dialog_title))
                    .setNegativeButtonText(activity.getString(R.string.fingerprint_access_dialog_ignore))
                    .build());
        }
    }
}
