/*
 * Shows a list of ProductModel items as a two-column grid in which one tapped item is highlighted.
 * The companion bind installs a GridLayoutManager and then either creates the adapter or swaps new
 * items into the existing one, clearing the selection and scrolling back to the top. Each bind
 * paints a holder's background from selectedIndex. The click handler repaints the remembered
 * selectedHolder as normal before highlighting the tapped holder, so selectedIndex and
 * selectedHolder together track the single highlighted cell without any notify call.
 */
package app.filter.ui

import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextLayoutBinding
import resources.BR
import resources.DrawableIds

class FenneRioExpandedItemsAdapter(
    var items: List<ProductModel>
) : RecyclerView.Adapter<FenneRioExpandedItemsAdapter.BindingHolder>() {

    /**
     * Pushes an item's title and subtitle into the data-binding variables of the inflated
     * TextLayoutBinding.
     */
    class BindingHolder(val binding: TextLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProductModel) {
            binding.setVariable(BR.title, item.title)
            binding.setVariable(BR.subtitle, item.subTitle)
        }
    }

    /** Selection */
    var selectedIndex: Int? = null
    /**
     * Holder currently painted as selected; a click resets its background directly instead of
     * rebinding the list.
     */
    private var selectedHolder: BindingHolder? = null

    /** Bind all logic */
    private fun bindItem(holder: BindingHolder, position: Int) {
        val item = items[position]

        // Both drawables are resolved on every bind, with no theme, so the click listener can swap
        // between them without another lookup.
        val drawableSelected = ResourcesCompat.getDrawable(
            holder.binding.root.resources,
            DrawableIds.itemBackgroundSelected,
            null
        )

        val drawableNormal = ResourcesCompat.getDrawable(
            holder.binding.root.resources,
            DrawableIds.itemBackground,
            null
        )

        // When the selected row is rebound, this holder becomes the one to reset on the next
        // click. For example, with selectedIndex 3, rebinding row 3 stores its new holder here.
        if (position == selectedIndex) selectedHolder = holder
        holder.binding.rootLayout.background =
            if (position == selectedIndex) drawableSelected else drawableNormal

        // The listener captures the position this holder was bound with, and each rebind replaces
        // the listener.
        holder.itemView.setOnClickListener {
            onItemClicked(position, holder, drawableSelected, drawableNormal, it)
        }

        holder.bind(item)
    }

    private fun onItemClicked(
        position: Int,
        holder: BindingHolder,
        selectedBg: Drawable?,
        normalBg: Drawable?,
        view: View
    ) {

        // No notify call follows, because the highlight is shown by repainting the old and new
        // holders in place.
        selectedIndex = position
        // Reset old selected
        selectedHolder?.binding?.rootLayout?.background = normalBg
        selectedHolder = holder

        // Highlight new
        holder.binding.rootLayout.background = selectedBg

        val selectedItem = items[position]

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder {
        val binding = TextLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Attach the lifecycle owner when the themed context provides one
        val contextWrapper = parent.context
        // The binding gets a lifecycle owner only when the context is a ContextThemeWrapper that
        // is also a LifecycleOwner; otherwise none is set.
        if (contextWrapper is ContextThemeWrapper) {
            contextWrapper.let {
                if (it is LifecycleOwner) {
                    binding.lifecycleOwner = it
                }
            }
        }

        return BindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BindingHolder,
        position: Int
    ) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null list leaves the RecyclerView untouched, and the grid layout manager is replaced on
     * every call.
     */
    companion object Binder2 {
        fun bind(
            recyclerView: RecyclerView,
            items: List<ProductModel>?
        ) {
            if (items == null) return
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, 2)
            if (recyclerView.adapter == null) {
                recyclerView.adapter =
                    FenneRioExpandedItemsAdapter(items)
            } else {
                // Any adapter already set on this RecyclerView must be this type, because the cast
                // throws otherwise.
                val adapter = recyclerView.adapter as FenneRioExpandedItemsAdapter
                adapter.items = items
                // Clears the selection so the old index is not applied to the new list before
                // notifyDataSetChanged repaints every row.
                adapter.selectedIndex = null
                adapter.notifyDataSetChanged()
                recyclerView.scrollToPosition(0)
            }
        }
    }

}
