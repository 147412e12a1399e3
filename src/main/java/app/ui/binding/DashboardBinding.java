package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;

import app.orders.OrderItemViewModel;
import resources.LayoutIds;

/**
 * Base for the dashboard layout with two bindable variables, a FragmentManager and an
 * OrderItemViewModel. Each has its own abstract setter, and either may be null.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAction;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final RelativeTimeTextView textUpdated;

    /**
     * Kept beside the view model so bindings in the layout can reach the fragment manager.
     */
    @Bindable
    protected FragmentManager fragmentManager;
    @Bindable
    protected OrderItemViewModel viewModel;

    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonAction, ConstraintLayout layoutRoot, NestedScrollView scrollView, ImageView imageIcon, TextView textOne, TextView textTwo, TextView textThree,
            TextView textFour, TextView textFive, TextView textSix,
            RelativeTimeTextView textUpdated) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.layoutRoot = layoutRoot;
        this.scrollView = scrollView;
        this.imageIcon = imageIcon;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textUpdated = textUpdated;
    }

    public abstract void setFragmentManager(@Nullable FragmentManager FragmentManager);
    public abstract void setViewModel(@Nullable OrderItemViewModel ViewModel);
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates LayoutIds.dashboard. The layout must bind to a DashboardBinding subclass for
        // the return type to hold.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.dashboard, root, attachToRoot, component);
    }

}
