package ui.upgradeplans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** One row binding per item of the plan step's lists: [inflate] makes the row, [bind] hands it its item. */
open class BindingRowAdapter<T, B : ViewDataBinding>(
    private var items: List<T>,
    private val inflate: (LayoutInflater, ViewGroup) -> B,
    private val bind: (B, T, Int) -> Unit
) : RecyclerView.Adapter<BindingRowAdapter.RowHolder<B>>() {

    class RowHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RowHolder<B>, position: Int) {
        bind(holder.binding, items[position], position)
        holder.binding.executePendingBindings()
    }

    protected fun update(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }
}
