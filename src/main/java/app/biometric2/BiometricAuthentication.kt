/*
 * Encrypts a session's headers and password into a stored payload behind one strong-biometric
 * prompt, and later decrypts that payload back into a session behind another. Every decrypt entry
 * point leads to the overload that takes a CiphertextWrapper. That overload checks the hardware,
 * builds a cipher from the stored initialization vector and decrypts with the cipher the prompt
 * hands back. The two other overloads only translate its AuthStatus into their callers' status
 * types. AccessModel is the shared state: encryption saves the token and payload there, decryption
 * puts the recovered headers there, and both sides use the same key alias.
 */
package app.biometric2

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as q_2
import app.auth.session.AuthSession
import app.biometric.CiphertextWrapper
import app.biometric.KeystoreCipher
import app.biometric2.BiometricPromptHelper.AuthStatus
import app.extensions.orEmpty
import app.logging.Logger2
import app.model.AccessModel
import com.google.gson.Gson
import errors.ErrorReporter
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.core.biometric.BiometricPurpose
import typetoken.TypeToken as a_2

/**
 * Aiding class for decryption and encryption of the credentials in the keystore via the biometric prompt
 */
class BiometricAuthentication {

    /**
     * Gives callers a static entry that builds a new instance on each call and passes an empty
     * callback, so the outcome of the encryption is not reported back.
     */
    companion object {
        /**
         * Prefixes the log lines written from the prompt callbacks.
         */
        val TAG = BiometricAuthentication::class.java.simpleName

        /** Stores the session for biometric login, for the given purpose. */
        fun authenticateToEncrypt(context: Context?, fragment: Fragment?, activity: q_2?, biometricPurpose: BiometricPurpose, authSession: AuthSession?) =
            BiometricAuthentication().authenticateToEncrypt(context, fragment, activity, authSession, biometricPurpose) {}
    }

    /**
     * Decrypts the stored access for the info screen: the tenant key and id are the user and the
     * password of the decrypted session. A missing payload is a key store error.
     */
    @JvmName("authenticateToDecryptAccess")
    fun authenticateToDecrypt(
        context: Context,
        fragment: Fragment,
        fragmentActivity: q_2?,
        accessPayload: CiphertextWrapper?,
        onResult: (BaseAmountBinding.AuthenticationStatus) -> Unit,
    ) {
        // With no payload there is nothing to decrypt, so the prompt is never shown and the caller
        // gets KeyStoreError at once.
        if (accessPayload == null) {
            onResult(BaseAmountBinding.AuthenticationStatus.KeyStoreError)
            return
        }
        // Authenticated becomes Success with the pair (username, password), each null turned into
        // an empty string. Error becomes Cancelled when isCancel matches and Failed with the code
        // otherwise. Reset and any other status become KeyStoreError.
        authenticateToDecrypt(context, fragment, fragmentActivity, cipherTextWrapper = accessPayload) { status ->
            onResult(
                when (status) {
                    is AuthStatus.Authenticated -> BaseAmountBinding.AuthenticationStatus.Success(
                        status.session.username.orEmpty() to status.session.password.orEmpty()
                    )
                    is AuthStatus.Error -> if (isCancel(status.errorCode)) BaseAmountBinding.AuthenticationStatus.Cancelled
                        else BaseAmountBinding.AuthenticationStatus.Failed(status.errorCode)
                    else -> BaseAmountBinding.AuthenticationStatus.KeyStoreError
                }
            )
        }
    }

