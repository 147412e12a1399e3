package app.biometric

import android.content.Context
import android.app.KeyguardManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import it.vodafone.myVodafoneBusiness.BusinessApplication

/**
 * Boolean checks for the biometric and lock screen state of the device.
 * The biometric status is queried again on every check.
 */
object BiometricHelper {

    /**
     * Both values are captured once, when the object is first used, and kept for the life of the
     * process.
     */
    private val context: Context = BusinessApplication.getContext()
    private val keyguardManager: KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    /**
     * Status code and description returned by BiometricManager.canAuthenticate() for weak biometrics.
     */
    private val authStatus: Pair<Int, String>
        get() = when (BiometricManager.from(context).canAuthenticate(BIOMETRIC_WEAK)) {
            // Each known BiometricManager code is passed through with a readable label for logs or
            // display.
            BiometricManager.BIOMETRIC_SUCCESS ->
                Pair(BIOMETRIC_SUCCESS, "Success")
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                Pair(BIOMETRIC_ERROR_HW_UNAVAILABLE, "Hardware unavailable")
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                Pair(BIOMETRIC_ERROR_NONE_ENROLLED, "None enrolled")
            // Any other code, such as unsupported or security update required, becomes -1 and
            // fails both checks below.
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                Pair(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, "No hardware")
            else ->
                Pair(-1, "Unknown")
        }

    /**
     * True if the status is success, hardware unavailable or none enrolled.
     */
    val isBiometricReady: Boolean
        get() = authStatus.first in listOf(
            BIOMETRIC_SUCCESS,
            BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BIOMETRIC_ERROR_NONE_ENROLLED
        )

    /**
     * True if BiometricManager.canAuthenticate() == BIOMETRIC_SUCCESS.
     */
    val isBiometricSuccess: Boolean
        get() = authStatus.first == BIOMETRIC_SUCCESS

    /**
     * True if the device is secured (lock screen with PIN, pattern or password).
     */
    val isDeviceSecure: Boolean
        get() = keyguardManager.isKeyguardSecure
}
