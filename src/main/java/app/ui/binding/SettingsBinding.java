/*
 * Abstract data-binding base for the settings layout. It holds a frame layout, a title, a nested
 * scroll view and a recycler view, plus a nullable SettingsViewModel variable that the concrete
 * binding sets through setModel. inflate produces instances from LayoutIds.settings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ui.SettingsViewModel;
import resources.LayoutIds;

@SuppressWarnings("unused")
public abstract class SettingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected SettingsViewModel model;

    /**
     * The titleLabel parameter is stored as titleView. The other views keep their names and are
     * assigned only here.
     */
    protected SettingsBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final FrameLayout frameLayout
            , @NonNull final TextView titleLabel
            , @NonNull final NestedScrollView scrollView
            , @NonNull final RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleView = titleLabel;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    // variable setters
    public abstract void setModel(@Nullable SettingsViewModel model);

    /**
     * The value returned by getDefaultComponent is not used. Inflation runs with a null component.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    /**
     * Casts whatever binding the base class creates for LayoutIds.settings. A layout bound to
     * another type makes the cast throw ClassCastException.
     */
    @NonNull
    public static SettingsBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.settings, root, attachToRoot, bindingComponent);
    }
}
