/*
 * Declares the view handles and bindable product model for the product card layout, and creates
 * instances by inflating that layout. The thirteen view fields are final and set once from the
 * constructor, whose parameter order differs from the field order, so subclasses must pass views
 * in constructor order. Both inflate overloads end in inflateInternal with the product_card layout
 * id, and the result is cast to this type. Subclasses implement setModel to accept the model.
 */
package app.ui.binding2;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.lorrania.foundation.ui.mva10layout.ResourceImageView action;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView badge;
    @androidx.annotation.NonNull
    public final android.view.View bottomDivider;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final com.lorrania.foundation.ui.mva10layout.ResourceImageView divider;
    @androidx.annotation.NonNull
    public final android.view.View icon;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final android.widget.Space spacer;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitle;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    @androidx.annotation.NonNull
    public final android.view.View topDivider;

    @Bindable
    protected app.ui.animation.ProductModel model;

    /**
     * Several parameters share a type (three AppCompatImageViews, three Views, two
     * ResourceImageViews), so passing them out of order would still compile and bind the wrong
     * views.
     */
    protected ProductCardBinding(final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount, final com.lorrania.foundation.ui.mva10layout.ResourceImageView action, final androidx.appcompat.widget.AppCompatImageView arrow, final androidx.appcompat.widget.AppCompatImageView badge, final com.lorrania.foundation.ui.mva10layout.ResourceImageView divider, final android.widget.TextView subtitle, final androidx.constraintlayout.widget.ConstraintLayout root, final android.view.View topDivider, final android.view.View bottomDivider, final android.view.View icon, final android.widget.FrameLayout container, final android.widget.Space spacer, final androidx.appcompat.widget.AppCompatImageView thumbnail, final android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.arrow = arrow;
        this.badge = badge;
        this.divider = divider;
        this.subtitle = subtitle;
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.container = container;
        this.spacer = spacer;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @androidx.annotation.NonNull
    public static app.ui.binding2.ProductCardBinding inflate(@androidx.annotation.NonNull final android.view.LayoutInflater inflater, @androidx.annotation.Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // The default component's result is discarded, and the four-argument overload is called
        // with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @androidx.annotation.NonNull
    public static app.ui.binding2.ProductCardBinding inflate(@androidx.annotation.NonNull final android.view.LayoutInflater inflater, @androidx.annotation.Nullable final android.view.ViewGroup root, final boolean attachToRoot, @androidx.annotation.Nullable final java.lang.Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding built for it; the cast throws ClassCastException if that
        // binding is not a ProductCardBinding.
        return (app.ui.binding2.ProductCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.product_card, root, attachToRoot, component);
    }

    public abstract void setModel(@androidx.annotation.Nullable final app.ui.animation.ProductModel model);
}
