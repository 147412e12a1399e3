/*
 * Attaches an order-items adapter to a RecyclerView on the first call and afterwards passes new
 * items to that same adapter. A null list leaves the view unchanged.
 */
package order.list

import androidx.recyclerview.widget.RecyclerView
import order.list.OrderItemsAdapter as InProgressOrderItemAdapter

object InProgressOrderItemBinder {
    @JvmStatic
    fun bind(
        recyclerView: RecyclerView,
        items: List<Any>?,
        highlight: String?
    ) {
        items?.let {
            if (recyclerView.adapter == null) {
                // Highlight is applied only when the adapter is created; later calls ignore it. A
                // null highlight becomes an empty string.
                recyclerView.adapter = InProgressOrderItemAdapter(it, highlight ?: "")
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.isScrollContainer = false
            } else {
                (recyclerView.adapter as InProgressOrderItemAdapter).updateOrders(it)
            }
        }
    }
}
