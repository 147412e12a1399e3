package com.lorrania.foundation.ui.currencytextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import currency.CurrencyFormatter
import currency.CurrencyPosition
import currency.CurrencySpacing

/**
 * Text view that shows an amount with its currency text, laid out by a CurrencyFormatter in the
 * view's own text size.
 */
class CurrencyTextCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private val formatter = CurrencyFormatter().apply {
        setAmountSize(textSize.toInt())
        setCurrencySize(textSize.toInt())
        setOnTextColorUpdated { color: Any? -> this@CurrencyTextCustomView.setTextColor(color as Int) }
    }

    fun setCurrencySymbolPosition(position: CurrencyPosition) {
        formatter.setPosition(position)
        text = formatter.formatText()
    }

    fun setCurrencyValueSplitter(spacing: CurrencySpacing) {
        formatter.setSplitter(spacing)
        text = formatter.formatText()
    }

    fun setValueWithUnit(value: Float, unit: String) {
        formatter.setAmountAndCurrency(value, unit)
        text = formatter.formatText()
    }

    fun setCurrencyValueColor(color: Int) = formatter.setTextColor(color)
}
