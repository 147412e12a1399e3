/*
 * Shows a remaining time as colon-separated hours, minutes and seconds in the text of a layout
 * inflated into this view. Callers pass a millisecond count to setCountdown, which wraps it in a
 * Joda period and prints it with one shared formatter.
 */
package com.lorrania.mva10.framework.stories.ui.components.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.ConstraintTextBinding
import resources.LayoutIds
import org.joda.time.Period
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

class CountDownCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ConstraintTextBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.view_count_down, this, true)

    /**
     * Zero fields are still printed and each takes at least two digits; days are not split out, so
     * 3,725,000 ms prints 01:02:05 and 90,000,000 ms prints 25:00:00.
     */
    private var timeFormatter: PeriodFormatter? = PeriodFormatterBuilder().printZeroAlways().minimumPrintedDigits(2)
        .appendHours().appendSeparator(":").appendMinutes().appendSeparator(":").appendSeconds().toFormatter()

    fun setCountdown(millis: Long) {
        binding.messageText.text = timeFormatter?.print(Period(millis))
    }
}
