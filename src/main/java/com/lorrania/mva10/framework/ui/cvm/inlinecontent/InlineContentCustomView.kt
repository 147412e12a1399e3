/*
 * Hosts an inline content view model inside a FrameLayout and binds the inflated item layout to
 * it. While the view is attached to a window, the model's observable visibility is copied onto the
 * view itself. setInlineContentConfiguration passes configuration to the model, and release asks
 * it to hide.
 */
package com.lorrania.mva10.framework.ui.cvm.inlinecontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import app.ui.binding.ItemBinding
import app.inline.InlineContentConfiguration
import app.inlinecontent.InlineContentViewModel

class InlineContentCustomView(
        context: Context,
        attr: AttributeSet?
) : FrameLayout(context, attr) {

    private val viewModel = InlineContentViewModel()
    private var visibilityListener: Observable.OnPropertyChangedCallback? = null

    init {
        ItemBinding.inflate(LayoutInflater.from(context), this, true).setItem(viewModel)
    }

    fun release() {
        viewModel.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityListener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The sender is viewModel.visibility, the only observable this callback is ever
                // registered on.
                visibility = (sender as ObservableInt).get()
            }
        }.also { viewModel.visibility.addOnPropertyChangedCallback(it) }
        // The callback fires only on later changes, and changes made while detached were not
        // heard, so the current value is applied once on attach.
        visibility = viewModel.visibility.get()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityListener?.also { viewModel.visibility.removeOnPropertyChangedCallback(it) }
        // Clearing the reference means a second detach without an attach in between removes
        // nothing.
        visibilityListener = null
    }

    fun setInlineContentConfiguration(config: InlineContentConfiguration) {
        viewModel.setConfiguration(config)
    }
}
