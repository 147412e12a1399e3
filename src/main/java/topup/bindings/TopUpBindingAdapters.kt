package topup.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chips.ContactAdapter
import com.lorrania.mva10.framework.topup.views.TopUpBannerCustomView
import subscription2.ActionModel
import subscription2.ListItem

object TopUpBindingAdapters {

    @BindingAdapter("topup_banner_custom_view")
    @JvmStatic
    fun bindBanner(
        topUpBannerCustomView: TopUpBannerCustomView,
        actionModel: ActionModel?
    ) {
        // A null model is passed on to the binding as is.
        topUpBannerCustomView.binding.setItem(actionModel)
    }

    @BindingAdapter(
        value = [
            "contacts_list",
            "on_contact_selected_listener"
        ],
        requireAll = false
    )
    @JvmStatic
    fun bindContacts(
        recyclerView: RecyclerView,
        contacts: List<ListItem>?,
        onContactSelectedListener: ((ListItem) -> Unit)?
    ) {
        contacts?.let { list ->
            if (recyclerView.adapter == null) {
                // The click listener is only set when the adapter is created. A listener bound
                // later is not applied.
                recyclerView.adapter = ContactAdapter(list)
                onContactSelectedListener?.let { listener ->
                    (recyclerView.adapter as ContactAdapter?)?.onItemClick = listener
                }
            } else {
                (recyclerView.adapter as ContactAdapter).apply {
                    // A null contacts value leaves the current list unchanged. Otherwise the
                    // existing adapter is refilled rather than replaced.
                    this.contacts = list
                    notifyDataSetChanged()
                }
            }
        }
    }
}
