/*
 * Binding adapters for the payment screen: a RecyclerView of payment methods plus TextView
 * formatters for card numbers and text colour. The list adapter is created once, from the first
 * non-null list together with its two listeners. Later lists go through submitList on that
 * adapter, so listeners from later binds are not applied.
 */
package payment

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.localization.LocalizedStrings
import app.payment.ItemModel
import payment.CardListAdapter as PaymentMethodsAdapter

internal object PaymentBindingAdapters {
    @JvmStatic
    @BindingAdapter(
        value = ["paymentMethods", "paymentOptionClickListener", "paymentOptionConfigListener"],
        requireAll = false
    )
    fun bindPaymentMethods(
        recyclerView: RecyclerView,
        paymentMethods: List<ItemModel>?,
        onPaymentMethodSelected: ((Any) -> Unit)?,
        paymentOptionConfigListener: AddCardViewModel.ItemCallbacks?
    ) {
        if (paymentMethods != null) {
            if (recyclerView.adapter == null)
                recyclerView.adapter = PaymentMethodsAdapter(
                    paymentMethods,
                    onPaymentMethodSelected,
                    paymentOptionConfigListener
                )
            else
                (recyclerView.adapter as PaymentMethodsAdapter).submitList(paymentMethods)

            // This is set on every non-null bind, not only when the adapter is created; a null
            // list changes nothing.
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    @JvmStatic
    @BindingAdapter("cardNumberFormatted")
    fun bindFormattedCardNumber(textView: TextView, cardNumber: String?) {
        if (cardNumber != null) {
            // The resolved string has each space turned into a line break, so "A B" is shown on
            // two lines.
            textView.text = LocalizedStrings.resolve(cardNumber)
                .replace(" ", "\n")
        }
    }

    @JvmStatic
    @BindingAdapter("hiddenCardNumber")
    fun bindMaskedCardNumber(textView: TextView, hiddenCardNumber: String?) {
        if (hiddenCardNumber != null) {
            // Only the given trailing digits are shown, after three masked groups that are each
            // followed by two spaces.
            textView.text = "****  ****  ****  $hiddenCardNumber"
        }
    }

    @JvmStatic
    @BindingAdapter("app:setTextColor")
    fun bindTextColor(textView: TextView, colorRes: Int?) {
        // Both null and 0 are skipped and the current colour stays; any other value is used as a
        // colour resource id.
        colorRes
            .takeIf { it != 0 }
            ?.run {
                textView.setTextColor(
                    ContextCompat.getColor(textView.context, this)
                )
            }
    }
}
