/*
 * Shows a list of auto top-up choices and keeps exactly one marked as selected. Every row uses the
 * same view type, taken from itemsType: AMOUNT builds currency rows, and any other value builds
 * title rows. A tap moves the isSelected flag from the row at selectedIndex to the tapped row,
 * refreshes both rows, and then passes the row's autoTopUpItem, which may be null, to the
 * listener.
 */
package app.topup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CurrencyTextBinding2
import app.ui.binding.TitleTextBinding
import subscription2.BillingPeriod

class AutoTopUpAdapter(
    private val autoTopUpList: List<AutoTopUpUIItem>,
    private var selectedIndex: Int, private val itemsType: BillingPeriod,
    private val onItemSelectedListener: (AutoTopUpItem?) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = autoTopUpList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = autoTopUpList[position]
        if (holder is OptionViewHolder) {
            holder.bind(item, position)
        } else if (holder is AmountViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == BillingPeriod.AMOUNT.value) {
            val binding = CurrencyTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            AmountViewHolder(binding)
        } else {
            val binding = TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OptionViewHolder(binding)
        }
        return holder
    }

    /**
     * All positions share one type, so one list never mixes currency rows and title rows.
     */
    override fun getItemViewType(position: Int): Int {
        return itemsType.value
    }

    inner class OptionViewHolder (private val binding: TitleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AutoTopUpUIItem, position: Int){
            binding.setViewModel(item)
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            binding.root.layoutParams = layoutParams
            // The position is captured at bind time. This works because the adapter never changes
            // autoTopUpList.
            binding.root.setOnClickListener {
                changeSelection(position, item)
                onItemSelectedListener(item.autoTopUpItem)
            }
        }
    }

    inner class AmountViewHolder (private val binding: CurrencyTextBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AutoTopUpUIItem, position: Int){
            binding.setViewModel(item)
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            binding.root.layoutParams = layoutParams
            binding.root.setOnClickListener {
                changeSelection(position, item)
                onItemSelectedListener(item.autoTopUpItem)
            }
        }
    }

    /**
     * The first argument is the tapped position. The old flag is cleared before the new one is
     * set, so tapping the row that is already selected leaves it selected. For example, with
     * selectedIndex 0 and a tap on row 2, row 0 is cleared and refreshed, selectedIndex becomes 2,
     * and row 2 is set and refreshed. selectedIndex must be a valid index before the first tap.
     */
    private fun changeSelection(previousSelectedIndex: Int, currentSelectedItem: AutoTopUpUIItem){
        autoTopUpList[selectedIndex].isSelected = false
        notifyItemChanged(selectedIndex)
        selectedIndex = previousSelectedIndex
        currentSelectedItem.isSelected = true
        notifyItemChanged(previousSelectedIndex)
    }
}
