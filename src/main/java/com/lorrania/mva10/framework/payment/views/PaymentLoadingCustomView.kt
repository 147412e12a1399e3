/*
 * FrameLayout that inflates EmptyLayoutBinding into itself when constructed and exposes the
 * binding. Its two-argument constructor suits inflation from XML.
 */
package com.lorrania.mva10.framework.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.EmptyLayoutBinding

class PaymentLoadingCustomView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    val binding: EmptyLayoutBinding = EmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)

}
