package app.changepassword

import app.di.AppServiceLocator
import app.password.RuleChecker
import dm.EventBus
import login.ChangePasswordViewModel as PasswordChangeSender

/**
 * What ChangePasswordViewModel takes from the host, filled with the app's own change-password pieces: the login
 * flow's view model sends the change (ApiClient.changePassword2 with the username and RSA-encrypted passwords,
 * checked against the configured rules; its dialogs report the result).
 */
class ChangePasswordDependencies {

    fun getHighlightsAdapter(): PasswordChangeSender = AppServiceLocator.viewModelFactories()
            .changePasswordViewModelFactory().create(PasswordChangeSender::class.java) as PasswordChangeSender

    /** RuleChecker fails on any rule (no rule type of its own is left), so no list is handed on. */
    fun getRulesList(): List<Any>? = null

    fun getPasswordValidator() = RuleChecker()

    fun getDialogState() = EventBus.getDialogEvent()

    companion object {
        @JvmField
        val instance = ChangePasswordDependencies()
    }
}
