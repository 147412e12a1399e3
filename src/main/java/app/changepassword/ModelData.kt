package app.changepassword

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel2.OneTimeEvent

/**
 * Model of the change-password success dialog (layout_change_password_success): its button sends
 * closeEvent, on which ChangePasswordFragment dismisses the dialog.
 */
class ModelData : ViewModel() {
    val closeEvent = MutableLiveData<OneTimeEvent<Boolean>>()

    fun submit(view: View) {
        closeEvent.value = OneTimeEvent(true)
    }
}
