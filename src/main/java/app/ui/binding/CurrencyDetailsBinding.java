/*
 * Abstract data-binding holder for the currency details layout. It keeps final references to that
 * layout's button, dividers, text views, two RecyclerViews and an included RecyclerListBinding2,
 * plus a nullable CurrencyViewModel slot. Callers get an instance from the static inflate methods,
 * which inflate the layout through ViewDataBinding and cast the result to this type. They then
 * supply the model through setViewModel, whose effect is decided by a concrete subclass.
 */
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

public abstract class CurrencyDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button upgradePlanBtn;

    @NonNull
    public final CurrencyTextCustomView planPriceValue;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final TextView myPlanPrimaryCardTitle;

    @NonNull
    public final TextView myPlanPrimaryCardTitle2;

    @NonNull
    public final View dropDetails2;

    @NonNull
    public final RecyclerView currencyList;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView planPriceLabel;

    @NonNull
    public final TextView planPrice2Value;

    @NonNull
    public final View dropDetails;

    @NonNull
    public final RecyclerView detailsList;
    @NonNull
    public final RecyclerListBinding2 expandedPrimaryCardLayout;

    /**
     * Protected, so only subclasses read or write it; it may be null.
     */
    @Nullable
    protected CurrencyViewModel mViewModel;

    /**
     * The parameter order differs from the field order: recyclerList1 becomes detailsList and
     * recyclerList2 becomes currencyList. Subclasses must pass views in this order.
     */
    protected CurrencyDetailsBinding(Object bindingComponent, View root, int localFieldCount,
        View firstDivider, View secondDivider, View thirdDivider, View fourthDivider,
        RecyclerListBinding2 toolbar, RecyclerView recyclerList1, RecyclerView recyclerList2,
        TextView firstTitle, TextView firstValue, CurrencyTextCustomView currencyText,
        TextView secondTitle, TextView secondValue, Button actionButton) {
        // The base constructor has to run before any field is assigned. localFieldCount sizes the
        // base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        // The third and fourth divider parameters land in dropDetails and dropDetails2, and the
        // toolbar parameter becomes the included expandedPrimaryCardLayout binding. Argument
        // position, not parameter name, decides which view each field holds.
        this.dropDetails = thirdDivider;
        this.dropDetails2 = fourthDivider;
        this.expandedPrimaryCardLayout = toolbar;
        this.detailsList = recyclerList1;
        this.currencyList = recyclerList2;
        this.myPlanPrimaryCardTitle = firstTitle;
        this.myPlanPrimaryCardTitle2 = firstValue;
        this.planPriceValue = currencyText;
        this.planPriceLabel = secondTitle;
        this.planPrice2Value = secondValue;
        this.upgradePlanBtn = actionButton;
    }

    /**
     * Convenience overload that passes a null binding component to the four-argument overload.
     */
    public static CurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout resource into root, attaching it only when
        // attachToRoot is true, and returns its generated binding. The cast throws
        // ClassCastException if that layout's binding is not a CurrencyDetailsBinding.
        return (CurrencyDetailsBinding)
        ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutCurrencyDetails, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and when the views
     * refresh; null is accepted.
     */
    public abstract void setViewModel(@Nullable CurrencyViewModel ViewModel);
}
