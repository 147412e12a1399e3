/*
 * Holds the state of a password-change form as LiveData. Edits to the three input fields recompute
 * submitEnabled. Edits to the new and confirm fields also restart a delayed check: it clears the
 * errors, refreshes the rule results in validRules and, after 800 ms, can post a localized
 * mismatch message to errorEvent. submitPasswordChange reads the inputs, raises the loading and
 * validation flags, and calls updatePassword on strengthRules in a coroutine on the injected
 * dispatcher. pendingJob holds the one pending timer, shared by the check and onCleared.
 */
package app.changepassword

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.LiveDataExtKt
import resources.AddonConstants
import app.localization.LocalizedStrings
import app.ui.extensions.DisposableUtils
import app.viewmodel2.OneTimeEvent
import app.password.RuleChecker
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class ChangePasswordViewModel(private val dispatcher: CoroutineDispatcher = Dispatchers.Main) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val currentPasswordInput = MutableLiveData<String>()
    val newPasswordInput = MutableLiveData<String>()
    val confirmPasswordInput = MutableLiveData<String>()

    val errorMessage = MediatorLiveData<String>()
    val errorEvent = MediatorLiveData<String>()
    /**
     * Starts true and is false only while a submission is running.
     */
    val validationState = MediatorLiveData<Boolean>().apply { value = true }
    /**
     * Starts false, so the button stays disabled until every field has passed isValidPair.
     */
    val submitEnabled = MediatorLiveData<Boolean>().apply { value = false }
    val successEvent = MediatorLiveData<OneTimeEvent<Boolean>>()

    /**
     * The timer from the latest check, or null before the first one; disposing it cancels a
     * mismatch message that has not been posted yet.
     */
    private var pendingJob: Disposable? = null
    var currentStep: Int = 0
    /**
     * Wait in milliseconds between the last edit and the mismatch message.
     */
    private val delay: Long = 800

    val rulesState = MutableLiveData<OneTimeEvent<Boolean>>()
    val passwordStrength = MutableLiveData<OneTimeEvent<Boolean>>(OneTimeEvent(false))
    val strengthRules by lazy { ChangePasswordDependencies.instance.getHighlightsAdapter() }
    val minLength = MutableLiveData<Int>()
    private val rulesList by lazy { ChangePasswordDependencies.instance.getRulesList() }
    val validRules = MutableLiveData<List<Any>>()
    val statusText = MutableLiveData<Boolean>()
    val maxLength = MutableLiveData<Int>().apply { value = 7 }
    val progress = MutableLiveData<Int>()
    val message = MutableLiveData<String>()
    private val passwordValidator by lazy { ChangePasswordDependencies.instance.getPasswordValidator() }
    val matchError = MutableLiveData<Boolean>()
    val hintText = MutableLiveData<String>()
    private val dialogState by lazy { ChangePasswordDependencies.instance.getDialogState() }
    private val ruleValidator by lazy { RuleChecker() }

    init {
        // The value is ignored; any change just restarts the check, and errorEvent serves as host
        // for the source as well as holding the message.
        LiveDataExtKt.distinctLiveData(newPasswordInput).let { source -> errorEvent.addSource(source) { startDelayedCheck() } }
        LiveDataExtKt.distinctLiveData(confirmPasswordInput).let { source -> errorEvent.addSource(source) { startDelayedCheck() } }

        // Each source passes its fresh value and reads the other two fields, so the result always
        // reflects all three inputs; MediatorLiveData calls these only while submitEnabled has an
        // active observer.
        submitEnabled.addSource(currentPasswordInput) { current -> submitEnabled.value = isValidPair(current, newPasswordInput.value, confirmPasswordInput.value)}
        submitEnabled.addSource(newPasswordInput) { new -> submitEnabled.value = isValidPair(currentPasswordInput.value, new, confirmPasswordInput.value)}
        submitEnabled.addSource(confirmPasswordInput) { confirm -> submitEnabled.value = isValidPair(currentPasswordInput.value, newPasswordInput.value, confirm)}

        // reading a lazy property initializes it
        dialogState
        hintText.value = ""
        dialogState
        matchError.value = false
        passwordValidator
        statusText.value = false
        // No rules gives 8, e.g. a null or empty list; any rule at all gives 0.
        minLength.value = if (rulesList.isNullOrEmpty()) 8 else 0
        // Runs with newPasswordInput still null, so the first rule results reflect an empty
        // password.
        updateStrength()

        resetState()
    }

    private fun resetState() {
        passwordValidator
        progress.value = -1
        message.value = ""
    }

    private fun updateStrength() {
        // Maps each rule against the current new password.
        validRules.value = ruleValidator.mapItems(newPasswordInput.value, rulesList) as List<Any>?
    }

    private fun areBothNonEmpty(a: String?, b: String?): Boolean = !a.isNullOrEmpty() && !b.isNullOrEmpty()

    /**
     * Example: current "old", new and confirm both "Abc12345" gives true only if
     * ruleValidator.validate accepts "Abc12345" under rulesList; any empty field or a difference
     * gives false.
     */
    private fun isValidPair(current: String?, newPass: String?, confirm: String?): Boolean {
        return !current.isNullOrEmpty() && areBothNonEmpty(newPass, confirm) && newPass == confirm && ruleValidator.validate(newPass, rulesList)
    }

    /**
     * True only when both fields are filled and differ: "abc" and "abd" gives true, "abc" and
     * "abc" or "abc" and "" gives false.
     */
    private fun canSubmit(): Boolean = newPasswordInput.value != confirmPasswordInput.value && areBothNonEmpty(newPasswordInput.value, confirmPasswordInput.value)

    private fun startDelayedCheck() {
        resetState()
        errorMessage.value = ""
        errorEvent.value = ""
        updateStrength()

        // Cancelling first means fast typing keeps resetting the 800 ms wait, so only the last
        // edit can post a message.
        DisposableUtils.dispose(pendingJob)
        if (canSubmit()) {
            // the mismatch error is shown only after the input has settled
            pendingJob = Completable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { errorEvent.value = LocalizedStrings.instance.getString(AddonConstants.PASSWORDS_DO_NOT_MATCH, null) }
        }
    }

    fun reloadRules() {
        dialogState
    }

    /**
     * Disposes the timer so no message is posted to errorEvent after the ViewModel is gone.
     */
    override fun onCleared() {
        DisposableUtils.dispose(pendingJob)
        super.onCleared()
    }

    /**
     * Requires non-empty current and new passwords or throws IllegalStateException after
     * loadingState is already true; confirm is not read here, so the match rule rests on
     * submitEnabled.
     */
    fun submitPasswordChange() {
        loadingState.value = true
        val currentPassword = currentPasswordInput.value
        val newPassword = newPasswordInput.value
        if (currentPassword.isNullOrEmpty() || newPassword.isNullOrEmpty()) {
            throw IllegalStateException("currentPassword and newPassword shouldn't be null or empty")
        }
        // validationState stays false and successEvent carries true until updatePassword returns,
        // then both are reset and loading ends.
        validationState.value = false
        successEvent.value = OneTimeEvent(true)
        // viewModelScope cancels this when the ViewModel is cleared; if updatePassword throws, the
        // three resets below are skipped.
        viewModelScope.launch(dispatcher) {
            strengthRules.updatePassword(currentPassword, newPassword)
            successEvent.value = OneTimeEvent(false)
            validationState.value = true
            loadingState.value = false
        }
    }
}
