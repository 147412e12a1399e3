package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import app.plans.CurrencyViewModel;
import resources.LayoutIds;

/**
 * Base binding for a currency details screen. It has four dividers, two recycler lists, title and
 * value texts, a currency text, an action button and an included toolbar binding.
 */
public abstract class CurrencyDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CurrencyTextCustomView currencyText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerListBinding2 toolbar;

    @Nullable
    protected CurrencyViewModel viewModel;

    /**
     * The parameter order differs from the field order: recyclerList1 becomes firstList and
     * recyclerList2 becomes secondList. Subclasses must pass views in this order.
     */
    protected CurrencyDetailsBinding(Object bindingComponent, View root, int localFieldCount,
        View firstDivider, View secondDivider, View thirdDivider, View fourthDivider,
        RecyclerListBinding2 toolbar, RecyclerView recyclerList1, RecyclerView recyclerList2,
        TextView firstTitle, TextView firstValue, CurrencyTextCustomView currencyText,
        TextView secondTitle, TextView secondValue, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.toolbar = toolbar;
        this.firstList = recyclerList1;
        this.secondList = recyclerList2;
        this.firstTitle = firstTitle;
        this.firstValue = firstValue;
        this.currencyText = currencyText;
        this.secondTitle = secondTitle;
        this.secondValue = secondValue;
        this.actionButton = actionButton;
    }

    /**
     * Uses a null binding component.
     */
    public static CurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while layoutCurrencyDetails keeps producing a CurrencyDetailsBinding
        // subclass.
        return (CurrencyDetailsBinding)
        ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutCurrencyDetails, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable CurrencyViewModel ViewModel);
}
