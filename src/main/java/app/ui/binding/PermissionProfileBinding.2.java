package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;

/**
 * Base binding for one permission profile row, with no inflate helper of its own.
 */
@SuppressWarnings("unused")
public abstract class PermissionProfileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView statusView;
    // variables
    @Nullable
    protected PermissionProfile permissionProfile;

    /**
     * The label arguments are stored as titleView, descriptionView and statusView.
     */
    protected PermissionProfileBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final TextView titleLabel
            , @NonNull final ImageView iconView
            , @NonNull final TextView descriptionLabel
            , @NonNull final TextView statusLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleLabel;
        this.iconView = iconView;
        this.descriptionView = descriptionLabel;
        this.statusView = statusLabel;
    }

    // variable setters
    public abstract void setPermissionProfile(@Nullable PermissionProfile permissionProfile);

}
