package app.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel2.OneTimeEvent

/**
 * Content of the change-password confirm dialog (ContentBinding3's variable; ChangePasswordFragment
 * gets it as ChangePasswordContentViewModel, scoped to the dialog). A true submitEvent makes the
 * fragment send the change and close the dialog.
 */
class ChangePasswordContent : ViewModel() {
    val submitEvent = MutableLiveData<OneTimeEvent<Boolean>>()
}
