/*
 * Binds a list of permission profiles to a RecyclerView. The first call creates a
 * PermissionProfileAdapter with a vertical LinearLayoutManager, and later calls refresh that
 * adapter's items in place.
 */
package app.privacy.tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile

object AppTrackingAdapterBinder {

    @JvmStatic
    fun bindAdapter(
        recyclerView: RecyclerView,
        appList: List<PermissionProfile>?,
        updateConfirmButtonStatus: (isEnable: Boolean) -> Unit
    ) {
        // A null list leaves the view untouched.
        if (appList != null) {
            if (recyclerView.adapter == null) {
                recyclerView.adapter =
                    PermissionProfileAdapter(appList, updateConfirmButtonStatus)
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            } else {
                (recyclerView.adapter as PermissionProfileAdapter).run {
                    items?.clear()
                    items?.addAll(appList)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
