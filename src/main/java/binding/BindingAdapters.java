/*
 * Binding helpers for views. setItems attaches a BalanceHistoryAdapter to a RecyclerView on the
 * first bind and refreshes that adapter on later binds. setSignedHighlight colors an amount by its
 * sign.
 */
package binding;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.history.BalanceHistoryAdapter;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import resources.Dimens;

/**
 * Static helpers that bind list items, currency values and signed amounts
 * to views.
 */
public final class BindingAdapters {

    public static final BindingAdapters INSTANCE = new BindingAdapters();

    private BindingAdapters() {
    }

    public static final void setItems(RecyclerView recyclerView, List items) {
        BalanceHistoryAdapter adapter;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Null items leave the list as it is.
        if (items != null) {
            RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
            // First bind: the new adapter receives the items through its constructor, so no notify
            // call is needed.
            if (currentAdapter == null) {
                recyclerView.setAdapter(new BalanceHistoryAdapter(items));
                return;
            }
            RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
            // An adapter of any other type is kept and not updated; only a BalanceHistoryAdapter
            // receives the new items.
            if (adapter2 instanceof BalanceHistoryAdapter) {
                adapter = (BalanceHistoryAdapter) adapter2;
            } else {
                adapter = null;
            }
            if (adapter != null) {
                adapter.setItems(items);
            }
            if (adapter != null) {
                // Redraws all rows after the items are swapped.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static final void setCurrencyValue(
            CurrencyTextCustomView currencyTextCustomView,
            Float value
    ) {
        Intrinsics.checkNotNullParameter(currencyTextCustomView, "currencyTextCustomView");
        EmptyProviders.INSTANCE.getTertiaryProvider();
    }

    public static final void setSignedHighlight(TextView textView, boolean isPositive) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (isPositive) {
            textView.setTextColor(
                    ContextCompat.getColor(
                            textView.getContext(),
                            Dimens.positiveColor
                    )
            );
            CharSequence currentText = textView.getText();
            // Prefixes the existing text, so "12.50" becomes "+12.50". Binding twice on the same
            // text gives "++12.50", so the amount text must be set before this call.
            textView.setText(Intrinsics.stringPlus("+", currentText));
        } else {
            // Negative values only change the color; the text is left as it is.
            textView.setTextColor(
                    ContextCompat.getColor(
                            textView.getContext(),
                            Dimens.negativeColor
                    )
            );
        }
    }
}
