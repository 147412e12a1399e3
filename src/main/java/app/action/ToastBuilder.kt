package app.action

import android.app.Activity
import android.widget.Toast

/** A short toast with the message given; show does nothing without an activity. */
class ToastBuilder {
    private var message: String = ""

    fun message(text: String): ToastBuilder = apply { message = text }

    fun setMessage(text: String): ToastBuilder = message(text)

    fun show(activity: Activity?) {
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
