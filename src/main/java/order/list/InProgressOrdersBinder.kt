/*
 * Attaches an order-summary adapter to a RecyclerView on the first call and afterwards gives the
 * existing adapter the new list. A null list leaves the view unchanged.
 */
package order.list

import androidx.recyclerview.widget.RecyclerView
import order.list.OrderSummaryAdapter as InProgressOrdersAdapter

object InProgressOrdersBinder {
    @JvmStatic
    fun bind(
        recyclerView: RecyclerView,
        orders: List<Any>?
    ) {
        orders?.let {
            if (recyclerView.adapter == null) {
                recyclerView.adapter = InProgressOrdersAdapter(it)
                // Turning off nested and container scrolling lets the list scroll with its parent.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.isScrollContainer = false
            } else {
                (recyclerView.adapter as InProgressOrdersAdapter).updateOrders(it)
            }
        }
    }
}
