/*
 * Declares an abstract binding base for a dashboard layout, with all views as final fields. These
 * are an action button, a root ConstraintLayout and a NestedScrollView, then an icon and header,
 * delivery, subtitle, status and timeline texts. A RelativeTimeTextView shows the update time. Two
 * bindable variables, a FragmentManager and an OrderItemViewModel, each have an abstract setter
 * that concrete subclasses implement. The three-argument inflate supplies DataBindingUtil's
 * default component to the four-argument overload, which inflates LayoutIds.dashboard through
 * ViewDataBinding.inflateInternal.
 */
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
    public final TextView headerText;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timelineTitleText;
    @NonNull
    public final TextView timelineActionText;
    @NonNull
    public final RelativeTimeTextView textUpdated;

    /**
     * Second bindable variable beside viewModel; each is reported under its own binding id when
     * notified.
     */
    @Bindable
    protected FragmentManager fragmentManager;
    @Bindable
    protected OrderItemViewModel viewModel;

    /**
     * Stores the eleven views in parameter order; _localFieldCount sizes the observable slots kept
     * by ViewDataBinding.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonAction, ConstraintLayout layoutRoot, NestedScrollView scrollView, ImageView imageIcon, TextView headerText, TextView deliveryText, TextView subtitleText,
            TextView statusText, TextView timelineTitleText, TextView timelineActionText,
            RelativeTimeTextView textUpdated) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.layoutRoot = layoutRoot;
        this.scrollView = scrollView;
        this.imageIcon = imageIcon;
        this.headerText = headerText;
        this.deliveryText = deliveryText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.timelineTitleText = timelineTitleText;
        this.timelineActionText = timelineActionText;
        this.textUpdated = textUpdated;
    }

    public abstract void setFragmentManager(@Nullable FragmentManager FragmentManager);
    public abstract void setViewModel(@Nullable OrderItemViewModel ViewModel);
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The return type is inferred from the generic inflateInternal call, so the binding registered
     * for LayoutIds.dashboard must be a DashboardBinding; a null component is accepted.
     */
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.dashboard, root, attachToRoot, component);
    }

}
