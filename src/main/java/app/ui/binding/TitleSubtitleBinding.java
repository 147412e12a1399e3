/*
 * Abstract data-binding base shared by two layout variants with different view sets. Each
 * constructor fills one set and sets the other set's fields to null: the first fills container,
 * titleView and subtitleView, and the second fills the two icons, titleText, subtitleText and
 * container. inflate goes through inflateWith to LayoutIds.titleSubtitle, while inflateInternal
 * uses LayoutIds.title_subtitle_item. The title, subtitle and enabled setters are left to the
 * subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * Base binding for the title_subtitle_item layout; a subclass implements the variable setters.
 * <p>
 * Base for the title/subtitle layout, with two string variables and five views.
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

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    // variables
    protected String titleTextValue;
    /**
     * This and titleTextValue carry no nullness annotation, unlike title and subtitle.
     */
    protected String subtitleTextValue;
    /**
     * Nullable Boolean, so null is a third value beside true and false. setEnabled is abstract and
     * implemented by the subclass.
     */
    protected Boolean enabled;

    @Nullable
    protected String title;

    @Nullable
    protected String subtitle;

    /**
     * First variant: leadingIcon, trailingIcon, titleText and subtitleText are set to null. Code
     * using this variant should read only container, titleView and subtitleView.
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
        this.leadingIcon = null;
        this.trailingIcon = null;
        this.titleText = null;
        this.subtitleText = null;
    }

    /**
     * Second variant: titleView and subtitleView are set to null, and container is shared with the
     * first variant.
     */
    protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, TextView titleText, TextView subtitleText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.titleView = null;
        this.subtitleView = null;
    }

    // variable setters
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * The value returned by getDefaultComponent is not used. inflateWith receives a null
     * component.
     */
    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWith(inflater, root, attachToRoot, null);
    }

    /**
     * Uses LayoutIds.titleSubtitle, not the title_subtitle_item layout used by inflateInternal
     * below.
     */
    @NonNull
    public static TitleSubtitleBinding inflateWith(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TitleSubtitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.titleSubtitle, root, attachToRoot, component);
    }

    /**
     * The cast throws ClassCastException if the binding created for LayoutIds.title_subtitle_item
     * is of another type.
     */
    @NonNull
    public static TitleSubtitleBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (TitleSubtitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.title_subtitle_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);
}
