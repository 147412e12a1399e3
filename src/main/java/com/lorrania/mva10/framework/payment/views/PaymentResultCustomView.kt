/*
 * FrameLayout that inflates BaseBindingL into itself when constructed and exposes the binding to
 * callers.
 */
package com.lorrania.mva10.framework.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.BaseBindingL

class PaymentResultCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr ) {

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    val binding: BaseBindingL = BaseBindingL.inflate(LayoutInflater.from(context), this, true)
}
