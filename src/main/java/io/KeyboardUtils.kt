/*
 * Extension helpers that find the activity's layout root, hide the soft keyboard, guess from view
 * heights whether it is showing, and make touches on any non-EditText view dismiss it.
 */
package io

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.getSystemService
import androidx.core.view.get
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R

/**
 * Takes the first child of the system content frame, which throws if no layout has been set.
 */
fun Activity.findContentView() = findViewById<ViewGroup>(android.R.id.content)[0]

fun Activity.hideKeyboard() {
    // With no focused view there is no window token to use, so nothing happens.
    this.currentFocus?.apply {
        val inputMethodManager = getSystemService<InputMethodManager>()!!
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

// The keyboard counts as visible when the content view is more than 25% shorter than the root view
fun Activity.isKeyboardVisible(): Boolean {
    val screenHeight = findContentView().rootView.height
    val insetDelta = screenHeight - findContentView().height
    // Multiplies before dividing in integers: root 2000, content 1400 gives 600 > 500, so true.
    return insetDelta > (screenHeight * 25/100)
}

fun setupTouchListeners(view: View, activity: AppCompatActivity) {
    val isEditText = view is EditText
    if (!isEditText) {
        // Returning false leaves the touch unconsumed, so the view still handles its own clicks.
        view.setOnTouchListener { v, event ->
            if (view.tag != BusinessApplication.getResourceString(R.string.store_locator_clear_button_tag))
                activity.hideKeyboard()
            false
        }
    }

    // Recursion covers only the children present at call time.
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val innerView = view.getChildAt(i)
            setupTouchListeners(innerView, activity)
        }
    }
}
