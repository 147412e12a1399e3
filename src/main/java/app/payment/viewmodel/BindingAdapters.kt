/*
 * Holds data-binding adapters that let layout attributes set currency text color and size, view
 * width, a row of date labels and a timeline list. Each adapter returns early or does nothing when
 * its bound value is null, so unset attributes leave the view as it is.
 */
package app.payment.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CurrencyAmountBinding
import app.ui.binding.CurrencyItemBinding
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView
import it.vodafone.myVodafoneBusiness.R

object BindingAdapters {
    private fun bindInfoItem(layout: FrameLayout, range: Range, item: TimelineItem2) {
        val binding = CurrencyAmountBinding.inflate(LayoutInflater.from(layout.context), layout, true)
        binding.setSize(range.min)
        binding.setStyle(range.max)
        binding.setColor(item.position)
        binding.setLabel(item.description)
        binding.setCode(item.title)
        binding.setRatio(item.rating)
    }

    private fun bindOverlayItem(layout: FrameLayout, range: Range, item: TimelineItem2) {
        val binding = CurrencyItemBinding.inflate(LayoutInflater.from(layout.context), layout, true)
        binding.setLimit(range.min)
        binding.setOffset(range.max)
        binding.setCount(item.position)
        binding.setLabel(item.description)
        binding.setHint(item.title)
        binding.setRatio(item.rating)
    }

    @BindingAdapter("textColor")
    @JvmStatic
    fun setCurrencyColor(textView: CurrencyTextCustomView, integer: Int?) {
        // A null color keeps the view's current color.
        integer?.let {
            textView.setCurrencyValueColor(it)
        }
    }

    /**
     * requireAll = false means any attribute may be absent, and its parameter then arrives as
     * null. Nothing happens unless the list is non-null.
     */
    @BindingAdapter("bind:items", "bind:selection", "bind:itemScroll", requireAll = false)
    @JvmStatic
    fun bindItems(layout: LinearLayout, list: List<DateData>?, integer: Int?, callback: ((scroll: Int) -> Unit)?) {
        list?.let {
            // Clearing first keeps a rebind from adding a second copy of the labels.
            layout.removeAllViews()
            // The scroll value starts at the spacing dimension. Each active item, when an id is
            // given, replaces it with that label's measured width, so the last active item wins.
            // With no active item or no id, the callback gets the spacing value.
            var scroll: Int = layout.context.resources.getDimensionPixelOffset(R.dimen.dateLabelSpacing)
            for (item in it) {
                val view = DateLabelView(layout.context, null)
                view.setDateLabel(item)
                if (item.isActive) {
                    integer?.let { id ->
                        view.id = id
                        // Measuring here makes measuredWidth available before the row is laid out.
                        view.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED))
                        scroll = view.measuredWidth
                    }
                }
                layout.addView(view)
            }
            callback?.invoke(scroll)
        }
    }

    @BindingAdapter("bind:empty")
    @JvmStatic
    fun bindEmptyState(layout: FrameLayout, item: TimelineItem2?) {
    }

    @BindingAdapter("bind:items", "bind:actions", requireAll = false)
    @JvmStatic
    fun bindTimeline(recyclerView: RecyclerView, list: List<TimelineItem2>?, actions: Function3<*, *, *, *>?) {
        list?.let {
            // The first non-null list creates the adapter with the actions, and later lists only
            // replace its items, so a later change to actions has no effect. Any adapter already
            // set on this RecyclerView must be a TimelineAdapter.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = TimelineAdapter(it, actions)
            } else {
                (recyclerView.adapter as TimelineAdapter).updateItems(it)
            }
        }
    }

    @BindingAdapter("bind:textSize")
    @JvmStatic
    fun setTextSizeRes(textView: CurrencyTextCustomView, dimenRes: Int) {
        // Converts the dimension resource id into a whole pixel size before passing it on.
        textView.setCurrencyValueSize(textView.resources.getDimensionPixelSize(dimenRes))
    }

    @BindingAdapter("bind:width")
    @JvmStatic
    fun setViewWidth(view: View, integer: Int?) {
        integer?.let {
            // Changing layoutParams in place does not remeasure the view, so requestLayout is
            // needed for the new width to take effect. A null width leaves the view unchanged.
            view.layoutParams.width = it
            view.requestLayout()
        }
    }
}
