/*
 * Binding helpers that fill a RecyclerView with usage tiles, one editable and reorderable, one
 * with removal. Each creates its adapter and a vertical LinearLayoutManager on the first non-null
 * list, then only refreshes that adapter on later binds.
 */
package app.tiles3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrania.mva10.framework.usage.Bucket

object RecyclerBindings {
	
	@JvmStatic
	fun bindEditUsageTiles(
		recyclerView: RecyclerView,
		list: List<Any>?,
		reorderCallback: ((Any, Any) -> Unit)?,
		changeCallback: (() -> Unit)?,
		selectedId: Int
	) {
		if (list == null) return
		// Adapter and callbacks are set only on the first bind. Later binds refresh the
		// selectedId provider and replace the items.
		if (recyclerView.adapter == null) {
			val adapter = ReorderableBucketAdapter().apply {
				// The lambda captures this call's selectedId, so the adapter reads that value
				// until a later bind installs a new provider.
				setSelectedIdProvider { selectedId }
				setReorderCallback(reorderCallback)
				setChangeCallback(changeCallback)
				submitList(list)
			}
			recyclerView.adapter = adapter
			// The layout manager is attached only here, once, together with the adapter.
			recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
		} else {
			(recyclerView.adapter as ReorderableBucketAdapter).apply {
				setSelectedIdProvider { selectedId }
				submitList(list)
			}
		}
	}
	
	@JvmStatic
	fun bindUsageTiles(
		recyclerView: RecyclerView,
		list: List<Any>?,
		removeCallback: ((Any) -> Unit)?
	) {
		if (list == null) return
		if (recyclerView.adapter == null) {
			// Elements of list are treated as Bucket when the adapter is created.
			val adapter = BucketAdapter(list as List<Bucket>).apply {
				setRemoveCallback(removeCallback)
			}
			recyclerView.adapter = adapter
			recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
		} else {
			val adapter = recyclerView.adapter as BucketAdapter
			// The items are replaced whole and every row is redrawn through notifyDataSetChanged.
			adapter.items = list as List<Bucket>
			adapter.notifyDataSetChanged()
		}
	}
}
