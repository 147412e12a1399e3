/*
 * Wraps a data-bound password input in a ConstraintLayout and drives it through a nested
 * observable model. The public setters only write fields of that model, which the inflated binding
 * reads, and text reads the typed value back from it. The model tracks whether the field holds
 * text carried over from an earlier focus session. That way the first focused edit replaces the
 * old text, and the clear control stays hidden until the user types.
 */
package it.vodafone.myVodafoneBusiness.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.PasswordInputBinding
import it.vodafone.myVodafoneBusiness.R
import logging.Logger

class PasswordEditText(
    private val ctx: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    /**
     * Two-argument form used when the view is inflated from XML; it passes a default style
     * attribute of 0.
     */
    constructor(ctx: Context, set: AttributeSet?) : this(ctx, set, 0)

    /**
     * Declared before the init block, so it already exists when the binding receives it.
     */
    private val viewModel =
        PasswordFieldViewModel()

    fun clearError() {
        viewModel.errorVisible.set(false)
    }

    val text: String
        get() = (viewModel.textValue.get() ?: "") as String

    fun setErrorMessage(errorMessage: String?) {
        viewModel.errorVisible.set(true)
        viewModel.errorMessage.set(errorMessage ?: "")
    }

    fun setHelper(helper: String) {
        viewModel.helper.set(helper)
    }

    fun setHint(hint: String) {
        viewModel.hint.set(hint)
    }

    init {
        val layoutInflater = LayoutInflater.from(this.context)

        // In layout preview mode the layout is inflated without data binding, so no model is
        // attached.
        if (this.isInEditMode) {
            layoutInflater.inflate(R.layout.view_password_edittext, this, true)
        } else {
            DataBindingUtil.inflate<PasswordInputBinding>(
                layoutInflater,
                R.layout.view_password_edittext,
                this,
                true
            )
                .setViewModel(viewModel)
        }
    }

    class PasswordFieldViewModel : BaseObservable() {
        val clearVisible = ObservableBoolean()
        val hint = ObservableField<CharSequence>()
        val helper = ObservableField<CharSequence>()
        private var hasInitialText = false
        val passwordVisible = ObservableBoolean(false)
        val hasContent = ObservableBoolean()
        val errorVisible = ObservableBoolean()
        val textValue = ObservableField<CharSequence>()
        val errorMessage = ObservableField<CharSequence>()

        init {
            // A fresh ObservableField holds null, so both flags start false.
            hasInitialText = !textValue.get().isNullOrEmpty()
            hasContent.set(!textValue.get().isNullOrEmpty())
        }

        fun onTextChanged(text: CharSequence, before: Int, isFocused: Boolean) {
            if (isFocused) {
                if (text.isNotEmpty()) {
                    // Keeps only the characters from index before onward. For example, text
                    // "secretX" with before 6 stores "X" and shows the clear control.
                    if (hasInitialText) {
                        hasInitialText = false
                        textValue.set(
                            text.subSequence(before, text.length).toString()
                        )

                        val textLength = text.subSequence(before, text.length).length

                        clearVisible.set(textLength > 0)
                    } else {
                        clearVisible.set(true)
                    }
                } else {
                    clearVisible.set(false)
                }
            }

            // Any change hides the error, whether or not the field is focused.
            errorVisible.set(false)
        }

        fun onFocusChanged(hasFocus: Boolean) {
            Logger.debug("PasswordFieldViewModel", "hasFocus $hasFocus")

            // Reduces to: content is shown while focused or while text remains.
            hasContent.set(hasFocus || !hasFocus && !textValue.get().isNullOrEmpty())

            if (!hasFocus) {
                // Leaving the field with text marks that text as carried over, so on refocus the
                // clear control stays hidden until the next edit.
                hasInitialText = !textValue.get().isNullOrEmpty()
                if (passwordVisible.get()) {
                    passwordVisible.set(false)
                }
            }

            clearVisible.set(!textValue.get().isNullOrEmpty() && !hasInitialText && hasFocus)
        }
    }
}
