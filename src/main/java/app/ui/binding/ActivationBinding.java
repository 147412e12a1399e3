/*
 * Declares typed view references and a model setter for the activation layout, with static
 * factories that inflate LayoutIds.activation through the data binding base class. Callers get an
 * instance from inflate and then pass an AppointmentTermsViewModel to setModel, which a concrete
 * subclass implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.appointment.AppointmentTermsViewModel;
import resources.LayoutIds;

public abstract class ActivationBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final Button activateButton;
    /**
     * statusView is a nested binding of type ImageTextBinding3, not a plain view, so its own views
     * are reached through it.
     */
    public final ImageTextBinding3 statusView;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final View divider;
    /**
     * Protected, so a subclass can read the model when it binds.
     */
    protected AppointmentTermsViewModel mModel;

    protected ActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, Button activateButton,
        View divider,
        ImageTextBinding3 statusView,
        ImageView icon, TextView titleText, TextView subtitleText,
        TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.activateButton = activateButton;
        this.divider = divider;
        this.statusView = statusView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    public static ActivationBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to inflateInternal with a null binding component.
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    public static ActivationBinding inflateInternal(
            LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for LayoutIds.activation is not
        // an ActivationBinding.
        return (ActivationBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activation, root, attachToRoot, component);
    }

    public abstract void setModel(AppointmentTermsViewModel model);
    }
