/*
 * Abstract data-binding base for a timeline item. It holds nine final views: two icons, a card, a
 * content frame, two currency text views, a title, a subtitle and a spacer. It also holds two
 * variables: a TimelineItem2 model and a Function3 callback. A concrete subclass implements both
 * setters. Unlike the other inflate helpers here, inflate forwards the default binding component
 * to inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import app.payment.viewmodel.TimelineItem2;
import kotlin.jvm.functions.Function3;
import resources.LayoutIds;

@SuppressWarnings("unused")
public abstract class TimelineItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final CurrencyTextCustomView amountView;
    @NonNull
    public final CurrencyTextCustomView secondaryAmountView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Space spacer;
    // variables
    @Nullable
    protected TimelineItem2 model;
    /**
     * Typed as a raw Function3, so its three argument types and its result are not checked at
     * compile time here.
     */
    @Nullable
    protected Function3 listItem;

    /**
     * The title and subtitle parameters fill titleView and subtitleView. Every other view is
     * stored under its own parameter name.
     */
    protected TimelineItemBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final AppCompatImageView startIcon
            , @NonNull final AppCompatImageView endIcon
            , @NonNull final CardView cardView
            , @NonNull final FrameLayout contentLayout
            , @NonNull final CurrencyTextCustomView amountView
            , @NonNull final CurrencyTextCustomView secondaryAmountView
            , @NonNull final TextView title
            , @NonNull final TextView subtitle
            , @NonNull final Space spacer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.amountView = amountView;
        this.secondaryAmountView = secondaryAmountView;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.spacer = spacer;
    }

    // variable setters
    public abstract void setModel(@Nullable TimelineItem2 model);

    public abstract void setListItem(@Nullable Function3 listItem);

    @NonNull
    public static TimelineItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Inflation here passes the default binding component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates LayoutIds.timeline_item through the base class and casts the result. The cast
     * throws ClassCastException if that layout has another binding type.
     */
    @NonNull
    public static TimelineItemBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (TimelineItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.timeline_item, root, attachToRoot, bindingComponent);
    }
}
