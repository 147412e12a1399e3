/*
 * Observable relay for the fingerprint flow. Each notify method wraps one value in a Bundle under
 * its own key and sends it to observers without changing state. Only credentialConfirmed is
 * persisted, and reload reads it back. showCredentials is in memory only and notifies only when it
 * changes.
 */
package app.model;

import android.os.Bundle;

import app.preferences2.BwbPreferencesStrategy;
import app.preferences2.PersistentSession;

public class FingerprintModel extends BaseModel {
    private static FingerprintModel INSTANCE;

    private boolean credentialConfirmed;
    private boolean showCredentials = true;

    private FingerprintModel() {
    }

    public static FingerprintModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FingerprintModel();
            // Uses AccessModel's simple name, so this model reads and writes the same preference
            // store as AccessModel.
            INSTANCE.setSession(new PersistentSession(new BwbPreferencesStrategy(AccessModel.class.getSimpleName())));
            INSTANCE.reload();
            ModelRegistry.INSTANCE.register(INSTANCE);
        }
        return INSTANCE;
    }

    @Override
    public void reload() {
        this.credentialConfirmed = INSTANCE.getSession().isFingerprintInfo();
    }

    /**
     * Notification only: credentialConfirmed is not changed here; markCredentialConfirmed does
     * that.
     */
    public void notifyCredentialConfirmation(boolean isConfirmed) {
        this.setChanged();
        Bundle bundle = new Bundle();
        bundle.putBoolean("DEVICE_CREDENTIAL_CONFIRMATION", isConfirmed);
        notifyObservers(bundle);
    }

    public boolean isCredentialConfirmed() {
        return credentialConfirmed;
    }

    public boolean isShowCredentials() {
        return showCredentials;
    }

    public void notifyFingerprintInfoAccepted(boolean isShowCredentials) {
        this.setChanged();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FINGERPRINT_INFO_ACCEPTED", isShowCredentials);
        this.notifyObservers(bundle);
    }

    public void notifyFingerprintPasswordCorrect(boolean customPasswordCorrect) {
        this.setChanged();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FINGERPRINT_PASSWORD_CORRECT", customPasswordCorrect);
        this.notifyObservers(bundle);
    }

    /** The fingerprint access prompt's outcome: 1 recognised, 2 fall back to the device credential, 3 failed. */
    public void notifyFingerprintAccessResult(int accessResult) {
        this.setChanged();
        Bundle bundle = new Bundle();
        bundle.putInt("FINGERPRINT_ACCESS_RESULT", accessResult);
        this.notifyObservers(bundle);
    }

    public void markCredentialConfirmed() {
        // The field is set and the flag is persisted, so the confirmation survives reload.
        this.credentialConfirmed = true;
        INSTANCE.getSession().setFingerprintInfo(true);
    }

    public void setShowCredentials(boolean showCredentials) {
        // An unchanged value sends no notification.
        if (this.showCredentials != showCredentials) {
            this.showCredentials = showCredentials;
            this.setChanged();
            Bundle bundle = new Bundle();
            bundle.putBoolean("FINGERPRINT_SHOW_CREDENTIALS", showCredentials);
            this.notifyObservers(bundle);
        }
    }
}
