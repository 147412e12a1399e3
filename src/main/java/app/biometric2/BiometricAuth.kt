package app.biometric2

import app.auth.session.AuthSession

/**
 * The outcome of a biometric login as the splash reads it: Success with the decrypted session,
 * Cancelled by the user, Error when the stored access can't be read, Failed with the prompt's
 * error code otherwise.
 */
object BiometricAuth {
    sealed class BiometricAuthStatus {
        class Success(val credentials: AuthSession) : BiometricAuthStatus()
        object Cancelled : BiometricAuthStatus()
        object Error : BiometricAuthStatus()
        class Failed(val errorCode: Int) : BiometricAuthStatus()
    }
}
