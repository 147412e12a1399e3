/*
 * Data-binding adapters for a payment-method list. A RecyclerView gets its items and a selection
 * callback, a radio button switches text appearance by selected state, and a flag resets the
 * list's selection. The list binder creates a SelectableListAdapter and a vertical
 * LinearLayoutManager only on the first non-null list. After that it only resubmits items, so the
 * callback passed first stays in use. Clearing works through that same adapter, so before it
 * exists the clear flag does nothing.
 */
package app.selection

import alternatives.ClickHandler
import android.widget.RadioButton

import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import resources.ColorResources

object PaymentViewBinder {

    @BindingAdapter("payment_methods", "on_item_selected",
        requireAll = true, )
    @JvmStatic
    fun bindPaymentMethods(recyclerView: RecyclerView,
                           list: List<ClickHandler>?,
                           onItemSelected:(ClickHandler) -> Unit) {

        // A null list is ignored, so the items already shown stay.
        list?.let {
            if (recyclerView.adapter == null) {
                val adapter = SelectableListAdapter(onItemSelected)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                adapter.submitList(it)
            } else {
                // The cast expects the adapter this binder installed; any other adapter type
                // throws.
                val adapter = recyclerView.adapter as SelectableListAdapter
                adapter.submitList(it)
            }
        }
    }

    @BindingAdapter("radio_button_selected")
    @JvmStatic
    fun setRadioButtonIcon(radioButton: RadioButton, selected: Boolean?) {
        // A null state keeps the current text appearance.
        selected?.let {
            TextViewCompat.setTextAppearance(radioButton, if(it) 
                ColorResources.selected else ColorResources.unselected)
        }
    }


    @BindingAdapter("clear_selection", requireAll = false)
    @JvmStatic
    fun clearSelection(recyclerView: RecyclerView, value: Boolean?) {
        value?.let {
            // A false flag does nothing, as does a missing adapter.
            if (recyclerView.adapter != null && it){
                val adapter = recyclerView.adapter as SelectableListAdapter
                // -1 leaves no item selected
                adapter.setSelectedPosition(-1)
            }
        }
    }
}
