package app.payment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.mva10.framework.payment.views.PaymentLoadingCustomView;
import com.lorrania.mva10.framework.payment.views.PaymentMethodsCustomView;
import com.lorrania.mva10.framework.payment.views.PaymentResultCustomView;

import java.util.List;

import app.payment.PaymentRequest;
import app.payments.methods.StatusModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding adapters of the payment screens' custom views. A null value leaves the view as it is.
 */
public abstract class BindingTextAdapters {
    /**
     * The amount's DecimalFormat pattern, e.g. "##0.##".
     */
    public static void setDecimalPattern(CurrencyTextCustomView view, String pattern) {
        if (pattern != null) {
            view.setCurrencyValuePattern(pattern);
        }
    }

    public static void bindText(PaymentResultCustomView view, StatusModel status) {
        if (status != null) {
            view.getBinding().setStatus(status);
        }
    }

    public static void bindPaymentMethodsView(PaymentMethodsCustomView view, PaymentRequest config) {
        if (config != null) {
            view.setPaymentMethodConfig(config);
        }
    }

    /**
     * Shows the payment loading view while loading is true.
     */
    public static void bindLoadingView(PaymentLoadingCustomView view, Boolean loading) {
        if (loading != null) {
            view.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Puts the content view in the frame, in place of what it held.
     */
    public static void bindContentFrame(FrameLayout frame, View content) {
        if (content != null && content.getParent() != frame) {
            frame.removeAllViews();
            frame.addView(content);
        }
    }

    /**
     * The amount's currency text, e.g. a device page's currency.
     */
    public static void setCurrency(CurrencyTextCustomView view, String currency) {
        if (currency != null) {
            view.setCurrencyText(currency);
        }
    }

    /**
     * Lists the values in rows of the given layout (item_payment_package, item_auto_payment_day),
     * each row's binding getting its value as the given variable. A click on a row hands its value
     * to onItemClick.
     */
    public static void bindText(RecyclerView list, List<?> values, Integer itemLayout, Integer itemVariable, Function1<Object, Unit> onItemClick) {
        if (values == null || itemLayout == null || itemVariable == null) {
            return;
        }
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<Row>() {
            @Override
            public Row onCreateViewHolder(ViewGroup parent, int viewType) {
                return new Row(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayout, parent, false));
            }

            @Override
            public void onBindViewHolder(Row row, int position) {
                Object value = values.get(position);
                row.binding.setVariable(itemVariable, value);
                row.binding.executePendingBindings();
                row.itemView.setOnClickListener(onItemClick == null ? null : v -> onItemClick.invoke(value));
            }

            @Override
            public int getItemCount() {
                return values.size();
            }
        });
    }

    private static final class Row extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Row(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
