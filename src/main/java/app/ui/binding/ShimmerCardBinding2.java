/*
 * Gives typed access to the views of a card layout that can show a shimmer placeholder, and
 * inflates LayoutIds.shimmerCard through the data binding base class. Every view field is final
 * and set once in the constructor. The three Boolean flags and the view model live in protected
 * fields, and their setters are left to a concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.filter.ui.FennerioItemViewModel;
import resources.LayoutIds;

/**
 * Abstract binding for a card with a shimmer placeholder, icons, badge and counter texts. Its
 * variables are loading, enabled, visible and a FennerioItemViewModel.
 */
public abstract class ShimmerCardBinding2 extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View divider;
    public final FrameLayout iconContainer;
    public final CardView card;
    public final ShimmerFrameLayout shimmer;
    public final ImageView icon;
    public final ImageView arrowIcon;
    public final ImageView badgeImage;
    public final ImageView checkIcon;
    public final ImageView counterIcon;
    public final ImageView gateIcon;
    public final ImageView lockIcon;
    public final View bottomDivider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView badgeText;
    public final TextView counterText;
    /**
     * These are boxed Booleans, so each can be null as well as true or false; code that reads them
     * must allow for null, because unboxing a null throws NullPointerException.
     */
    protected Boolean mLoading;
    protected Boolean mEnabled;
    protected Boolean mVisible;
    protected FennerioItemViewModel mViewModel;

    /**
     * The parameter order differs from the field order. A subclass must pass views in this order,
     * container first and bottomDivider last, or same-typed views such as the ImageViews would end
     * up in the wrong fields.
     */
    protected ShimmerCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, TextView subtitleText, TextView titleText, View divider,
        FrameLayout iconContainer, ImageView icon, CardView card, ImageView arrowIcon,
        ImageView badgeImage, ImageView checkIcon, ShimmerFrameLayout shimmer, TextView badgeText,
        ImageView counterIcon, ImageView gateIcon, TextView counterText, ImageView lockIcon,
        View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
        this.iconContainer = iconContainer;
        this.icon = icon;
        this.card = card;
        this.arrowIcon = arrowIcon;
        this.badgeImage = badgeImage;
        this.checkIcon = checkIcon;
        this.shimmer = shimmer;
        this.badgeText = badgeText;
        this.counterIcon = counterIcon;
        this.gateIcon = gateIcon;
        this.counterText = counterText;
        this.lockIcon = lockIcon;
        this.bottomDivider = bottomDivider;
    }

    public static ShimmerCardBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component on to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    public static ShimmerCardBinding2 inflateInternal(
            LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException when the binding built for LayoutIds.shimmerCard is not a
        // ShimmerCardBinding2; attachToRoot decides whether the view is added to root.
        return (ShimmerCardBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerCard, root, attachToRoot, component);
    }

    /**
     * The setters are abstract; a concrete subclass decides what each value changes in the views.
     */
    public abstract void setLoading(Boolean loading);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setVisible(Boolean visible);

    public abstract void setViewModel(FennerioItemViewModel viewModel);
    }
