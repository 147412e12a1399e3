package com.lorrania.foundation.ui.currencytextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import currency.CurrencyFormatter;
import currency.CurrencyPosition;
import currency.CurrencySpacing;
import kotlin.Unit;

/**
 * Shows an amount with its currency text, as CurrencyFormatter formats them, both at the view's
 * text size. A change of position or spacing reformats the amount already shown.
 */
public class CurrencyTextCustomView extends AppCompatTextView {
    private final CurrencyFormatter formatter = new CurrencyFormatter();
    private boolean hasValue;
    private float value;

    public CurrencyTextCustomView(Context context) {
        this(context, null);
    }

    public CurrencyTextCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        formatter.setAmountSize((int) getTextSize());
        formatter.setCurrencySize((int) getTextSize());
        formatter.setOnTextColorUpdated(color -> {
            setTextColor((Integer) color);
            return Unit.INSTANCE;
        });
    }

    public void setValueWithUnit(float value, String unit) {
        formatter.setAmountAndCurrency(value, unit);
        this.value = value;
        hasValue = true;
        setText(formatter.formatText());
    }

    public void r(float value, String unit) {
        setValueWithUnit(value, unit);
    }

    /**
     * The currency text alone; the amount stays the one shown (0 before any).
     */
    public void setCurrencyText(String unit) {
        setValueWithUnit(value, unit);
    }

    public void setCurrencySymbolPosition(CurrencyPosition position) {
        formatter.setPosition(position);
        reformat();
    }

    public void setCurrencyValueSplitter(CurrencySpacing spacing) {
        formatter.setSplitter(spacing);
        reformat();
    }

    public void setCurrencyValuePattern(String pattern) {
        formatter.setPattern(pattern);
        reformat();
    }

    /**
     * The amount and its currency text both take the size, in pixels.
     */
    public void setCurrencyValueSize(int size) {
        formatter.setAmountSize(size);
        formatter.setCurrencySize(size);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        reformat();
    }

    public void setCurrencyValueColor(int color) {
        formatter.setTextColor(color);
    }

    private void reformat() {
        if (hasValue) {
            setText(formatter.formatText());
        }
    }
}
