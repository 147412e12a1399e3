/*
 * Holds typed references to the views of the home layout, including a shimmer placeholder, a
 * horizontal scroller and a list, plus a PaymentMethodViewModel slot that subclasses fill through
 * setViewState. The static inflate methods inflate LayoutIds.home and return the binding created
 * for it, cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.payments.methods.PaymentMethodViewModel;
import resources.LayoutIds;

public abstract class HomeBinding extends ViewDataBinding {

    public final AppCompatImageView arrow;
    public final TextView badge;
    public final FrameLayout frame;
    public final ConstraintLayout footer;
    public final ConstraintLayout headerLayout;
    public final ImageView icon;
    public final LinearLayout container;
    public final View divider;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final RecyclerView recycler;
    public final HorizontalScrollView scroll;
    public final ShimmerFrameLayout shimmer;
    public final View spacer;
    protected PaymentMethodViewModel viewState;

    /**
     * Arguments are positional, and several share a type: three AppCompatTextViews, two
     * ConstraintLayouts and two plain Views. Reordering them compiles yet binds the wrong views.
     * The first ConstraintLayout becomes headerLayout and the second footer, and the first extra
     * View becomes divider and the second spacer.
     */
    protected HomeBinding(Object obj, View view, int fieldCount, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view2, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, FrameLayout frameLayout, HorizontalScrollView horizontalScrollView, ShimmerFrameLayout shimmerFrameLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView, ConstraintLayout constraintLayout2, View view3) {
        super(obj, view, fieldCount);
        this.container = linearLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.priceText = appCompatTextView3;
        this.divider = view2;
        this.headerLayout = constraintLayout;
        this.icon = imageView;
        this.badge = textView;
        this.frame = frameLayout;
        this.scroll = horizontalScrollView;
        this.shimmer = shimmerFrameLayout;
        this.arrow = appCompatImageView;
        this.recycler = recyclerView;
        this.footer = constraintLayout2;
        this.spacer = view3;
    }

    /**
     * Delegates to inflateInternal with a null binding component.
     */
    public static HomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, attachToParent, null);
    }

    public static HomeBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast throws ClassCastException if the binding created for LayoutIds.home is not a
        // HomeBinding. When attachToParent is true, the inflated root is added to viewGroup.
        return (HomeBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home, viewGroup, attachToParent, obj);
    }

    public PaymentMethodViewModel getViewState() {
        // Returns the protected viewState field, which stays null until a subclass stores a value
        // in it.
        return viewState;
    }

    public abstract void setViewState(PaymentMethodViewModel paymentMethodViewModel);
}
