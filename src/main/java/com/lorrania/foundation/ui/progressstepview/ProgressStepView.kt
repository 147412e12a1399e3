package com.lorrania.foundation.ui.progressstepview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.progress.ProgressStepViewBuilder
import app.progress.ProgressStepViewIndicator
import app.progress.ProgressStepViewItem
import app.progress.ProgressStepViewLine
import app.resources.StepColors

/**
 * Horizontal row of steps: each step is its indicator between two lines with its title below.
 * currentStepPosition is the current step's number (1 for the first); steps up to it show as reached.
 */
class ProgressStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val line = ProgressStepViewLine(context).apply {
        setColors(ContextCompat.getColor(context, StepColors.finishedText), ContextCompat.getColor(context, StepColors.defaultText))
    }
    private val indicator = ProgressStepViewIndicator(context)
    private val builder = ProgressStepViewBuilder(line, indicator, 0)
    private var items: List<ProgressStepViewItem> = emptyList()

    var currentStepPosition: Int = 0
        set(value) {
            field = value
            applyPosition()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setTitlesList(titles: List<String?>) {
        removeAllViews()
        val lastIndex = titles.size - 1
        items = titles.mapIndexed { index, title ->
            val label = AppCompatTextView(context).apply { text = title }
            builder.build(index, lastIndex, label, index < currentStepPosition, index == currentStepPosition - 1).also { item ->
                val row = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    addView(item.leftLineView)
                    addView(item.indicatorView)
                    addView(item.rightLineView)
                }
                addView(LinearLayout(context).apply {
                    orientation = VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    addView(row)
                    addView(label)
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        applyPosition()
    }

    private fun applyPosition() {
        items.forEachIndexed { index, item ->
            val reached = index < currentStepPosition
            indicator.setIndicatorState(item.indicatorView, reached)
            item.labelView?.let { indicator.setupLabel(it, reached, index == currentStepPosition - 1) }
            line.setLineBackground(item.leftLineView, reached)
            line.setLineBackground(item.rightLineView, index < currentStepPosition - 1)
        }
    }
}
