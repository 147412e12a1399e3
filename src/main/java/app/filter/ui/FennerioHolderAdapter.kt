/*
 * Lays out a horizontal strip of two or three cells. One cell inflates the expanded-items layout
 * and hosts a nested grid filled through FenneRioExpandedItemsAdapter.bind; the other cells are
 * spacers whose width comes from dimension resources. updateLayoutMode derives a mode and a cell
 * count from selectedPosition relative to position, and getItemViewType, calculateItemWidth and
 * getScrollPosition all branch on that mode. After changing selectedPosition or position,
 * updateLayoutMode must run before any notify call, which the companion bind does before it sends
 * range notifications based on the old and new sizes.
 */
package app.filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.Dimens
import resources.LayoutIds
import resources.ViewIds

/**
 * Controls what layout to pick for expanded and non expanded items.
 * it include two difference layouts; one for expanded items and other for non expanded items.
 **/
class FennerioHolderAdapter(
    selectedPosition: Int?,
    position: Int,
    items: List<ProductModel>,
) : RecyclerView.Adapter<FennerioHolderAdapter.ItemHolder>() {

    var selectedPosition = selectedPosition

    var position = position
    var items = items
    private var layoutMode = 0
    /**
     * Seeded from position, but init overwrites it at once through updateLayoutMode, so it ends up
     * as 2 or 3.
     */
    private var itemCount = position

    init {
        updateLayoutMode()
    }

    class ItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * If the view has no spacerContainer, params is null and the safe-call assignment is
         * skipped, so nothing changes.
         */
        fun setWidth(width: Int) {
            val root = view.findViewById<ConstraintLayout>(ViewIds.spacerContainer)
            val params = root?.layoutParams?.apply { this.width = width }
            view.findViewById<ConstraintLayout>(ViewIds.spacerContainer)?.layoutParams = params
        }
    }

    /** Calculate item width dynamically */
    private fun calculateItemWidth(view: View, position: Int): Int {
        val itemWidth = view.resources.getDimension(Dimens.expandedItemWidth).toInt()
        val itemGap = view.resources.getDimension(Dimens.expandedItemSpacing).toInt()
        // Example: itemWidth 100 and itemGap 10 give an offset of 240. With position 5 the base
        // width is 520, so in mode 1 the leading spacer is 280 px.
        val offset = (2 * itemWidth) + (4 * itemGap)

        var width = (this.position * itemWidth) + (2 * itemGap)

        if (layoutMode == 3) {
            if (position == 0) {
                // In mode 3 the leading spacer is selectedPosition item widths, for example 2 ×
                // 100 = 200, or 0 when the selection is null.
                return selectedPosition?.let { itemWidth * it } ?: 0
            }
            // The trailing spacer in mode 3 drops the selected item widths. With the figures above
            // and selectedPosition 2: 520 − 200 − 240 = 80.
            width = selectedPosition?.let { width - (itemWidth * it) } ?: width
        }

        return width - offset
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return if (viewType == 0) {
            ItemHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.expandedItems, parent, false)
            )

        } else {
            ItemHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.itemSpacer, parent, false)
            )

        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val itemHolder = holder
        // The expanded cell rebinds the nested grid, and that rebind resets its own selection.
        // Spacer cells only get a width.
        if (itemHolder.itemViewType == 0) {
            itemHolder.itemView
                .findViewById<RecyclerView>(ViewIds.expandedItemsList)
                ?.let {
                    FenneRioExpandedItemsAdapter.bind(it, items)
                }
        } else {
            val width = calculateItemWidth(itemHolder.view, position)
            itemHolder.setWidth(width)
        }
    }

    override fun getItemCount(): Int = itemCount

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when {
            // Mode 0 places the expanded cell first, while modes 1 and 3 place it at index 1
            // behind a spacer; every other index is a spacer.
            position == 0 && layoutMode == 0 -> 0
            position == 1 && layoutMode == 1 -> 0
            position == 1 && layoutMode == 3 -> 0
            else -> 1
        }
    }

    fun getScrollPosition(): Int {
        // Returns the index of the expanded cell: 0 in mode 0, and 1 in modes 1 and 3.
        return if (layoutMode == 3) 1 else layoutMode
    }

    companion object LayoutBinder {
        fun bind(
            recyclerView: RecyclerView,
            selectedPosition: Int?,
            position: Int?,
            items: List<ProductModel>?,
        ) {
            if (items == null) return

            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )

            if (recyclerView.adapter == null) {
                val adapter = FennerioHolderAdapter(
                    selectedPosition,
                    position ?: 0,
                    items,
                )
                recyclerView.setAdapter(adapter)
                recyclerView.scrollToPosition(adapter.getScrollPosition())
            } else {
                val adapter = recyclerView.adapter as FennerioHolderAdapter
                // Read before updateLayoutMode changes itemCount, so the notifications below can
                // compare the old and new sizes.
                val previousSize = adapter.getItemCount()

                adapter.items = items
                adapter.selectedPosition = selectedPosition
                adapter.position = position ?: 0

                adapter.updateLayoutMode()
                val newSize = adapter.getItemCount()
                // Example: going from 2 to 3 cells marks cells 0–1 as changed and inserts one cell
                // at index 2.
                adapter.notifyItemRangeChanged(0, minOf(previousSize, newSize))
                if (newSize > previousSize) adapter.notifyItemRangeInserted(previousSize, newSize - previousSize)
                if (newSize < previousSize) adapter.notifyItemRangeRemoved(newSize, previousSize - newSize)

                recyclerView.scrollToPosition(adapter.getScrollPosition())
            }
        }
    }

    private fun updateLayoutMode() {
        val sel = selectedPosition
        when {
            sel == 0 -> {
                layoutMode = 0
                itemCount = 2
            }

            // The range is inclusive. For example, position 5 matches a selection of 3, 4 or 5. A
            // null selection fails both this check and the zero check, so it falls through to mode
            // 3.
            sel in IntRange(position - 2, position) -> {
                layoutMode = 1
                itemCount = 2
            }

            else -> {
                layoutMode = 3
                itemCount = 3
            }
        }
    }
}
