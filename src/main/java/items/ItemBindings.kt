package items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.topup.AutoTopUpAdapter
import app.topup.AutoTopUpUIItem
import currency.CurrencyPosition
import subscription2.BillingPeriod

/**
 * Binding adapter of the auto top-up set-up list (layout_set_up_auto_top_up), fed from
 * FrequencyViewModel's options and its three pairs.
 */
object ItemBindings {

    /**
     * Shows [items] as AutoTopUpAdapter rows. [currency] is the (symbol, position) each row shows,
     * [frequencyAndListener] the rows' BillingPeriod and the listener a picked row is handed to,
     * [selectionAndEnabled] the selected index and whether the list takes input. Null items or a
     * null frequency pair leave the list as it is.
     */
    @JvmStatic
    fun bindItems(
        recyclerView: RecyclerView,
        items: List<String>?,
        currency: Pair<String?, CurrencyPosition?>?,
        frequencyAndListener: Pair<BillingPeriod, (String?) -> Any?>?,
        selectionAndEnabled: Pair<Int?, Boolean?>?
    ) {
        if (items == null || frequencyAndListener == null) return
        val selectedIndex = selectionAndEnabled?.first
        val rows = items.mapIndexed { index, item ->
            AutoTopUpUIItem(item, currency?.first, currency?.second, index == selectedIndex)
        }
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = AutoTopUpAdapter(rows, selectedIndex ?: 0, frequencyAndListener.first) {
            frequencyAndListener.second(it)
        }
        recyclerView.isEnabled = selectionAndEnabled?.second ?: true
    }
}
