package cards;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import java.util.List;

import app.cards.DetailListAdapter;
import app.cards.PrimaryCardAdapter;

/**
 * Binding adapters of the plan card (item_plan_primary_card): its details and currency lists and
 * its price. A null list keeps the rows already shown.
 */
public final class CardsBindings {
    private CardsBindings() {
    }

    @BindingAdapter("detailsItems")
    public static void setDetailsItems(RecyclerView recyclerView, List items) {
        if (items == null) {
            return;
        }
        if (recyclerView.getAdapter() instanceof DetailListAdapter) {
            ((DetailListAdapter) recyclerView.getAdapter()).setItems(items);
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new DetailListAdapter(items));
        }
    }

    @BindingAdapter("currencyItems")
    public static void setCurrencyItems(RecyclerView recyclerView, List items) {
        if (items == null) {
            return;
        }
        if (recyclerView.getAdapter() instanceof PrimaryCardAdapter) {
            ((PrimaryCardAdapter) recyclerView.getAdapter()).setItems(items);
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new PrimaryCardAdapter(items));
        }
    }

    @BindingAdapter("price")
    public static void setPrice(CurrencyTextCustomView view, float price) {
        view.setValueWithUnit(price, "");
    }
}
