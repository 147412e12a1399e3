/*
 * Fills the phone calls list with GroupPermissionAdapter and passes on the callback for the
 * confirm button. The first call creates the adapter and turns off nested and container scrolling;
 * later calls pass the new list to updateItems.
 */
package app.contactpermission.ui

import androidx.recyclerview.widget.RecyclerView
import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile

object PhoneCallsBinder {

    @JvmStatic
    fun setPhoneCalls(recyclerView: RecyclerView, list: List<PermissionProfile>?, updateConfirmButtonStatus: Function1<Boolean, Unit>) {
        list?.also {
            if (recyclerView.adapter == null) {
                recyclerView.adapter = GroupPermissionAdapter(it, updateConfirmButtonStatus)
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.isScrollContainer = false
            } else {
                (recyclerView.adapter as GroupPermissionAdapter).also { adapter -> adapter.updateItems(it) }
            }
        }
    }
}
