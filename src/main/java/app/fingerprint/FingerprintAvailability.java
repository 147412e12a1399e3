/*
 * Builds one shared instance lazily from the application context and answers three device
 * questions: whether fingerprint hardware exists, whether it is usable, and whether the lock
 * screen is secured. Each answer is read fresh from the system managers on every call.
 */
package app.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import it.vodafone.myVodafoneBusiness.BusinessApplication;

public class FingerprintAvailability {

	private static FingerprintAvailability instance;
	private final FingerprintManagerCompat fingerprintManager;
	private final KeyguardManager keyguardManager;

	private FingerprintAvailability(Context context) {
		fingerprintManager = FingerprintManagerCompat.from(context);
		keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
	}

	public static FingerprintAvailability getInstance() {
		if (instance == null) instance = new FingerprintAvailability(BusinessApplication.getAppContext());
		return instance;
	}

	/**
	 * Usable means hardware is present and at least one fingerprint is enrolled.
	 */
	public boolean isFingerprintUsable() {
		// Short-circuits: hasEnrolledFingerprints() is not called when no hardware is detected.
		return isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
	}

	public boolean isHardwareDetected() {
		return fingerprintManager.isHardwareDetected();
	}

	public boolean isDeviceSecure() {
		// getSystemService can return null, and a missing keyguard service reads as not secure.
		return keyguardManager != null && keyguardManager.isKeyguardSecure();
	}
}
