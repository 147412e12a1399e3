/*
 * Holds the state of the fingerprint password screen and starts biometric and device-credential
 * authentication. On creation it registers as a java.util.Observer of AccessModel and
 * FingerprintModel, which onCleared removes, and it sets the dialog texts and fingerprint flag
 * from accessType. update() reacts only to Bundle notifications: an access-type change recomputes
 * password and submit state, and a credential request fires credentialConfirmationEvent.
 * startBiometricPrompt hands the two event holders to BiometricAuthenticator, and the fragment
 * routes a success back to onAuthenticated, which encrypts password with the returned cipher and
 * stores it. Text and toggle callbacks keep hasPassword, submitEnabled and passwordErrorVisible in
 * step.
 */
package fingerprint

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.biometric.BiometricAuthenticator
import app.biometric.KeystoreCipher
import extensions.getStringRes
import livedata.BusinessSelectorState
import app.model.AccessModel
import app.model.FingerprintModel
import it.vodafone.myVodafoneBusiness.R
import timber.log.Timber
import java.util.Observable
import java.util.Observer

class FingerprintPasswordViewModel(application: Application) : AndroidViewModel(application), Observer {

    private val isFingerprintEnabled = MutableLiveData<Boolean>()
    private val hasPassword = MutableLiveData<Boolean>()
    private val submitEnabled = MutableLiveData<Boolean>()
    val passwordErrorVisible = MutableLiveData<Boolean>()

    val dialogTitle: MutableLiveData<String> = MutableLiveData()
    val dialogMessage: MutableLiveData<String> = MutableLiveData()

    val password: MutableLiveData<String> = MutableLiveData()
    val credentialsChecked: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val pendingInput = MutableLiveData<String>()
    /**
     * Set when the toggle is checked; the next non-empty focused edit copies the new text to
     * pendingInput and clears it.
     */
    private var awaitingFirstInput = false

    /**
     * Carries Int codes as used by the fragment, while promptErrorEvent below carries the
     * AuthenticationResult.
     */
    val promptResultEvent = BusinessSelectorState<Int>()
    val promptErrorEvent = BusinessSelectorState<BiometricPrompt.AuthenticationResult>()
    /**
     * Payload-free trigger fired through call() in update().
     */
    val credentialConfirmationEvent = BusinessSelectorState<Any>()

    /**
     * When popupType is 1, only fingerprint is disabled and password keeps its value. A pending
     * challenge code becomes the password and is then cleared, so it is used once. Otherwise
     * accountId is prefilled only when credentials are stored and isShowCredentials is set, and is
     * empty in every other case.
     */
    private fun updateSubmitState() {
        when {
            AccessModel.getInstance().popupType == 1 -> {
                isFingerprintEnabled.value = false
            }
            AccessModel.getInstance().isPendingChallenge -> {
                val passwordValue = AccessModel.getInstance().challengeCode ?: ""
                isFingerprintEnabled.value = AccessModel.getInstance().isRememberMe
                password.value = passwordValue
                AccessModel.getInstance().clearChallenge()
            }
            else -> {
                val walletCredentialsStored =
                        AccessModel.getInstance().hasStoredCredentials() && FingerprintModel.getInstance().isShowCredentials
                password.value = if (walletCredentialsStored) AccessModel.getInstance().accountId else ""
            }
        }

        // Recomputed after every branch, so an empty or null password disables submit; in the
        // popupType 1 branch it reflects the unchanged old value.
        submitEnabled.value = !password.value.isNullOrEmpty()
    }

    /**
     * Null and "" both count as no password.
     */
    private fun computeHasPassword() = !password.value.isNullOrEmpty()

    fun refreshHasPassword() {
        // Update this when the user changes the password
        hasPassword.value = computeHasPassword()
    }

    init {
        AccessModel.getInstance().addObserver(this)
        FingerprintModel.getInstance().addObserver(this)

        hasPassword.value = computeHasPassword()
        // accessType 1 or 2 enables fingerprint; 0 or any other value disables it.
        isFingerprintEnabled.value = AccessModel.getInstance().accessType == 1
                || AccessModel.getInstance().accessType == 2

        // Only accessType 2 selects the deactivation texts; all other values select activation.
        if (AccessModel.getInstance().accessType == 2) {
            dialogTitle.value = getStringRes(R.string.fingerprint_password_dialog_title_deactivation)
            dialogMessage.value = getStringRes(R.string.fingerprint_password_dialog_message_deactivation)
        } else {
            dialogTitle.value = getStringRes(R.string.fingerprint_password_dialog_title_activation)
            dialogMessage.value = getStringRes(R.string.fingerprint_password_dialog_message_activation)
        }
    }

