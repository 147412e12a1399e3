package textadapters

import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter

/** Text adapters of the auto top-up amount form (AutoTopupFormBinding). */
object TextAdapters {

    @BindingAdapter("text_value")
    @JvmStatic
    fun setText(textView: TextView, text: String?) {
        textView.text = text
    }

    /** Writes the amount as the field's text. */
    @BindingAdapter("int_value")
    @JvmStatic
    fun setIntValue(editText: EditText, value: Int) {
        editText.setText(value.toString())
    }
}
