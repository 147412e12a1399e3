/*
 * Declares the abstract data-binding base for the background-location layout. It exposes no views,
 * only a nullable BackgroundLocationViewModel variable that the concrete binding fills through
 * setModel. Instances come from inflate, which inflates LayoutIds.background_location and casts
 * the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.location2.BackgroundLocationViewModel;
import resources.LayoutIds;

@SuppressWarnings("unused")
public abstract class BackgroundLocationBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected BackgroundLocationViewModel model;

    /**
     * Passes the component, root and observed-slot count to ViewDataBinding unchanged. There are
     * no view fields to store.
     */
    protected BackgroundLocationBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    // variable setters
    public abstract void setModel(@Nullable BackgroundLocationViewModel model);

    /**
     * The value returned by getDefaultComponent is not used. Inflation goes through
     * inflateInternal with a null component.
     */
    @NonNull
    public static BackgroundLocationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BackgroundLocationBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (BackgroundLocationBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.background_location, root, attachToRoot, bindingComponent);
    }
}
