/*
 * Shows a list of CountModel items in a RecyclerView that data binding feeds through the "items"
 * attribute. bindList installs this adapter and an end-offset decoration once, then passes each
 * new list to setItems, which redraws every row.
 */
package decoration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ToggleCountBinding
import counter.CountModel

class ReferralsAdapter : RecyclerView.Adapter<ReferralsAdapter.ReferralViewHolder>() {

    class ReferralViewHolder(private val binding: ToggleCountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: CountModel?, type: Int) {
            binding.setModel(item)

            // The row position, not a value from the model, is bound as the count, so the first
            // row gets 0.
            binding.setCount(type)
        }
    }

    private var items: List<CountModel>? = null

    fun setItems(items: List<CountModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: return 0
    }

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
        holder.bindItem(items?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralViewHolder {
        val binding =
            ToggleCountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ReferralViewHolder(binding)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("items")
        fun bindList(
            view: RecyclerView?, list: List<CountModel>?
        ) {
            view?.let {
                // Only the first call installs the adapter and decoration, so repeated bindings do
                // not stack decorations.
                if (view.adapter == null) {
                    view.adapter = ReferralsAdapter()
                    view.addItemDecoration(LastItemOffsetDecoration(view.context))
                }
                // A null list leaves the previous items on screen.
                if (list != null) {
                    (view.adapter as ReferralsAdapter).setItems(list as List<CountModel>)
                }
            }
        }

    }

}
