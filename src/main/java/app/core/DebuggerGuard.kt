package app.core

import android.os.Debug
import androidx.fragment.app.FragmentActivity
import app.action.ButtonDialogAction
import app.events.EventBus
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog

object DebuggerGuard {

    /**
     * Shows a `blocking dialog` (i.e. the dialog that can't be dismissed) to notify user that
     * a debugger could be connected to current application and cause problems.
     *
     * @param activity the [FragmentActivity] used to build the dialog and finished on click
     */
    @JvmStatic
    fun showDebuggerWarning(activity: FragmentActivity) {
        // Either state triggers the warning: a debugger is attached now, or the process is paused
        // waiting for one to attach.
        if (Debug.waitingForDebugger() || Debug.isDebuggerConnected()) {

            // The dialog is blocking and has one button whose listener finishes the activity, so
            // the only way out closes this screen.
            val data = ButtonDialogAction()
                .setType(VodafoneDialog.Type.BLOCKING)
                .setButtons(
                    Button(activity.getString(R.string.popup_debugger_cta))
                )
                .setMessage(activity.getString(R.string.popup_debugger_message))
                .setListener { action, idx -> finishActivity(activity, action, idx) } as ButtonDialogAction

            EventBus.commandEvents().m(data)
        }
    }

    /**
     * Called when the button is clicked, to finish the current activity.
     *
     * @param activity instance of [FragmentActivity] to finish
     */
    private fun finishActivity(activity: FragmentActivity, action: ButtonDialogAction, idx: Int) {
        // Runs for any button index, so every click finishes the activity.
        activity.finish()
    }
}
