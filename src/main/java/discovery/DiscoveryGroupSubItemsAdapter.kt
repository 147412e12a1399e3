/*
 * Shows a list of discovery sub-items, each bound through a header layout to a
 * DiscoveryGroupItemViewModel that receives the item, the action callbacks and the mapper. The
 * companion's bind creates and installs the adapter on first use and afterwards only swaps its
 * list. setExpandedState switches between showing every item and showing only the first few. Both
 * routes end in a full notifyDataSetChanged, because the visible count depends on both the list
 * and the expanded flag.
 */
package discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import addon.callbacks.ActionCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard4.DashboardFragment
import app.ui.binding.BaseHeaderBinding

class DiscoveryGroupSubItemsAdapter(
    private var items: ArrayList<DiscoveryGroupSubItemUIModel>?,
    private val callbacks: ActionCallback?,
    private val lifecycleOwner: LifecycleOwner?,
    private val actionMapper: (DiscoveryGroupSubItemUIModel) -> Unit,
) : RecyclerView.Adapter<DiscoveryGroupSubItemsAdapter.SubItemViewHolder>() {

    val collapsedCount = 3  // Default count for collapsed view
    private var isExpanded = false  // Default to collapsed state

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }

    /**
     * Collapsed, the count is the smaller of the list size and collapsedCount: 5 items show 3, and
     * 2 items show 2. Expanded shows all items, and a null list gives 0.
     */
    override fun getItemCount(): Int {
        val itemSize = items?.size ?: 0
        return if (isExpanded) {
            itemSize
        } else {
            itemSize.takeIf { it <= collapsedCount } ?: collapsedCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: BaseHeaderBinding = BaseHeaderBinding
            .inflate(layoutInflater, parent, false)
        return SubItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubItemViewHolder, position: Int) {
        // The position is always below getItemCount, which never exceeds the list size, so get
        // stays in range; a null list gives a count of 0 and nothing is bound.
        holder.bindItem(
            items?.get(position),
            callbacks,
            lifecycleOwner,
            actionMapper,
        )
    }

    fun setItems(subItems: ArrayList<DiscoveryGroupSubItemUIModel>?) {
        items = subItems
    }

    class SubItemViewHolder(private val binding: BaseHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            item: DiscoveryGroupSubItemUIModel?,
            callbacks: ActionCallback?,
            lifecycleOwner: LifecycleOwner?,
            actionMapper: (DiscoveryGroupSubItemUIModel) -> Unit,
        ) {
            binding.setItem(DiscoveryGroupItemViewModel(item, callbacks, actionMapper))
            // This gives the binding a lifecycle owner so its layout can observe lifecycle-aware
            // data; when the owner is null, the binding has none.
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    companion object {

        @JvmStatic
        fun bind(
            subItemsRecyclerView: RecyclerView,
            subItems: ArrayList<DiscoveryGroupSubItemUIModel>?,
            callbacks: ActionCallback?,
            actionMapper: ((DiscoveryGroupSubItemUIModel) -> Unit)?,
        ) {
            // A null list leaves the current adapter and its items as they are; a null mapper maps
            // nothing.
            if (subItems != null) {
                // The adapter, layout manager and lifecycle owner are set up only once; later
                // calls reuse the installed adapter and cast it to this class.
                if (subItemsRecyclerView.adapter == null) {
                    var lifecycleOwner: LifecycleOwner? = null
                    // The owner comes from the DashboardFragment hosting this view; findFragment
                    // throws IllegalStateException when no fragment is found, and the adapter is
                    // then built without an owner.
                    try {
                        lifecycleOwner = FragmentManager.findFragment<DashboardFragment>(
                            subItemsRecyclerView,
                        ).viewLifecycleOwner
                    } catch (_: IllegalStateException) {
                    }
                    // A missing mapper becomes an empty lambda, so the adapter always holds a
                    // callable function.
                    subItemsRecyclerView.adapter =
                        DiscoveryGroupSubItemsAdapter(
                            subItems,
                            callbacks,
                            lifecycleOwner,
                            actionMapper ?: {},
                        )
                    subItemsRecyclerView.layoutManager =
                        LinearLayoutManager(subItemsRecyclerView.context)
                    subItemsRecyclerView.isNestedScrollingEnabled = true
                } else {
                    (subItemsRecyclerView.adapter as DiscoveryGroupSubItemsAdapter).apply {
                        setItems(subItems)
                        notifyDataSetChanged()
                    }
                    // After the list is replaced, scrolling back to the first item stops the new
                    // content from opening at the old scroll offset.
                    subItemsRecyclerView.scrollToPosition(0)
                }
            }
        }

        // Update expanded state and notify adapter
        @JvmStatic
        fun setExpandedState(subItemsRecyclerView: RecyclerView, isExpanded: Boolean) {
            val adapter = subItemsRecyclerView.adapter
            // Views carrying any other adapter are left unchanged.
            if (adapter is DiscoveryGroupSubItemsAdapter) {
                adapter.setExpanded(isExpanded)
                // A full refresh is needed because changing the flag changes getItemCount.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
