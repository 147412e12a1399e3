/*
 * Shows PlanItem summaries through data binding and passes each tapped item to onItemClick.
 */
package app.topup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlanSummaryBinding
import subscription2.PlanItem

class SelectableItemAdapter(
    private var items: List<PlanItem>
) : RecyclerView.Adapter<SelectableItemAdapter.ItemViewHolder>() {

    /**
     * This defaults to a no-op. The click listener reads the property when the tap happens, so a
     * callback assigned after binding still receives the tap.
     */
    var onItemClick: (PlanItem) -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = PlanSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: PlanSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlanItem) {
            binding.setItem(item)
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            binding.root.layoutParams = layoutParams
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
