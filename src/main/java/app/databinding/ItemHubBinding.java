/*
 * Gives typed access to the hub item built from the item_snodo layout: an outer and a content
 * ConstraintLayout, a MaterialCardView, an icon, title and subtitle texts, an action TextView and
 * a plain View divider. The static inflate methods pass that layout to
 * ViewDataBinding.inflateInternal, which creates the concrete binding whose constructor fills the
 * eight final fields. Unlike the three-argument overloads in the other item bindings, this one
 * passes the looked-up default component on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class ItemHubBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialCardView cardView;

    /**
     * Parameters are not in field order; for example the divider comes second and actionText last.
     * Subclasses must pass views by position to match.
     */
    protected ItemHubBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, View divider, AppCompatTextView titleText,
            AppCompatImageView iconImage, MaterialCardView cardView,
            ConstraintLayout contentContainer, AppCompatTextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.contentContainer = contentContainer;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public static ItemHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is fetched and passed on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Either overload ends here; the component may be null.
        return ViewDataBinding.<ItemHubBinding>inflateInternal(inflater, R.layout.item_snodo, root, attachToRoot, component);
    }
}
