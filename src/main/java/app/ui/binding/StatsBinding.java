/*
 * Abstract data-binding base for a stats layout with one RecyclerView and four text labels,
 * exposed as final fields. setStats is left to a subclass. The inflate overloads load
 * LayoutIds.stats through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.OrderDetailNavigator;
import model.StatsModel;
import resources.LayoutIds;

public abstract class StatsBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    @Nullable
    protected OrderDetailNavigator stats;

    protected StatsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView itemList,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    public abstract void setStats(@Nullable StatsModel stats);

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The return value is discarded, and the four-argument overload then receives null as the
        // binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root is added to parent; a binding class for
        // LayoutIds.stats that does not extend StatsBinding makes the cast throw
        // ClassCastException.
        return (StatsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.stats, parent, attachToParent,
                bindingComponent);
    }
}