    /** Decrypts the stored access for the splash: Success carries the decrypted session. */
    fun authenticateToDecrypt(
        activityContext: Context,
        owner: Fragment,
        data: CiphertextWrapper?,
        onResult: (BiometricAuth.BiometricAuthStatus) -> Unit,
    ) {
        if (data == null) {
            // Same guard as the info-screen overload, but a missing payload is reported as Error.
            onResult(BiometricAuth.BiometricAuthStatus.Error)
            return
        }
        // No activity is passed on. Success here carries the whole session, headers included,
        // where the info-screen overload keeps only the user and password pair.
        authenticateToDecrypt(activityContext, owner, null, cipherTextWrapper = data) { status ->
            onResult(
                when (status) {
                    is AuthStatus.Authenticated -> BiometricAuth.BiometricAuthStatus.Success(status.session)
                    is AuthStatus.Error -> if (isCancel(status.errorCode)) BiometricAuth.BiometricAuthStatus.Cancelled
                        else BiometricAuth.BiometricAuthStatus.Failed(status.errorCode)
                    else -> BiometricAuth.BiometricAuthStatus.Error
                }
            )
        }
    }

    /**
     * A user cancel, the negative button and a system cancellation are all reported to the decrypt
     * callers as Cancelled rather than Failed.
     */
    private fun isCancel(errorCode: Int) = errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
        errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_CANCELED

