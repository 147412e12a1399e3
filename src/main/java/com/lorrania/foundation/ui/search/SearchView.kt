/*
 * Search field built from a data-bound layout and driven by a SearchViewModel. Inflation wires the
 * view model into the binding and keeps the edit text and input layout. It also takes the
 * lifecycle owner from the context when there is one. Each keystroke's text is forwarded to the
 * view model, and losing focus hides the keyboard. When the view model's open event yields true
 * and has not been handled, the field is cleared. Search callbacks reach the caller through the
 * listener passed to setSearchAction.
 */
package com.lorrania.foundation.ui.search

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ext.ActivityExtKt
import app.viewmodel2.OneTimeEvent
import app.localization.LocalizedStrings
import app.search.SearchViewModel
import app.ui.binding2.SearchBinding
import com.google.android.material.textfield.TextInputLayout

class SearchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attributeSet, defStyle) {

    /**
     * Nullable and filled in during binding initialization; property initializers run before init,
     * so these are already set when init attaches listeners.
     */
    internal var textInputEditText: EditText? = null


    internal var textInputLayout: TextInputLayout? = null

    internal val searchCustomViewViewModel = SearchViewModel()

    private val binding: SearchBinding =
        SearchBinding.inflate(LayoutInflater.from(context), this, true).apply {
            viewModel = searchCustomViewViewModel
            this@SearchView.textInputEditText = textInputEditText
            this@SearchView.textInputLayout = textInputLayout
            // Without a LifecycleOwner context the binding has no owner, and the openEvent
            // observer in init is never registered.
            if (context is LifecycleOwner) {
                lifecycleOwner = context
            }
        }


    init {

        textInputEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }

        textInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Passes the whole current text, not just the changed range.
                searchCustomViewViewModel.onTextChanged(p0.toString())
            }

        })

        binding.lifecycleOwner?.let {
            searchCustomViewViewModel.openEvent.observe(it) {
                // Only a first, unhandled event whose content equals true clears the text; a null
                // event or a false content leaves it unchanged.
                if((it as OneTimeEvent<*>?)?.contentIfNotHandled == true){
                    textInputEditText?.setText("")
                }

            }
        }

    }

    private fun hideKeyboard() {
        (context as Activity?)?.let { ActivityExtKt.hideKeyboard(it, binding.root) }
    }

    interface SearchListener {
        fun onSearch(text: String)
    }

    fun setSearchAction(action: SearchListener) {
        searchCustomViewViewModel.setListener(action)
    }


    fun setSearchHint(hint: String) {
        textInputLayout?.hint = hint
    }

    @Suppress("unused")
    fun setSearchHintKey(key: String) {
        // Looks the hint up by key in the shared localized string table rather than using it as
        // literal text.
        textInputLayout?.hint = LocalizedStrings.instance.getString(key, null)
    }


}
