/*
 * Exposes the views of the device permissions layout and inflates LayoutIds.device_permissions.
 * The views are a card, a description text, an underlined link, a permissions list and a scroll
 * container. Both inflate overloads funnel into one inflateInternal call whose result is cast to
 * this type. The view model arrives through setViewModel, which subclasses implement.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.settings.ui.UnderlinedTextCustomView;
import com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsViewModel;

import resources.LayoutIds;

public abstract class DevicePermissionsBinding extends ViewDataBinding {

    public final CardView card;
    public final TextView descriptionText;
    public final UnderlinedTextCustomView learnMoreLink;
    protected DevicePermissionsViewModel viewModel;
    public final RecyclerView permissionsList;
    public final NestedScrollView scrollContainer;

    /**
     * Parameters follow layout order, not field order; viewModel is not assigned in this class.
     */
    protected DevicePermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionText
        , UnderlinedTextCustomView learnMoreLink
        , NestedScrollView scrollContainer
        , RecyclerView permissionsList
        , CardView card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.learnMoreLink = learnMoreLink;
        this.scrollContainer = scrollContainer;
        this.permissionsList = permissionsList;
        this.card = card;
    }
    /**
     * Abstract, so the subclass that holds the binding logic decides how the view model reaches
     * the views.
     */
    public abstract void setViewModel(DevicePermissionsViewModel ViewModel);
    /**
     * Uses a null binding component. If attachToRoot is true, the inflated tree is added to root.
     */
    public static DevicePermissionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Throws ClassCastException if the layout maps to a binding of another type.
     */
    public static DevicePermissionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DevicePermissionsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.device_permissions, root, attachToRoot, bindingComponent);
    }
}
