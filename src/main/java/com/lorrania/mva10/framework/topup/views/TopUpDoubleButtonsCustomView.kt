/*
 * Frame layout that inflates a two-button layout as its child at construction and exposes the
 * resulting binding, through which callers reach and configure both buttons.
 */
package com.lorrania.mva10.framework.topup.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ButtonPairBinding

class TopUpDoubleButtonsCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ButtonPairBinding

    init { binding = ButtonPairBinding.inflate(LayoutInflater.from(context), this, true) }
}
