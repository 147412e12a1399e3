/*
 * Fills the contact methods list with PermissionAdapter and passes on the callback for the confirm
 * button. The first call creates the adapter and turns off nested and container scrolling; later
 * calls pass the new list to updateItems.
 */
package app.contactpermission.ui

import androidx.recyclerview.widget.RecyclerView
import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile

object ContactMethodsBinder {

    @JvmStatic
    fun setContactMethods(recyclerView: RecyclerView, list: List<PermissionProfile>?, updateConfirmButtonStatus: Function1<Boolean, Unit>) {
        list?.also {
            if (recyclerView.adapter == null) {
                recyclerView.adapter = PermissionAdapter(it, updateConfirmButtonStatus)
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.isScrollContainer = false
            } else {
                (recyclerView.adapter as PermissionAdapter).also { adapter -> adapter.updateItems(it) }
            }
        }
    }
}
