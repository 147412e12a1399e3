package app.biometric2

/**
 * The outcome of a biometric login as the info screen reads it: Success with the tenant key and id
 * of the stored access, Cancelled by the user, KeyStoreError when the stored access can't be
 * read, Failed with the prompt's error code otherwise.
 */
object BaseAmountBinding {
    sealed class AuthenticationStatus {
        class Success(val payload: Pair<String, String>) : AuthenticationStatus()
        object Cancelled : AuthenticationStatus()
        object KeyStoreError : AuthenticationStatus()
        class Failed(val errorCode: Int) : AuthenticationStatus()
    }
}
