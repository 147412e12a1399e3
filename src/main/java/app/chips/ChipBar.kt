/*
 * Builds a horizontal strip of payment-method chips inside a HorizontalScrollView from a list of
 * ItemModel. populateChips turns the list into UI items with buildChipList, which moves the
 * selected entry to the front and appends an add chip. It then has addChip inflate a
 * PaymentMethodBinding for each item and pick a click handler by item type. Each chip root is
 * tagged with its payment method's name, which onChipClick reads back to look up the matching
 * ItemModel. The remaining functions set a chip layout's width, a view's selected state and a
 * text's typeface from a flag.
 */
@file:JvmName("ChipBar")

package app.chips

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.payment.ItemModel
import app.payment.Payments
import app.ui.binding.PaymentMethodBinding
import resources.Dimens
import resources.ViewIds
import java.util.Collections

fun populateChips(
    horizontalScrollView: HorizontalScrollView,
    list: List<ItemModel>?,
    selectedContact: ItemModel?,
    callbacks: PaymentMethodCallbacks?
) {
    // A null list returns at once and leaves the scroll view and its current chips untouched.
    if (list != null) {
        // Create a linear layout to hold the chips
        val linearLayout = LinearLayout(horizontalScrollView.getContext())
        linearLayout.setOrientation(LinearLayout.HORIZONTAL)
        horizontalScrollView.scrollBy(0, 0)

        // Clear any existing chips
        horizontalScrollView.removeAllViews()

        val chips = buildChipList(list, selectedContact)
        // Chips are added to linearLayout in list order, and the layout is attached to the scroll
        // view only after every chip is in it.
        chips.iterator().forEach {
            addChip(horizontalScrollView.getContext(), linearLayout, it, callbacks, list)
        }
        // Add the linear layout to the HorizontalScrollView
        horizontalScrollView.addView(linearLayout)
    }
}

/**
 * The binding is inflated with attachToParent false, so the root joins linearLayout only through
 * the explicit addView at the end. The click handler depends on otherType: ADD_ITEM and NFC_ITEM
 * get their own callbacks, and every other type is an ordinary collapsed chip.
 */
fun addChip(
    context: Context,
    linearLayout: LinearLayout, item: PaymentMethodsUIItem, callback: PaymentMethodCallbacks?, list: List<ItemModel>
) {
    val inflater = LayoutInflater.from(context)
    val binding = PaymentMethodBinding.inflate(
        inflater,
        linearLayout, false
    )

    when (item.otherType) {
        PaymentMethodType.ADD_ITEM-> {
            // Full width only for an empty list in debug mode. buildChipList always appends the
            // add chip, so an empty list yields that single chip, stretched.
            item.isFullWidth = canAddChip(list)
            binding.getRoot().setOnClickListener { v: View? -> onAddClick(callback, v) }
        }
        PaymentMethodType.NFC_ITEM -> {
            binding.getRoot().setOnClickListener { v: View? -> onNfcClick(callback, v) }
        }
        else -> {
            binding.setExpanded(false)
            binding.getRoot().setOnClickListener { v: View? -> onChipClick(list, callback, v) }
        }
    }
    // onChipClick reads this tag back to find the matching ItemModel by name.
    binding.getRoot().setTag(if (item.paymentMethod == null) null else item.paymentMethod!!.name)

    // Bind the item to the layout
    binding.setModel(item)
    linearLayout.addView(binding.getRoot())
}

/**
 * The add callback runs only when both the callbacks object and its lambda are non-null; otherwise
 * the click does nothing.
 */
private fun onAddClick(callback: PaymentMethodCallbacks?, v: View?) {
    if (callback != null) {
        val onAddPaymentList = callback.onAddPaymentMethodItemClicked
        if (onAddPaymentList != null) {
            onAddPaymentList()
        }
    }
}

private fun onNfcClick(callback: PaymentMethodCallbacks?, v: View?) {
    if (callback != null) {
        val onNfcPayment = callback.onNFCPaymentItemClicked
        if (onNfcPayment != null) {
            onNfcPayment()
        }
    }
}

/**
 * Matches the chip's tag against ItemModel.name through findContact.
 */
private fun onChipClick(list: List<ItemModel>, callback: PaymentMethodCallbacks?, v: View?) {
    findContact(list, v!!.getTag() as String)
}

fun canAddChip(list: List<ItemModel>): Boolean {
    return list.isEmpty() && Payments.instance.isDebug
}

/**
 * Makes one UI item per entry, selected where it equals selectedContact. The capacity is
 * list.size, and the appended add chip makes the result one longer.
 */
private fun buildChipList(
    list: List<ItemModel>,
    selectedContact: ItemModel?
): MutableList<PaymentMethodsUIItem> {
    val chips = ArrayList<PaymentMethodsUIItem>(list.size)

    list.iterator().forEach {
        chips.add(
            if (it == selectedContact) PaymentMethodsUIItem(it, true, null, false) else PaymentMethodsUIItem(it, false, null, false)
        )
    }

    chips.moveSelectedToFront()

    Payments.instance.getConfig()
    // The add chip always comes last
    chips.add(PaymentMethodsUIItem(null, false, PaymentMethodType.ADD_ITEM, false))
    return chips
}

private fun findContact(
    list: List<ItemModel>,
    name: String
): ItemModel? {
    for (contact in list) {
        if (contact.name == name) {
            return contact
        }
    }
    return null
}

/**
 * Swaps rather than rotates, and only the first selected chip moves. For example, [A, B, C] with C
 * selected becomes [C, B, A]. With no selected chip the list is unchanged.
 */
fun MutableList<PaymentMethodsUIItem>.moveSelectedToFront() {
    val selectedChip = stream().filter{ chip: PaymentMethodsUIItem -> chip.isSelected }
        .findFirst().orElse(null)
    if (selectedChip != null) {
        Collections.swap(this, indexOf(selectedChip), 0)
    }
}

/**
 * With canAddChip the width is the screen width minus the margin on both sides, so 1080 px with a
 * 16 px margin gives 1048. Otherwise it uses the fixed chip width dimension.
 */
fun setChipWidth(layout: LinearLayout, canAddChip: Boolean) {
    val chipWidth: Int
    if (canAddChip) {
        val padding = layout.getResources().getDimensionPixelOffset(Dimens.chipScreenMargin)
        chipWidth = Resources.getSystem().displayMetrics.widthPixels - padding * 2
    } else {
        chipWidth = layout.getResources().getDimensionPixelOffset(Dimens.chipWidth)
    }
    val params = layout.getLayoutParams()
    params.width = chipWidth
    layout.setLayoutParams(params)
}

/**
 * A null flag leaves the view's current selected state as it is.
 */
fun setSelectedState(view: View, selected: Boolean?) {
    if (selected != null) {
        view.setSelected(selected)
    }
}

/**
 * Only true gives bold; false and null both give the normal style of the chip font.
 */
fun setBoldState(textView: TextView, selected: Boolean?) {
    textView.setTypeface(
        ResourcesCompat.getFont(
            textView.getContext(),
            ViewIds.chipFont
        ), (if (selected == true) Typeface.BOLD else Typeface.NORMAL))
}
