/*
 * Abstract data-binding holder for an expandable dashboard item layout. It exposes the card
 * container and title view and two nullable variables: the DashboardCard being shown and a Boolean
 * expanded state. The static inflate methods create the layout and cast it to this type, and
 * concrete subclasses implement setDataModel and setExpanded to take those values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DashboardCard;
import resources.LayoutIds;

public abstract class ExpandableItemBinding extends ViewDataBinding {

    @Nullable
    protected DashboardCard mDataModel;

    /**
     * A boxed Boolean, so null is a possible value alongside true and false.
     */
    @Nullable
    protected Boolean mExpanded;

    @NonNull
    public final FrameLayout cardContainer;

    @NonNull
    public final TextView titleView;

    protected ExpandableItemBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout container, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = container;
        this.titleView = label;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the inflated layout's generated binding is not an
        // ExpandableItemBinding.
        return (ExpandableItemBinding)
        ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutExpandableItem, root, attachToRoot, bindingComponent);
    }

    /**
     * Subclasses must accept null here, as the annotation allows it.
     */
    public abstract void setDataModel(@Nullable DashboardCard DataModel);

    public abstract void setExpanded(@Nullable Boolean Expanded);

}
