/*
 * Static helpers, callable from Java, that fill a container or a list on the privacy settings
 * screen; each does nothing when given null.
 */
package app.consent.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.ui.ItemAdapter as PrivacySettingsAdapter

object PrivacySettingsBinder {

    @JvmStatic
    fun setViewFromFactory(viewGroup: ViewGroup, factory: ViewFactory?) {
        factory?.also {
            val context = viewGroup.context
            val dsView = it.createView(context)
            (dsView.parent as ViewGroup?)?.removeView(dsView)
            // The new view is detached from any old parent first, since addView rejects a child
            // that already has one; it then becomes the only child.
            viewGroup.removeAllViews()
            viewGroup.addView(dsView)
        }
    }

    @JvmStatic
    fun updatePrivacySettingsList(recyclerView: RecyclerView, viewItems: ArrayList<Any>?) {
        viewItems?.also {
            // The first call creates the adapter and a vertical layout; later calls refill the
            // existing list in place.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = PrivacySettingsAdapter(it)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            } else {
                val adapter = recyclerView.adapter as PrivacySettingsAdapter
                adapter.items?.clear()
                adapter.items?.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
