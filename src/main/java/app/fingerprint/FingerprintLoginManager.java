/*
 * Singleton presenter that decides, on each shouldShowFingerprint call, whether the attached
 * FingerprintCallback view shows the login dialog or the setup prompt. prepareFingerprintCheck or
 * resetFingerprintState arms a check, and setFingerprintEnabled(true) starts an enabling flow.
 * shouldShowFingerprint consumes both flags and records whether a prompt was active. The other
 * handlers update AccessModel and call refresh() only while that prompt is active.
 */
package app.fingerprint;

import app.access.AccessPresenter;
import app.access.BasePresenter;
import app.biometric.BiometricHelper;
import app.model.AccessModel;
import app.model.FingerprintModel;

import events.EventBus;

import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import logging.Logger2;

public class FingerprintLoginManager extends BasePresenter {

	private static FingerprintLoginManager instance;

	/**
	 * Armed by prepare or reset and cleared by shouldShowFingerprint, so each arming allows one
	 * decision.
	 */
	private boolean awaitingCheck = false;
	/**
	 * Result of the last shouldShowFingerprint; it gates the refresh() calls in the other
	 * handlers.
	 */
	private boolean fingerprintActive = false;
	/**
	 * True from setFingerprintEnabled(true) until the next decision or reset. While it is set, the
	 * setup prompt is skipped and prepareFingerprintCheck leaves credentials alone.
	 */
	private boolean enabling = false;

	private FingerprintLoginManager() {

	}

	public static FingerprintLoginManager getInstance() {
		if (instance == null) instance = new FingerprintLoginManager();
		return instance;
	}

	private static boolean hasEnrolledFingerprints() {
		return BiometricHelper.INSTANCE.isBiometricSuccess();
	}

	private static boolean isFingerprintDetected() {
		return BiometricHelper.INSTANCE.isBiometricReady();
	}

	private static boolean isLockScreenEnabled() {
		return BiometricHelper.INSTANCE.isDeviceSecure();
	}

	public void prepareFingerprintCheck() {
		awaitingCheck = true;
		if (!enabling) FingerprintModel.getInstance().setShowCredentials(true);
	}

	/**
	 * Unlike prepareFingerprintCheck, this also cancels an enabling flow, so credentials are
	 * always shown.
	 */
	public void resetFingerprintState() {
		awaitingCheck = true;
		enabling = false;
		FingerprintModel.getInstance().setShowCredentials(true);
	}

	public void setFingerprintEnabled(boolean enabled) {
		if (enabled) {
			AccessModel access = AccessModel.getInstance();
			enabling = true;
			// Posts Boolean.TRUE to the bus before starting a login with access type 2.
			EventBus.getInstance().post(Boolean.TRUE);
			AccessPresenter.getInstance().login(access.getMsisdn(), access.getAccountId(), 2);
		} else {
			AccessModel.getInstance().applyAccessType(0, true);
			if (isViewAttached()) {
				if (fingerprintActive) ((FingerprintCallback) getView()).refresh();
			}
		}
	}

	public void onFingerprintSettingChanged(boolean active) {
		if (active) {
			if (isViewAttached()) ((FingerprintCallback) getView()).hideFingerprintPrompt();
		} else {
			if (isViewAttached()) {
				if (fingerprintActive) ((FingerprintCallback) getView()).refresh();
			}
		}
	}

	public void toggleAccessType(boolean toggle) {
		if (toggle) {
			AccessModel accessModel = AccessModel.getInstance();
			int accessType = accessModel.getAccessType();
			// Swaps types 1 and 2, e.g. 2 becomes 1; any other value is left unchanged and
			// listeners are only notified.
			if (accessType == 2) {
				accessModel.setAccessType(1);
			} else if (accessType == 1) {
				accessModel.setAccessType(2);
			} else {
				accessModel.notifyAccessChanged();
			}
		} else {
			AccessModel.getInstance().notifyAccessChanged();
		}
		if (isViewAttached()) {
			if (fingerprintActive) ((FingerprintCallback) getView()).refresh();
		}
	}

	public boolean shouldShowFingerprint() {
		fingerprintActive = false;

		boolean isFingerprintDetected = isFingerprintDetected();
		boolean hasEnrolledFingerprints = hasEnrolledFingerprints();
		boolean isLockScreenEnabled = isLockScreenEnabled();

		Logger2.log("isFingerprintDetected " + isFingerprintDetected);
		Logger2.log("hasEnrolledFingerprints " + hasEnrolledFingerprints);
		Logger2.log("isLockScreenEnabled " + isLockScreenEnabled);

		AccessModel accessModel = AccessModel.getInstance();
		Logger2.log("AccessType " + accessModel.getAccessType());
		UserModel userModel = UserModel.INSTANCE;
		Logger2.log("userModel.getStatus() = " + userModel.getUserStatus());

		if (awaitingCheck) {
			// Login dialog case: credentials are not yet confirmed, the user is logged in, the
			// access type is 1, a fingerprint is enrolled and the lock screen is secured.
			// markCredentialConfirmed stops it from firing again while the model keeps that flag.
			if ((!FingerprintModel.getInstance().isCredentialConfirmed() && userModel.isLogged() && accessModel.getAccessType() == 1 && hasEnrolledFingerprints && isLockScreenEnabled)) {
				if (isViewAttached()) {
					((FingerprintCallback) getView()).showFingerprintDialog();
					FingerprintModel.getInstance().markCredentialConfirmed();
				}
				// Set even when no view is attached, so the later handlers still treat the prompt
				// as active.
				fingerprintActive = true;
			} else if (!enabling) {
				if (userModel.isUnknown() && accessModel.getAccessType() == 2 && hasEnrolledFingerprints && isLockScreenEnabled) {
					if (isViewAttached()) ((FingerprintCallback) getView()).showFingerprintSetup();
					fingerprintActive = true;
				}
			} else if (!userModel.isLogged() && accessModel.getAccessType() == 2) {
				FingerprintModel.getInstance().setShowCredentials(false);
			}
		}
		// Both flags are cleared whichever branch ran, so a fresh prepare call is needed before
		// the next decision.
		awaitingCheck = false;
		enabling = false;

		return fingerprintActive;
	}
}
