/*
 * Shows a list of UpgradeItem rows in which isEnabled marks the single selected row. Every list
 * passed in, at construction or through submitList, is normalised so that a non-empty list keeps
 * exactly one enabled item. The listener is told when the first item had to be selected. Clicking
 * an unselected row moves the flag onto that row, redraws the list and then reports the row's
 * data. Flags change on the item objects themselves, so callers holding those items see the new
 * selection.
 */
package app.upgrade2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleSubtitleBinding
import resources.Dimens

class SingleSelectAdapter(
    list: List<UpgradeItem>,
    private val onItemSelectedListener: (Any) -> Unit
) : RecyclerView.Adapter<SingleSelectAdapter.ItemViewHolder>() {

    /**
     * Constructor properties are set before this initialiser runs, so onItemSelectedListener may
     * already be called from inside the constructor.
     */
    private var items: List<UpgradeItem> =
        normalizeSelection(list)

    // ---------- Selection rules ----------

    private fun normalizeSelection(list: List<UpgradeItem>): List<UpgradeItem> {

        // toMutableList copies the list but not its elements, so the isEnabled changes below are
        // made on the caller's items.
        return list.toMutableList()
            .also { disabledItems ->

                if (disabledItems.isEmpty()) return@also

                val enabledCount = disabledItems.count { it.isEnabled }

                when {
                    // Rule 1: none selected → enable first
                    enabledCount == 0 -> {
                        // Example: flags false, false, false become true, false, false, and the
                        // listener receives the first item's data.
                        disabledItems[0].isEnabled = true
                        onItemSelectedListener(disabledItems[0].data)

                    }

                    // Rule 2: more than one selected → keep only first
                    enabledCount > 1 -> {
                        // Example: flags true, false, true, true become true, false, false, false.
                        // The listener is not called, because the kept row was already selected. A
                        // list with exactly one enabled item passes through unchanged.
                        val firstEnabledIndex =
                            disabledItems.indexOfFirst { it.isEnabled }

                        disabledItems.forEachIndexed { index, item ->
                            if (index != firstEnabledIndex && item.isEnabled) {
                                item.isEnabled = false
                            }
                        }
                    }
                }
            }
    }

    /**
     * Items are matched by identity (!==), not by equality. Example: selecting the third of true,
     * false, false gives false, false, true.
     */
    private fun updateSelection(
        list: List<UpgradeItem>,
        selected: UpgradeItem
    ) {
        list.forEach { item ->
            when {
                item !== selected ->
                    item.isEnabled = false

                !item.isEnabled ->
                    item.isEnabled = true
            }
        }
    }

    // ---------- Adapter ----------

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            TitleSubtitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ItemViewHolder(binding)
    }

    /**
     * isLast lets bind drop the end margin on the final row.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(
            item = items[position],
            isLast = position == itemCount - 1
        )
    }

    /**
     * Replaces the list after normalising it and redraws every row. Normalising may call the
     * listener.
     */
    fun submitList(newList: List<UpgradeItem>) {
        items =
            normalizeSelection(newList)
        notifyDataSetChanged()
    }

    // ---------- ViewHolder ----------

    inner class ItemViewHolder(
        private val binding: TitleSubtitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UpgradeItem, isLast: Boolean) {
            binding.setSubtitle(item.subtitle)
            binding.setTitle(item.title)
            binding.setEnabled(item.isEnabled)

            val lp =
                binding.root.layoutParams
                        as RecyclerView.LayoutParams

            // The margin is recomputed on every bind because holders are recycled between last and
            // non-last positions.
            lp.marginEnd =
                if (isLast) 0
                else binding.root.context
                    .resources
                    .getDimensionPixelOffset(Dimens.itemSpacing)

            binding.root.layoutParams = lp

            // The click listener captures the item of this bind, and rebinding the holder replaces
            // it.
            binding.root.setOnClickListener { view ->
                onItemClick(
                    item = item,
                    adapter = this@SingleSelectAdapter,
                    view = view
                )
            }
        }

        private fun onItemClick(
            item: UpgradeItem,
            adapter: SingleSelectAdapter,
            view: View
        ) {
            // A click on the row that is already selected causes no redraw and no callback.
            if (!item.isEnabled) {
                // The order is update the flags, redraw, then notify the listener, so the listener
                // runs after the list shows the new selection.
                adapter.updateSelection(adapter.items, item)
                adapter.notifyDataSetChanged()

                adapter.onItemSelectedListener(
                    item.data
                )
            }
        }
    }
}
