/*
 * Describes a permission profile row with two constructors, each taking its own set of views. The
 * first takes an image, two dividers, a title and an icon; the second takes a title, an icon, a
 * description and a status text. Each constructor sets the views it does not receive to null, so
 * which fields hold null depends on how the binding was built. Inflation goes through
 * LayoutIds.permission_profile, and three abstract setters carry an enabled flag, the profile and
 * a visibility flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;

import resources.LayoutIds;

/**
 * Abstract binding for the permission_profile layout. A subclass holds the bound views and
 * implements the three setters.
 * <p>
 * Base binding for one permission profile row, with no inflate helper of its own.
 */
@SuppressWarnings("unused")
public abstract class PermissionProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * Plain View references used as separators; null when built by the second constructor.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView statusView;
    // variables
    protected Boolean enabledFlag;
    /**
     * The only variable explicitly marked nullable; the two Boolean flags are boxed too, so each
     * also has a null state besides true and false.
     */
    @Nullable
    protected PermissionProfile permissionProfile;
    protected Boolean visibleFlag;

    /**
     * Row form with image and dividers; titleView, descriptionView and statusView are set to null.
     */
    protected PermissionProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView imageView, View divider, View bottomDivider, TextView titleText,
                                       ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.iconView = iconView;
        this.titleView = null;
        this.descriptionView = null;
        this.statusView = null;
    }

    /**
     * Form with description and status labels; imageView, divider, bottomDivider and titleText are
     * set to null. Both constructors assign iconView, so it is the one view set either way.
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
        this.imageView = null;
        this.divider = null;
        this.bottomDivider = null;
        this.titleText = null;
    }

    @NonNull
    public static PermissionProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static PermissionProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // The three-argument overload reaches this with component null.
        return inflateInternal(inflater, LayoutIds.permission_profile, root, attachToRoot, component);
    }

    // variable setters
    public abstract void setEnabledFlag(
            @Nullable Boolean enabledFlag);

    public abstract void setPermissionProfile(
            @Nullable PermissionProfile permissionProfile);

    /**
     * Accepts null; the subclass decides how null differs from false.
     */
    public abstract void setVisibleFlag(
            @Nullable Boolean visibleFlag);

}
