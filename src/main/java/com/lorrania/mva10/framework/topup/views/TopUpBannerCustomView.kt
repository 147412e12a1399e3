/*
 * Card that inflates the action card layout into itself at construction and exposes the binding,
 * through which callers fill in its content.
 */
package com.lorrania.mva10.framework.topup.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.binding.ActionCardBindingBase

class TopUpBannerCustomView(context: Context, attr: AttributeSet?) :
    CardView(context, attr) {

    val binding: ActionCardBindingBase

    init {
        binding = ActionCardBindingBase.inflate(LayoutInflater.from(context), this, true)
        // Replaces the card's background with transparent, so no fill is drawn behind the inflated
        // content.
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
    }
}
