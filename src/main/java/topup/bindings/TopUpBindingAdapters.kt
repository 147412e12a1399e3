/*
 * Top-up screen binding adapters. They hand bound values into the custom views' own bindings and
 * keep the contacts RecyclerView's adapter fed. Each method runs when its XML attribute value
 * changes.
 */
package topup.bindings

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.chips.ContactAdapter
import app.topup.AmountFormState
import com.lorrania.mva10.framework.topup.views.TopUpBannerCustomView
import com.lorrania.mva10.framework.topup.views.TopUpNumberPickerCustomView
import com.lorrania.mva10.framework.topup.views.TopUpSingleButtonCustomView
import subscription2.ActionModel
import subscription2.ListItem

object TopUpBindingAdapters {

    @BindingAdapter("topup_banner_custom_view")
    @JvmStatic
    fun bindBanner(
        topUpBannerCustomView: TopUpBannerCustomView,
        actionModel: ActionModel?
    ) {
        // The model, including null, goes straight into the banner's inner binding.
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
        // A null list changes nothing. The first list creates the ContactAdapter and attaches the
        // click listener. Later lists only swap the contacts, so a listener supplied only on a
        // later call is not attached.
        contacts?.let { list ->
            if (recyclerView.adapter == null) {
                recyclerView.adapter = ContactAdapter(list)
                onContactSelectedListener?.let { listener ->
                    (recyclerView.adapter as ContactAdapter?)?.onItemClick = listener
                }
            } else {
                (recyclerView.adapter as ContactAdapter).apply {
                    this.contacts = list
                    notifyDataSetChanged()
                }
            }
        }
    }

    @BindingAdapter("topup_number_picker_value")
    @JvmStatic
    fun setNumberPickerValue(view: TopUpNumberPickerCustomView, formState: AmountFormState?) {
        // A null form state is passed through to the picker's binding.
        view.binding.setFormState(formState)
    }

    @BindingAdapter("topup_single_button_value")
    @JvmStatic
    fun setSingleButtonValue(view: TopUpSingleButtonCustomView, isEnabled: MutableLiveData<Boolean>?) {
        // Hands over the LiveData object itself, not its current value. A null LiveData leaves the
        // button as it is.
        isEnabled?.let { view.setButtonIsEnabled(it) }
    }
}