    //region Biometric management
    /**
     * Builds the prompt info for a prompt that requires a strong biometric
     */
    private fun createPromptInfo(context: Context): BiometricPrompt.PromptInfo {
        // Setting BIOMETRIC_STRONG matches the CryptoObject passed to authenticate, and the
        // negative button text is required when device credentials are not allowed. With no
        // confirmation required, a passive biometric finishes without an extra tap.
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.fingerprint_access_dialog_title))
            .setDescription(context.getString(R.string.fingerprint_access_dialog_message))
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setConfirmationRequired(false)
            .setNegativeButtonText(context.getString(R.string.fingerprint_access_dialog_ignore))

        return builder.build()
    }

    private fun canAuthenticate(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)

        val authenticationResult =
            biometricManager.canAuthenticate(BIOMETRIC_STRONG)

        // Only BIOMETRIC_SUCCESS counts; any other code, such as none enrolled or hardware
        // unavailable, gives false.
        return authenticationResult == BIOMETRIC_SUCCESS
    }

    /**
     * Method to create biometric prompt and data object to decrypt and login the user into app with such values
     */
    fun authenticateToDecrypt(
        context: Context,
        fragment: Fragment,
        activity: q_2? = null,
        cipherTextWrapper: CiphertextWrapper,
        onAuthenticationResult: (AuthStatus) -> Unit,
    ) {
        // When a strong biometric is not available, the prompt is not shown and the callback
        // receives an error.
        if (!canAuthenticate(context)) {
            // Separates "nothing enrolled" from every other cause; any cause other than missing
            // enrollment is reported as ERROR_HW_UNAVAILABLE.
            onAuthenticationResult.invoke(
                AuthStatus.Error(
                    if (hasNoEnrolledBiometrics(context)) BiometricPrompt.ERROR_NO_BIOMETRICS
                    else BiometricPrompt.ERROR_HW_UNAVAILABLE
                )
            )
        } else {
            // Uses the initialization vector saved with the ciphertext and the same key alias as
            // encryption. The prompt receives this cipher in a CryptoObject and hands back the one
            // used below.
            val cipher = KeystoreCipher.instance.createDecryptCipher(
                "credentials_key_name",
                cipherTextWrapper.initializationVector,
            )

            // The callback runs later, once the prompt reports. Any exception from decrypting,
            // parsing or building the session is caught below and turned into Reset.
            val biometricPrompt = BiometricPromptHelper().authenticate(fragment, activity) { result, status ->
                try {
                    val authenticationSucceeded = status is AuthStatus.Success

                    if (authenticationSucceeded) {
                        val authenticatedCipher = result?.cryptoObject?.cipher

                        if (authenticatedCipher != null) {
                            // The plaintext is the JSON object written by authenticateToEncrypt:
                            // header names to values plus a "psw" entry.
                            val credentialDataMapJsonString =
                                KeystoreCipher.instance.decryptWith(cipherTextWrapper.ciphertext, authenticatedCipher)
                            // The full generic type is passed so that Gson builds a
                            // HashMap<String, String?>.
                            val credentialDataMapType = object : a_2<HashMap<String, String?>>() {}.type
                            val credentialDataMap: HashMap<String, String?> = Gson().fromJson(
                                credentialDataMapJsonString, credentialDataMapType,
                            )

                            // Retrieve all the essential data required for the authentication
                            val psw = credentialDataMap["psw"]

                            // Create new map headers without password
                            val headers = HashMap<String, String?>(credentialDataMap)
                            // Only the copy loses "psw", so neither AccessModel nor the session's
                            // headers hold the password, while credentialDataMap keeps it.
                            headers.remove("psw")

                            ErrorReporter.reportError(
                                Exception("Biometric credential authentication"),
                                "Biometric credential authentication",
                                null, true,
                            )

                            // The headers are in AccessModel before the callback is invoked, so
                            // callers already find them in place.
                            AccessModel.getInstance().setAuthHeaders(headers)

                            // The user comes from the MSISDN stored in AccessModel, not from the
                            // payload. Example: payload {"h":"v","psw":"p"} gives
                            // AuthSession(storedMsisdn, "p", headers {"h":"v"}).
                            val session = AuthSession(
                                AccessModel.getInstance().storedMsisdn,
                                psw,
                                headers = headers,
                            )

                            onAuthenticationResult.invoke(AuthStatus.Authenticated(session))
                        }
                    } else if (status is AuthStatus.Error) {
                        // Errors are passed on unchanged, with no retry, unlike the encrypt path
                        // for LOGIN_BY_COOKIE.
                        onAuthenticationResult.invoke(AuthStatus.Error(status.errorCode))
                    } else {
                        // A status that is neither Success nor Error is only logged, and the
                        // caller's callback is not invoked.
                        Logger2.instance.log("BiometricTest - ${TAG} authenticateUserToEncrypt() authentication is not success")
                    }
                } catch (exception: Exception) {
                    ErrorReporter.reportError(exception, "Biometric credential reset for keystore", null, true)

                    // The overloads map Reset to KeyStoreError or Error.
                    onAuthenticationResult.invoke(AuthStatus.Reset)
                }
            }

            // Launches the prompt after its callback is registered; the result arrives in that
            // callback, not as a return value.
            biometricPrompt.authenticate(createPromptInfo(context), BiometricPrompt.CryptoObject(cipher))
        }
    }

    /**
     * Method to create biometric prompt to encrypt and store the credentials of the user's session
     */
    fun authenticateToEncrypt(context: Context?, fragment: Fragment?, activity: q_2?, authSession: AuthSession?, biometricPurpose: BiometricPurpose, onAuthenticationResult: (AuthStatus) -> Unit) {

        // Any throwable is logged and the caller receives Reset in that case.
        try{
            // With a null context, or when canAuthenticate is false, the method only logs (or does
            // nothing) and the callback is not invoked.
            if (context != null) {


                if (canAuthenticate(context)) {

                    // Created once, before the prompt, so that a retry can wrap the same cipher
                    // again.
                    val cipher = KeystoreCipher.instance.createEncryptCipher(
                        "credentials_key_name",
                    )

                    // Kept so that the prompt can be shown again from its own callback
                    var biometricPrompt: BiometricPrompt? = null
                    // Declared before assignment so that the lambda can capture the prompt and
                    // show it again. The lambda only runs after the assignment below.
                    biometricPrompt = BiometricPromptHelper().authenticate(fragment, activity) { result, status ->
                        if (status is AuthStatus.Success) {

                            val authenticatedCipher =
                                result?.cryptoObject?.cipher

                            if (authenticatedCipher != null) {
                                // A missing session or password is stored as an empty string.
                                val password = authSession?.password.orEmpty()

                                val headers = authSession?.headers

                                // A session without headers is stored with an empty header map.
                                val headersMap = (headers ?: HashMap<String, String?>()) as HashMap<String, String?>
                                // AccessModel receives the headers without the password.
                                AccessModel.getInstance().setAuthHeaders(headersMap)
                                // The plus builds a new map, so only the serialized copy carries
                                // the password, and any existing "psw" header is replaced.
                                // Example: {"h":"v"} with password "p" gives {"h":"v","psw":"p"}.
                                val headersCopy = headersMap + ("psw" to password)


                                val credentialDataMapJsonString =
                                    Gson().toJson(headersCopy)

                                Logger2.instance.log("App Flow :  - authenticateUserToEncrypt() credentialDataMapToString created")

                                // Encrypts the JSON with the cipher the prompt returned.
                                val encryptedCredentialDataMap =
                                    KeystoreCipher.instance.encryptWith(credentialDataMapJsonString, authenticatedCipher)


                                // The token and payload are saved only after encryption succeeds,
                                // and before Success is reported.
                                with (AccessModel.getInstance()) {
                                    setStoredToken(authSession?.token)
                                    saveAccessPayload(encryptedCredentialDataMap)
                                }

                                onAuthenticationResult.invoke(AuthStatus.Success)
                            }
                        }
                        else if (status is AuthStatus.Error){
                            // Handle errors differently based on biometricPurpose
                            when (biometricPurpose) {
                                // For LOGIN_BY_COOKIE, a user cancel or the negative button shows
                                // the prompt again and reports nothing to the caller. The prompt
                                // keeps coming back until the user authenticates or another error
                                // occurs. ERROR_CANCELED is not in this list, so it is passed on.
                                BiometricPurpose.LOGIN_BY_COOKIE -> {
                                    // For LOGIN_BY_COOKIE, a cancellation by the user shows the prompt again
                                    when (status.errorCode) {
                                        BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                            // Don't pass the error on, show the prompt again for retry
                                            Logger2.instance.log("App Flow : " + " - User canceled biometric prompt. Retrying...")
                                            ErrorReporter.reportError(
                                                Exception("BiometricPrompt.ERROR_USER_CANCELED"),
                                                "BiometricPrompt.ERROR_USER_CANCELED on login by cookie purpose",
                                                null, true,
                                            )
                                            // Reuses the same cipher in a new CryptoObject. By the
                                            // time the callback runs, the prompt variable has been
                                            // assigned.
                                            biometricPrompt?.authenticate(createPromptInfo(context), BiometricPrompt.CryptoObject(cipher))
                                        }
                                        else -> {
                                            // For other errors, we should report them
                                            onAuthenticationResult.invoke(AuthStatus.Error(status.errorCode))
                                        }
                                    }
                                }
                                else -> {
                                    // For other purposes, pass the error on
                                    onAuthenticationResult.invoke(AuthStatus.Error(status.errorCode))
                                }
                            }
                        } else {
                            // A status that is neither Success nor Error is only logged here as
                            // well.
                            Logger2.instance.log("App Flow : " + " - ${TAG} authenticateUserToEncrypt() authentication is not successful")
                        }
                    }

                    // The first launch. Smart-cast to non-null because the variable was just
                    // assigned.
                    biometricPrompt.authenticate(createPromptInfo(context), BiometricPrompt.CryptoObject(cipher))
                }
            } else {
                Logger2.instance.log("App Flow : " + " - ${TAG} authenticateUserToEncrypt() context is null")

            }
        } catch (throwable: Throwable) {
            // This catch covers only the setup: the capability check, cipher creation, prompt
            // construction and the first launch. Code inside the prompt callback runs later,
            // outside this try.
            Logger2.instance.logError("App Flow : " + " - ${TAG} authenticateUserToEncrypt() throw exception: message: ${throwable.message}")
            onAuthenticationResult.invoke(AuthStatus.Reset)
        }
    }
//endregion

    fun hasNoEnrolledBiometrics(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        // The decrypt path uses this to report ERROR_NO_BIOMETRICS instead of
        // ERROR_HW_UNAVAILABLE.
        return biometricManager.canAuthenticate(BIOMETRIC_STRONG) == BIOMETRIC_ERROR_NONE_ENROLLED
    }

}
