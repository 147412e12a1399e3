/*
 * Binds SelectedService lists to a RecyclerView, creating a ServiceAdapter and linear layout
 * manager on first bind, later only replacing the adapter's services.
 */
package ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import app.appointments2.SelectedService
import androidx.recyclerview.widget.RecyclerView

object RecyclerBinder {

    @JvmStatic
    fun bindAdapter(recyclerView: RecyclerView, list: List<SelectedService>?, listener: ((Any?) -> Unit)?) {
        // A null list leaves the RecyclerView unchanged.
        if (list != null) {
            if (recyclerView.adapter == null) {
                recyclerView.setAdapter(ServiceAdapter(list, listener))
                recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            } else {
                val adapter = recyclerView.adapter as ServiceAdapter
                adapter.setServices(list)
            }
        }
    }
}
