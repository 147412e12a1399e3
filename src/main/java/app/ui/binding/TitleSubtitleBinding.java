package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * Base binding for the title_subtitle_item layout; a subclass implements the variable setters.
 */
@SuppressWarnings("unused")
public abstract class TitleSubtitleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    // variables
    protected String titleText;
    protected String subtitleText;
    protected Boolean enabled;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the three views are
     * stored as given.
     */
    protected TitleSubtitleBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final LinearLayout container
            , @NonNull final TextView titleView
            , @NonNull final TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    // variable setters
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TitleSubtitleBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only if this layout id maps to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (TitleSubtitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.title_subtitle_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);
}
