package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.logging.Logger2

/**
 * Provides a set of static methods that can be used to show/hide the keyboard.
 */
object KeyboardHelper {
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new View keeps the call free of a null receiver. That View is
        // not attached, so its windowToken is null.
        val activeView = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(activeView.windowToken, 0)
    }

    /**
     * Hides the keyboard if it is currently visible on the screen. Keyboard visibility is
     * checked using IMM isActive() therefore it is preferable to give focus to the root
     * linear layout.
     *
     * @param view from the current instance can get the input method service
     */
    @JvmStatic
    fun hideKeyboardIfActive(view: View?) {
        // A null view, or a view without a context, makes this a no-op.
        view?.context?.also {
            val inputManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // isActive() with no argument reports whether any view is the active input target, not
            // whether the keyboard is visible.
            if (inputManager.isActive) {
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Shows the keyboard on the provided view.
     *
     * @param view to show the keyboard on
     */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view?.context?.also {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            try {
                // SHOW_IMPLICIT is only a request, so the keyboard may not appear. Failures are
                // logged at debug level and not rethrown.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            } catch (e: Exception) {
                Logger2.instance.d(e.stackTraceToString())
            }
        }
    }
}
