/*
 * Backs an overlay dialog. LiveData fields carry its look (type, title, close button, overlay,
 * loading), and the confirm path decides how the dialog is left. Confirming dispatches the pending
 * command, falling back to CloseOverlayCommand. When the last navigation command was a
 * GroupWebviewCommand, it first posts a two-button confirmation dialog, and that dialog's first
 * button performs the same dispatch. emitClose instead sends a BackCommand.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.overlay_dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.action.BackCommand
import app.action.ButtonDialogAction
import app.action.CloseOverlayCommand
import app.action.GroupWebviewCommand
import app.model.NavigationModel
import app.navigation.Command
import app.events.EventBus
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import javax.inject.Inject

class OverlayDialogViewModel @Inject constructor() : ViewModel() {

    private val _cancelable = MutableLiveData<Boolean>()
    val cancelable: MutableLiveData<Boolean> get() = _cancelable
    private val _showCloseButton = MutableLiveData<Boolean>()
    val showCloseButton: MutableLiveData<Boolean> get() = _showCloseButton
    private val _dialogTitle = MutableLiveData<String>()
    val dialogTitle: MutableLiveData<String> get() = _dialogTitle
    private val _dialogType = MutableLiveData<Int>()
    val dialogType: MutableLiveData<Int> get() = _dialogType
    private val _isLoading = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> get() = _isLoading
    private val _dialogOpen = MutableLiveData(true)
    val dialogOpen: MutableLiveData<Boolean> get() = _dialogOpen

    private val _overlayEnabled = MutableLiveData<Boolean>()
    val overlayEnabled: MutableLiveData<Boolean> get() = _overlayEnabled

    /**
     * Command sent on confirmation. If it is left null, confirming closes the overlay.
     */
    val pendingAction: MutableLiveData<Command?> = MutableLiveData<Command?>()

    /**
     * Defaults: close button visible, not cancelable, overlay enabled.
     */
    init {
        _showCloseButton.value = true
        _cancelable.value = false
        _overlayEnabled.value = true
    }

    fun emitClose() {
        EventBus.commandEvents().setValue(BackCommand())
    }

    fun onConfirmClick() {
        if (NavigationModel.getInstance().lastCommand is GroupWebviewCommand)
            showCloseConfirmation()
        else {
            EventBus.commandEvents().setValue(pendingAction.value ?: CloseOverlayCommand())
        }
    }


    fun applyDialogFlags(flags: Int) {
        // Only bit 0 picks the type. For example, 0x11 gives type 1 and hides the close button,
        // while 0x02 gives type 2 and does not hide it.
        if ((flags and 1) == 1)
            _dialogType.value = 1
        else
            _dialogType.value = 2

        // Flag 0x10 hides the close button; once hidden it stays hidden.
        if (_showCloseButton.value != false) {
            _showCloseButton.value = (flags and 0x10) != 0x10
        }
    }

    fun setOverlayEnabled(enabled: Boolean) {
        _overlayEnabled.value = enabled
    }

    private fun showCloseConfirmation() {
        EventBus.commandEvents().p(
            ButtonDialogAction()
                .setListener { dialog, which -> onDialogResult(dialog, which) }
                .setButtons(Button("Chiudi"), Button("No"))
                .setTitle("Attenzione")
                .setMessage("Sei sicuro di voler chiudere happy?")
                .setType(VodafoneDialog.Type.INFO)
        )
    }

    private fun onDialogResult(dialog: ButtonDialogAction, which: Int) {
        // Index 0 is the first button passed to setButtons, "Chiudi". Any other index sends no
        // command.
        if (which == 0) {
            EventBus.commandEvents().setValue(pendingAction.value ?: CloseOverlayCommand())
        }
    }
}
