package app.biometric2

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth.session.AuthSession

/**
 * Builds the biometric prompt of a fragment (or, without one, of an activity). Each attempt that
 * ends is reported: Success with the prompt's result, Error with its code; a rejected finger
 * leaves the prompt open.
 */
class BiometricPromptHelper {

    sealed class AuthStatus {
        object Success : AuthStatus()
        object Reset : AuthStatus()
        class Error(val errorCode: Int) : AuthStatus()
        class Authenticated(val session: AuthSession) : AuthStatus()
    }

    fun authenticate(
        fragment: Fragment?,
        activity: FragmentActivity?,
        onResult: (BiometricPrompt.AuthenticationResult?, AuthStatus) -> Unit
    ): BiometricPrompt {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onResult(result, AuthStatus.Success)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onResult(null, AuthStatus.Error(errorCode))
            }
        }
        return if (fragment != null) {
            BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()), callback)
        } else {
            BiometricPrompt(activity!!, ContextCompat.getMainExecutor(activity), callback)
        }
    }
}
