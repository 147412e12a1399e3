/*
 * Creates one PageBannerController per card, and the inflated binding receives that controller, so
 * the configuration, show and hide calls and the listener setters all act on the same state the
 * layout shows. On attach, a callback on the controller's visibility ObservableInt starts copying
 * each change onto the card, and the current value is applied once. On detach, the same callback
 * is removed.
 */
package com.lorrania.foundation.ui.cvm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import app.resources.Dimen
import app.ui.binding2.SettingsDialogBinding
import pagebanner.PageBannerConfiguration
import pagebanner.PageBannerController

/**
 * Card that inflates SettingsDialogBinding into itself and binds it to its own PageBannerController.
 * Banner visibility follows the controller only while the view is attached to a window.
 */
class PageBannerCustomView(
    context: Context,
    attributeSet: AttributeSet?
) : CardView(context, attributeSet) {
    /**
     * Created with the view and never replaced, so the binding and every forwarding method share
     * this instance.
     */
    private val viewModel = PageBannerController()

    /**
     * Holds the callback added in onAttachedToWindow so that onDetachedFromWindow can remove that
     * exact instance; it is null while the view is detached.
     */
    private var visibilityListener: Observable.OnPropertyChangedCallback? = null

    fun setPageBannerConfiguration(configuration: PageBannerConfiguration) = viewModel.setConfiguration(configuration)

    init {
        SettingsDialogBinding.inflate(LayoutInflater.from(context), this, true)
            .also {
                // The binding must get the controller here, before any configuration arrives, so
                // that the layout reflects later setConfiguration, show and hide calls.
                it.setViewModel(viewModel)
            }
        setRadius(
            context.resources.getDimensionPixelOffset(
                Dimen.cardRadius
            ).toFloat()
        )
    }

    fun clearBanner() = viewModel.hide()

    fun refreshBanner() = viewModel.show()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Mirror the controller's visibility onto this view while attached
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(bindable: Observable?, propId: Int) {
                // The cast holds because the callback is registered only on viewModel.visibility,
                // whose int is applied directly as a View visibility value.
                visibility = (bindable as ObservableInt).get()
            }
        }.let { listener ->
            viewModel.visibility.addOnPropertyChangedCallback(listener)
            visibilityListener = listener
        }
        // The callback fires only on later changes, so the current value is copied once here.
        visibility = viewModel.visibility.get()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityListener?.let { viewModel.visibility.removeOnPropertyChangedCallback(it) }
        // Clearing the field means a repeated detach does not try to remove the callback again.
        visibilityListener = null
    }

    fun setOnCloseClickListener(onDismiss: (() -> Unit)?) {
        viewModel.setOnDismiss(onDismiss)
    }

    fun setOnToggleButtonChangeListener(onVisibilityChange: ((Any) -> Unit)?) {
        viewModel.setOnVisibilityChange(onVisibilityChange)
    }
}
