/*
 * Frame layout that inflates a single-button layout as its child and exposes the binding, plus a
 * helper that copies an enabled flag onto the button.
 */
package com.lorrania.mva10.framework.topup.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.ui.binding.SingleButtonBinding

class TopUpSingleButtonCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding: SingleButtonBinding

    init { binding = SingleButtonBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Reads the LiveData's value once: a null value leaves the button unchanged, and since no
     * observer is registered, later changes do not reach the button.
     */
    fun setButtonIsEnabled(isEnabled: MutableLiveData<Boolean>) {
        isEnabled.getValue()?.let {
            binding.actionButton.isEnabled = it
        }
    }
}
