package tray.subtray

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.ui.FennerioItemDataUIModel
import app.filter.ui.FennerioItemViewModel
import app.ui.binding.ShimmerCardBinding2

/**
 * The FenneRio sub-tray's items (TrayBindingAdapters.bindFennerioItems): one item_fennerio row per
 * item, full width in grid mode, its customize text shown while the list is opened and its
 * background on for the clicked item. The list is centred once on its default item.
 */
class SubtrayItemsAdapter(
    private var fennerioItems: List<Any>,
    private var isGridLayout: Boolean?,
    private var isOpened: Boolean?,
    private val onceAtCenteredPosition: (Int) -> Unit,
    private val onExpandedItemClickAction: (Any, Any) -> Unit
) : RecyclerView.Adapter<SubtrayItemsAdapter.ItemHolder>() {

    class ItemHolder(val binding: ShimmerCardBinding2) : RecyclerView.ViewHolder(binding.root)

    private var selectedPosition = RecyclerView.NO_POSITION
    private var centered = false

    init {
        onItemsUpdated()
    }

    fun setItems(items: List<Any>) {
        fennerioItems = items
    }

    fun setGridMode(gridMode: Boolean?) {
        isGridLayout = gridMode
    }

    fun setOpenedState(opened: Boolean?) {
        isOpened = opened
    }

    fun onItemsUpdated() {
        if (centered) return
        val position = fennerioItems.indexOfFirst { (it as? FennerioItemDataUIModel)?.isDefault == true }
        if (position >= 0) {
            centered = true
            onceAtCenteredPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(ShimmerCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = fennerioItems[position]
        holder.binding.apply {
            setViewModel(FennerioItemViewModel(item as? FennerioItemDataUIModel))
            setVisible(isGridLayout)
            setLoading(isOpened)
            setEnabled(position == selectedPosition)
            root.setOnClickListener {
                val previous = selectedPosition
                selectedPosition = holder.bindingAdapterPosition
                if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                onExpandedItemClickAction(item, selectedPosition)
            }
            executePendingBindings()
        }
    }

    override fun getItemCount() = fennerioItems.size
}
