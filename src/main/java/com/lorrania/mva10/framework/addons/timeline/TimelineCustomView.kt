/*
 * Horizontal strip that shows a data-bound list from its own TimelineViewModel and keeps the
 * selected date label centred. When the model's itemCount changes while the view is attached, or
 * when the view becomes visible, it finds the child whose id is containerId and centres it in a
 * posted step. The item-count callback exists only between attach and detach.
 */
package com.lorrania.mva10.framework.addons.timeline

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.databinding.Observable
import app.ui.binding.ListLayoutBinding
import app.payment.viewmodel.DateLabelView
import app.payment.viewmodel.TimelineItem2
import app.payment.viewmodel.TimelineViewModel

class TimelineCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?

) : HorizontalScrollView(context, attrs) {
    private val viewModel by lazy {
        TimelineViewModel(context)
    }

    private var onViewModelChangedCallback: Observable.OnPropertyChangedCallback? = null

    init {
        ListLayoutBinding.inflate(LayoutInflater.from(context), this, true).setViewModel(viewModel)
        overScrollMode = View.OVER_SCROLL_NEVER

        isHorizontalScrollBarEnabled = false
    }

    fun setTimelineData(timelineData: TimelineItem2) {
        viewModel.setTimelineData(timelineData)
    }

    private fun scrollToSelected() {
        findViewById<DateLabelView?>(viewModel.containerId)?.let {
            // Posting defers the scroll until pending layout has run, so the label's right edge
            // and width reflect the new items.
            post {
                scrollToChild(it, this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                scrollToSelected()
            }
        }
        viewModel.itemCount.addOnPropertyChangedCallback(callback)
        onViewModelChangedCallback = callback
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val callback = onViewModelChangedCallback
        if (callback != null) {
            viewModel.itemCount.removeOnPropertyChangedCallback(callback)
        }
        onViewModelChangedCallback = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            scrollToSelected()
        }
    }

    companion object {
        // Centers the given child horizontally on the screen.
        private fun scrollToChild(child: DateLabelView, view: TimelineCustomView) {
            val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
            // Example: a 1080 px screen with the label's right edge at 900 and width 200 gives 900
            // - 540 - 100 = 260, which moves the label's centre from 800 to 540. child.right is
            // relative to the label's own parent, so this holds only when that parent starts at
            // the content's left edge.
            val centeredScroll: Int =
                child.right - screenWidth / 2 - child.width / 2
            view.scrollTo(centeredScroll, 0)
        }
    }
}
