/*
 * FrameLayout that inflates HomeBinding, binds it to its own PaymentMethodViewModel, and forwards
 * any PaymentRequest passed to setPaymentMethodConfig to that model.
 */
package com.lorrania.mva10.framework.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.HomeBinding
import app.payments.methods.PaymentMethodViewModel
import app.payment.PaymentRequest

class PaymentMethodsCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built directly rather than through ViewModelProvider, so it lives exactly as long as this
     * view.
     */
    private val viewModel = PaymentMethodViewModel()

    val binding: HomeBinding = HomeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after the property initializers above, so both viewModel and binding already exist.
     */
    init {
        binding.viewState = viewModel
    }

    fun setPaymentMethodConfig(config: PaymentRequest) {
        viewModel.applyConfig(config)
    }

}
