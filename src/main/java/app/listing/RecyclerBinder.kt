/*
 * Binds a list into a RecyclerView: the first non-null list creates a PermissionsAdapter with a
 * vertical linear layout, and later lists go to that adapter's setItems.
 */
package app.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing.PermissionsAdapter as DevicePermissionsAdapter

object RecyclerBinder {

    @JvmStatic
    fun bindList(recyclerView: RecyclerView, items: List<Any>?) {
        // A null list leaves the view unchanged.
        if (items == null) {
            return
        }

        if (recyclerView.adapter == null) {
            recyclerView.adapter = DevicePermissionsAdapter(items)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.isNestedScrollingEnabled = true
        } else {
            val rangeAdapter = recyclerView.adapter as DevicePermissionsAdapter
            rangeAdapter.setItems(items)
        }
    }
}