    /**
     * Nothing is stored unless the result carries a cipher and password is non-null. Encryption or
     * save failures are passed to Timber.e and swallowed, so the payload stays unsaved.
     */
    fun onAuthenticated(authResult: BiometricPrompt.AuthenticationResult) {
        // store account credentials
        val cipher = authResult.cryptoObject?.cipher
        // Both a cipher and a non-null password are required; the !! below relies on this check.
        if (cipher != null && password.value != null) {
            try {
                // Use cipher to encrypt data
                val encryptionInfo = KeystoreCipher.encryptWith(password.value!!, cipher)

                // Store encrypted data
                AccessModel.getInstance().saveAccessPayload(encryptionInfo)
            } catch (e: Throwable) {
                // The failure is logged and swallowed, so callers cannot tell whether the payload
                // was saved.
                Timber.e(e.message, e)
            }
        }
    }

    fun startBiometricPrompt(activity: AppCompatActivity) {
        val biometricAuthenticator = BiometricAuthenticator(activity, promptErrorEvent, promptResultEvent)
        // Only accessType 2 passes true to authenticate.
        if (AccessModel.getInstance().accessType == 2) {
            biometricAuthenticator.authenticate(true)
        } else {
            biometricAuthenticator.authenticate()
        }
    }

    fun startCredentialConfirmation(activity: AppCompatActivity) {
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The confirmation result is delivered to the activity's onActivityResult under this
        // request code, not to this ViewModel.
        activity.startActivityForResult(
                keyguardManager.createConfirmDeviceCredentialIntent(
                        activity.getString(R.string.fingerprint_alternative_auth_title),
                        activity.getString(R.string.fingerprint_alternative_auth_message)
                ), 6454
        )
    }

    fun updateSubmitEnabled(fingerprintEnabled: Boolean) {
        // Either condition enables submit: a checked toggle with "" gives true, an unchecked
        // toggle with "" gives false.
        submitEnabled.value = fingerprintEnabled || !password.value.isNullOrEmpty()
    }

    override fun onCleared() {
        AccessModel.getInstance().deleteObserver(this)
        FingerprintModel.getInstance().deleteObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Notifications from other Observables, or with non-Bundle arguments, are ignored.
        if (o is AccessModel) {
            when (arg) {
                is Bundle -> {
                    // The key must be present and true; a false value does nothing.
                    if (arg.containsKey("CHANGED_ACCESS_TYPE") && arg.getBoolean(
                                    "CHANGED_ACCESS_TYPE"
                            )
                    ) {
                        updateSubmitState()
                    }
                }
            }
        } else if (o is FingerprintModel) {
            when (arg) {
                is Bundle -> {
                    if (arg.containsKey("DEVICE_CREDENTIAL_CONFIRMATION")
                            && arg.getBoolean("DEVICE_CREDENTIAL_CONFIRMATION")) {
                        credentialConfirmationEvent.call()
                    }
                }
            }
        }
    }

    fun onFingerprintToggled(isChecked: Boolean) {
        updateSubmitEnabled(isChecked)

        if (isChecked) {
            awaitingFirstInput = true
            // Checking the toggle with an empty password shows the error at once.
            passwordErrorVisible.value = password.value.isNullOrEmpty()
        } else {
            // Unchecking also turns plain-text display off, so the fragment masks the field again.
            if (credentialsChecked.value == true) {
                credentialsChecked.value = false
            }
            passwordErrorVisible.value = false
        }
    }

    fun onPasswordTextChanged(s: CharSequence, start: Int, hasFocus: Boolean) {
        refreshHasPassword()
        // Edits without focus refresh hasPassword only and leave the error flag unchanged.
        if (hasFocus) {
            var atLeastOneChar = false
            if (s.isNotEmpty()) {
                atLeastOneChar = true

                if (awaitingFirstInput) {
                    // Cleared before pendingInput is set, so the fragment's setText, which
                    // re-enters this method, does not copy the text again.
                    awaitingFirstInput = false
                    // For example, with "ab" in the field and "c" typed at start 2, s is "abc" and
                    // pendingInput becomes "c", which the fragment writes back as the whole field
                    // text.
                    pendingInput.value = s.subSequence(start, s.length).toString()
                }
            }

            // The flag ends up false when the focused field is non-empty and true when it is
            // emptied.
            passwordErrorVisible.value = !atLeastOneChar
        }
    }
}
