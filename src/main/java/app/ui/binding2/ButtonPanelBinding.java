/*
 * Declares the views of the button_panel layout and a bindable DialogViewModel slot for a concrete
 * binding to fill. The static inflate methods create that layout through
 * ViewDataBinding.inflateInternal and cast the result; the three-argument form supplies the
 * default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import confirm.DialogViewModel;

public abstract class ButtonPanelBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so that a subclass's setViewModel and binding code can store and read it.
     */
    @Bindable
    protected DialogViewModel mViewModel;


    /**
     * Views arrive by position as first button, second button, icon, title, container,
     * description. This differs from the field order above, so a subclass must pass them in this
     * order.
     */
    protected ButtonPanelBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button firstButton, final Button secondButton, final ImageView iconView, final TextView titleText, final LinearLayout container, final TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.container = container;
        this.descriptionText = descriptionText;
    }


    @NonNull
    public static ButtonPanelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ButtonPanelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only if the binding created for button_panel is a ButtonPanelBinding;
        // otherwise it throws ClassCastException.
        return (ButtonPanelBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.button_panel, root, attachToRoot, bindingComponent);
    }


    public abstract void setViewModel(@Nullable DialogViewModel viewModel);

}
