package fingerprint;

import app.fingerprint.FingerprintCallback;

/**
 * The activity as the fingerprint flow sees it: FingerprintLoginManager's prompts are answered by
 * the activity's biometric prompt and setup.
 */
public interface FingerprintView extends FingerprintCallback {
    void showBiometricPrompt();

    void showBiometricSetup();

    @Override
    default void showFingerprintDialog() {
        showBiometricPrompt();
    }

    @Override
    default void showFingerprintSetup() {
        showBiometricSetup();
    }

    @Override
    default void hideFingerprintPrompt() {
    }

    @Override
    default void refresh() {
    }
}
