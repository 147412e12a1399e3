/*
 * Abstract binding for the refer-a-friend details layout. It exposes fourteen views as final
 * fields: header and content layouts, a scroll view, a timeline RecyclerView, icons, a button and
 * seven text views. Subclasses apply a ReferAFriendViewModel in setViewModel and store it in the
 * protected viewModel field. The static inflate methods build an instance from
 * LayoutIds.refer_a_friend_details.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import referafriend.ReferAFriendViewModel;
import resources.LayoutIds;

public abstract class DetailsBinding2 extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RecyclerView timelineList;

    @NonNull
    public final TextView titleText;
    /**
     * Set by subclasses; there is no getter here.
     */
    protected ReferAFriendViewModel viewModel;

    /**
     * The argument order sets the mapping: the first ConstraintLayout is the header and the second
     * the content. The seven TextViews become title, date, price, status, detail, footer and note,
     * in that order.
     */
    protected DetailsBinding2(Object obj, View view, int i, Button button, ConstraintLayout constraintLayout, ImageView imageView, AppCompatImageView appCompatImageView, RecyclerView recyclerView, ConstraintLayout constraintLayout2, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.actionButton = button;
        this.headerLayout = constraintLayout;
        // Stored as a plain ImageView, while the close icon gets the AppCompatImageView argument.
        this.iconView = imageView;
        this.closeIcon = appCompatImageView;
        this.timelineList = recyclerView;
        this.contentLayout = constraintLayout2;
        this.scrollView = scrollView;
        this.titleText = textView;
        this.dateText = textView2;
        this.priceText = textView3;
        this.statusText = textView4;
        this.detailText = textView5;
        this.footerText = textView6;
        this.noteText = textView7;
    }

    public static DetailsBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static DetailsBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the details layout; z decides whether the view is attached to viewGroup.
        return (DetailsBinding2) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.refer_a_friend_details, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable ReferAFriendViewModel referAFriendViewModel);
}
