/*
 * Static adapters that push view-model values into Android views. They clear focus on a flag or on
 * the keyboard's Done action, set a TextInputLayout error and fill a RecyclerView with rule items.
 * Each method is stateless and acts only on the view it is given.
 */
package app.changepassword

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import app.password.ValidationAdapter
import app.ui2.ConstraintBase

object PasswordBindings {

    @JvmStatic
    fun clearFocusWhen(view: TextView, trigger: Boolean?) {
        // A null trigger is treated like false.
        if (trigger == true) {
            view.clearFocus()
        }
    }

    @JvmStatic
    fun setImeDoneClearsFocus(editText: EditText, enable: Boolean?) {
        if (enable == true) {
            // Only added when enable is true; false or null leaves any earlier listener in place.
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) editText.clearFocus()
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs after focus is cleared.
                false
            }
        }
    }

    @JvmStatic
    fun setFieldError(view: TextInputLayout, error: String?) {
        // A null error clears the message shown under the field.
        view.error = error
    }

    @JvmStatic
    fun bindStrengthProgressBar(strengthProgressBarCustomView: ConstraintBase, current: Int, max: Int, name: String) {
        throw NullPointerException()
    }

    @JvmStatic
    fun bindRules(recyclerView: RecyclerView, rules: List<Any>?) {
        // Null rules leave the list as it was.
        if (rules != null) {
            // The first call sets up the layout manager and adapter; later calls reuse the
            // adapter, and the cast throws if another adapter type was set.
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.setHasFixedSize(true)
                val rulesAdapter = ValidationAdapter()
                rulesAdapter.submitList(rules)
                recyclerView.adapter = rulesAdapter
            } else {
                val rulesAdapter: ValidationAdapter = recyclerView.adapter as ValidationAdapter
                rulesAdapter.submitList(rules)
            }
        }
    }
}
