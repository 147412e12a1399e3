package topup.bindings

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.payment.ItemModel
import com.lorrania.mva10.framework.topup.views.TopUpDoubleButtonsCustomView
import com.lorrania.mva10.framework.topup.views.TopUpDoubleTextCustomView
import com.lorrania.mva10.framework.topup.views.TopUpLoadingCustomView
import com.lorrania.mva10.framework.topup.views.TopUpNumberPickerCustomView
import com.lorrania.mva10.framework.topup.views.TopUpResultCustomView
import com.lorrania.mva10.framework.topup.views.TopUpSingleButtonCustomView

/**
 * Hands the top-up steps' models on to the bindings of their custom views, as
 * TopUpBindingAdapters.bindBanner does for the banner.
 */
object ListBindingAdapter {

    @BindingAdapter("topup_loading_custom_view")
    @JvmStatic
    fun bindList(view: TopUpLoadingCustomView, itemModel: ItemModel?) {
        view.binding.setItemModel(itemModel)
    }

    @BindingAdapter("topup_double_buttons_custom_view")
    @JvmStatic
    fun bindDoubleButtons(view: TopUpDoubleButtonsCustomView, pairModel: PairModel?) {
        view.binding.setPairModel(pairModel)
    }

    @BindingAdapter("topup_double_text_custom_view")
    @JvmStatic
    fun bindDoubleText(view: TopUpDoubleTextCustomView, entry: ViewModelEntry?) {
        view.binding.setStatusViewModel(entry)
    }

    @BindingAdapter("topup_single_button_custom_view")
    @JvmStatic
    fun bindSingleButton(view: TopUpSingleButtonCustomView, buttonModel: ButtonModel?) {
        view.binding.setButtonModel(buttonModel)
    }

    @BindingAdapter("topup_result_custom_view")
    @JvmStatic
    fun bindResult(view: TopUpResultCustomView, lottieViewModel: LottieViewModel?) {
        view.binding.setViewModel(lottieViewModel)
    }

    @BindingAdapter("topup_number_picker_custom_view")
    @JvmStatic
    fun bindNumberPicker(view: TopUpNumberPickerCustomView, pickerViewModel: PickerViewModel?) {
        view.binding.setViewModel(pickerViewModel)
    }

    /** Shows the icon only when [visible]. */
    @BindingAdapter(value = ["icon_visible", "icon_res"])
    @JvmStatic
    fun bindIcon(imageView: ImageView, visible: Boolean, iconRes: Int) {
        imageView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) imageView.setImageResource(iconRes)
    }
}
