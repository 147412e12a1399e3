package fingerprint;

import app.fingerprint.FingerprintLoginManager;

/**
 * The activity's handle on the fingerprint flow, which FingerprintLoginManager runs. A flow is
 * pending from the moment a prompt or setup is shown until its answer arrives or it is cancelled.
 */
public class FingerprintPresenter {
    private static final FingerprintPresenter instance = new FingerprintPresenter();

    private boolean flowPending;

    public static FingerprintPresenter getInstance() {
        return instance;
    }

    private FingerprintLoginManager manager() {
        return FingerprintLoginManager.getInstance();
    }

    public void attachView(FingerprintView view) {
        manager().attachView(view);
    }

    public void detachView() {
        manager().detachView();
    }

    public boolean isFlowPending() {
        return flowPending;
    }

    public void resumeFlow() {
        manager().prepareFingerprintCheck();
        flowPending = manager().shouldShowFingerprint();
    }

    public void cancelFlow() {
        flowPending = false;
        manager().resetFingerprintState();
    }

    public void onFingerprintInfoAccepted(boolean accepted) {
        flowPending = false;
        manager().setFingerprintEnabled(accepted);
    }

    public void onFingerprintPasswordChecked(boolean correct) {
        flowPending = false;
        manager().onFingerprintSettingChanged(correct);
    }

    public void onAuthenticationResult(boolean success) {
        flowPending = false;
        manager().toggleAccessType(success);
    }
}
