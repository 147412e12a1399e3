package prompt;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import events.LiveEvent;
import it.vodafone.myVodafoneBusiness.R;

/**
 * Shows the system biometric prompt over the activity and sends its outcome to the two events:
 * the result when the user is recognised, the error code otherwise.
 */
public class BiometricPromptLauncher {
    private final FragmentActivity activity;
    private final LiveEvent<BiometricPrompt.AuthenticationResult> resultEvent;
    private final LiveEvent<Integer> errorEvent;

    public BiometricPromptLauncher(FragmentActivity activity, LiveEvent<BiometricPrompt.AuthenticationResult> resultEvent,
                                   LiveEvent<Integer> errorEvent) {
        this.activity = activity;
        this.resultEvent = resultEvent;
        this.errorEvent = errorEvent;
    }

    public void show() {
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        resultEvent.p(result);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence message) {
                        errorEvent.p(errorCode);
                    }
                });
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.fingerprint_access_dialog_title))
                .setNegativeButtonText(activity.getString(R.string.fingerprint_access_dialog_ignore))
                .build());
    }
}
