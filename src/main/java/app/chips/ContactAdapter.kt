/*
 * Shows a list of ListItem rows in a RecyclerView, each inflated from InfoRowBindingBase and bound
 * to one item, and passes a tapped row's item to onItemClick.
 */
package app.chips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoRowBindingBase
import subscription2.ListItem

class ContactAdapter(contactList: List<ListItem>) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {
    var contacts: List<ListItem> = contactList

    /**
     * Defaults to a no-op. The row listener reads this property at click time, so assigning it
     * later also affects rows that are already bound.
     */
    var onItemClick: (ListItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: InfoRowBindingBase = InfoRowBindingBase.inflate(inflater, parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    inner class ContactViewHolder(private val binding: InfoRowBindingBase) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Rebinding sets the listener again, so a recycled row reports its current item rather
         * than a stale one.
         */
        fun bind(item: ListItem) {
            binding.setItem(item)
            val layoutParams = binding.getRoot().getLayoutParams() as RecyclerView.LayoutParams
            binding.getRoot().setLayoutParams(layoutParams)
            binding.getRoot()
                .setOnClickListener { onItemClick(item) }
        }
    }
}
