package com.lorrania.foundation.ui.numberpicker

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import app.numberpicker.PickerPageTransformer

/**
 * Pager of picker values (filled by NumberPickerBinder); its pages are scaled and coloured by
 * PickerPageTransformer.
 */
class NumberPicker(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    init { setPageTransformer(false, PickerPageTransformer(context)) }
}
