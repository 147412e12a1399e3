/*
 * Declares an abstract binding base for a status row with a background view, an icon, a label, a
 * description and an arrow, exposed as final fields. Three bindable variables each have an
 * abstract setter for subclasses: the active and enabled Boolean flags and a
 * PermissionProfileViewModel. The three-argument inflate supplies DataBindingUtil's default
 * component to the overload that inflates LayoutIds.toggleStatus.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.permissions.PermissionProfileViewModel;
import resources.LayoutIds;

public abstract class ToggleStatusBinding extends ViewDataBinding {
    @NonNull
    public final View statusBackground;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView statusDescription;
    @NonNull
    public final ImageView statusArrow;

    /**
     * Boxed Boolean, so null is a possible value besides true and false.
     */
    @Bindable
    protected Boolean mIsActive;
    @Bindable
    protected Boolean mIsEnabled;
    @Bindable
    protected PermissionProfileViewModel mViewModel;

    /**
     * Stores the five views as passed; _localFieldCount sizes the observable slots ViewDataBinding
     * keeps.
     */
    protected ToggleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBackground, ImageView statusIcon, TextView statusLabel, TextView statusDescription, ImageView statusArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBackground = statusBackground;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.statusDescription = statusDescription;
        this.statusArrow = statusArrow;
    }

    public abstract void setIsActive(@Nullable Boolean IsActive);
    public abstract void setIsEnabled(@Nullable Boolean IsEnabled);
    public abstract void setViewModel(@Nullable PermissionProfileViewModel ViewModel);
    @NonNull
    public static ToggleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToggleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.toggleStatus, root, attachToRoot, component);
    }

}
