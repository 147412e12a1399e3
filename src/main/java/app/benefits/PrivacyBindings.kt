/*
 * Binding helpers that show benefit or contact lists in a RecyclerView: they create an adapter on
 * the first non-null list and reuse it on later binds.
 */
package app.benefits

import androidx.recyclerview.widget.RecyclerView
import app.async.Benefit
import app.async.Contacts

object PrivacyBindings {
	
	@JvmStatic
	fun bindBenefits(recyclerView: RecyclerView, list: List<Benefit>?) {
		// A null list leaves the current adapter and its items untouched.
		if (list == null) return
		
		if (recyclerView.adapter == null) {
			val adapter = BenefitAdapter(list)
			recyclerView.adapter = adapter
		} else {
			// The existing adapter must be the BenefitAdapter created above.
			val adapter = recyclerView.adapter as BenefitAdapter
			adapter.setItems(list)
			adapter.notifyDataSetChanged()
		}
		
		// Set on every non-null bind, on both the create and refresh paths.
		recyclerView.isNestedScrollingEnabled = false
	}
	
	@JvmStatic
	fun bindPreferredContacts(recyclerView: RecyclerView, list: List<Contacts>?) {
		if (list == null) return
		
		if (recyclerView.adapter == null) {
			val adapter = ContactAdapter(list)
			recyclerView.adapter = adapter
		} else {
			val adapter = recyclerView.adapter as ContactAdapter
			adapter.setItems(list)
			adapter.notifyDataSetChanged()
		}
		
		recyclerView.isNestedScrollingEnabled = false
	}
}
