/*
 * Abstract holder for item_home_child_quicklink: a root and a content ConstraintLayout, a
 * FrameLayout badge area, leading and trailing icons and a title, plus a protected
 * DashboardViewModel slot. The constructor only stores the views. The view model field is left for
 * subclasses to set and read. Two static inflate methods create the binding from the layout
 * resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeChildQuicklinkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout badgeLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leadingIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView trailingIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Not assigned in this class; it stays null until a subclass sets it.
     */
    protected app.home.bottomcards.DashboardViewModel mViewModel;

    /**
     * rootLayout and contentLayout share a type, as do the two icons. They are matched only by
     * position, so swapping them compiles but mixes up the views.
     */
    protected HomeChildQuicklinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout badgeLayout, androidx.appcompat.widget.AppCompatImageView leadingIcon
        , androidx.appcompat.widget.AppCompatImageView trailingIcon, androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLayout = badgeLayout;
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.contentLayout = contentLayout;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
    }
    @NonNull
    public static HomeChildQuicklinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Reads the default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static HomeChildQuicklinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_home_child_quicklink being the layout generated for this class;
        // otherwise it throws ClassCastException.
        return (HomeChildQuicklinkBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.vodafone.myVodafoneBusiness.R.layout.item_home_child_quicklink, root, attachToRoot, component);
    }
}
