package app.privacy.tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object AppTrackingAdapterBinder {

    @JvmStatic
    fun bindAdapter(
        recyclerView: RecyclerView,
        appList: List<BaseNativeRvAdapterModel>?,
        updateConfirmButtonStatus: (isEnable: Boolean) -> Unit
    ) {
        // A null list leaves the current adapter and its items unchanged.
        if (appList != null) {
            // The first non-null list creates the adapter and a vertical layout manager. Later
            // lists replace its items in place.
            if (recyclerView.adapter == null) {
                recyclerView.adapter =
                    ThirdPartyAppTrackingAdapter(appList, updateConfirmButtonStatus)
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            } else {
                (recyclerView.adapter as ThirdPartyAppTrackingAdapter).run {
                    items?.clear()
                    items?.addAll(appList)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
