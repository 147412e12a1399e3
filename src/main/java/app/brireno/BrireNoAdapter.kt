/*
 * Shows a list of ConnectedAppItem in a RecyclerView through data binding. The bindRecyclerView
 * binding adapter installs or refreshes a BrireNoAdapter, which inflates one ChoiceListItemBinding
 * per row. Each item is wrapped in an ActionCardViewModel that is also told whether its row is the
 * last one.
 */
package app.brireno

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChoiceListItemBinding

class BrireNoAdapter(private var items: ArrayList<ConnectedAppItem>?) :
    RecyclerView.Adapter<BrireNoAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ChoiceListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * Builds a new view model on every bind, so a recycled row is always given a model for
             * its current item.
             */
            fun bindItem(item: ConnectedAppItem?, isLast: Boolean) {
            val viewModel = ActionCardViewModel(
                binding.root.context,
                item,
                isLast
            )
            binding.setItem(viewModel)
        }
    }

    companion object {
        @BindingAdapter(value = ["setBrireNo"])
        @JvmStatic
        fun bindRecyclerView(recyclerView: RecyclerView, connectedAppItem: ArrayList<ConnectedAppItem>?) {
            if (connectedAppItem != null){
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = BrireNoAdapter(connectedAppItem)
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.isNestedScrollingEnabled = true
                }
                else{
                    // Any adapter already set on this view is expected to be a
                    // BrireNoAdapter, or the cast throws.
                    val adapter = recyclerView.adapter as BrireNoAdapter
                    adapter.setItems(connectedAppItem)
                    adapter.notifyDataSetChanged()
                    recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChoiceListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Only swaps the reference, so the caller must call notifyDataSetChanged, as bindRecyclerView
     * does.
     */
    fun setItems(newItems: ArrayList<ConnectedAppItem>?) {
        items = newItems
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val connectedAppItem = items?.get(position)
        // Marks the final row: with 4 items, only position 3 gets true.
        holder.bindItem(connectedAppItem, position == (items?.size ?: 0) - 1)
    }
}
