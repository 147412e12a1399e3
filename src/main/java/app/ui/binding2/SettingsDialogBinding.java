/*
 * Declares the view handles and the bindable controller variable for the settings dialog layout,
 * and creates instances by inflating that layout. The nine view fields are final and set once from
 * the constructor. Both inflate overloads end in inflateInternal with the settings_dialog layout
 * id and cast the result to this type. Subclasses implement setViewModel to accept a controller.
 */
package app.ui.binding2;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsDialogBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frame;
    @androidx.annotation.NonNull
    public final android.widget.TextView header;
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    @androidx.annotation.NonNull
    public final android.widget.TextView message;
    @androidx.annotation.NonNull
    public final android.widget.Button negativeButton;
    @androidx.annotation.NonNull
    public final android.widget.Button positiveButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitle;
    @androidx.annotation.NonNull
    public final android.widget.ToggleButton toggle;

    @Bindable
    protected pagebanner.PageBannerController viewModel;

    /**
     * Constructor order differs from field order, with header first and frame last; since three
     * TextViews and two Buttons share types, passing views out of order would still compile and
     * bind the wrong views.
     */
    protected SettingsDialogBinding(final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount, final android.widget.TextView header, final androidx.appcompat.widget.AppCompatImageView closeIcon, final android.widget.Button positiveButton, final android.widget.Button negativeButton, final android.widget.TextView message, final android.widget.ToggleButton toggle, final android.widget.TextView subtitle, final android.widget.ImageView image, final android.widget.FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.closeIcon = closeIcon;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
        this.toggle = toggle;
        this.subtitle = subtitle;
        this.image = image;
        this.frame = frame;
    }

    @androidx.annotation.NonNull
    public static app.ui.binding2.SettingsDialogBinding inflate(@androidx.annotation.NonNull final android.view.LayoutInflater inflater, @androidx.annotation.Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // The default component is fetched but its result is not used; the four-argument overload
        // then receives a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @androidx.annotation.NonNull
    public static app.ui.binding2.SettingsDialogBinding inflate(@androidx.annotation.NonNull final android.view.LayoutInflater inflater, @androidx.annotation.Nullable final android.view.ViewGroup root, final boolean attachToRoot, @androidx.annotation.Nullable final java.lang.Object component) {
        // Returns the binding inflateInternal built for the settings_dialog layout, attaching to
        // root only when attachToRoot is true; the cast throws ClassCastException if that binding
        // is not a SettingsDialogBinding.
        return (app.ui.binding2.SettingsDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.settings_dialog, root, attachToRoot, component);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable final pagebanner.PageBannerController viewModel);
}
