/*
 * Keeps final references to thirteen views of a list screen, besides the two nested bindings: a
 * RecyclerView, nine text views, a divider and two icons. The static inflate pair creates
 * instances from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.MainViewModel;
import resources.LayoutIds;

/**
 * Base binding for LayoutIds.recyclerListLayout. headerItem and footerItem are nested
 * bindings. viewModel is the only variable, written through setViewModel.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {

    public final CallbackImageBinding footerItem;

    public final CallbackImageBinding headerItem;

    public final TextView summaryView;

    public final TextView subtitleView;

    public final TextView detailsView;

    public final TextView messageText;

    public final TextView footerText;

    public final RecyclerView recyclerView;

    public final TextView hintView;

    public final View divider;

    public final TextView tagView;

    public final TextView statusView;

    /**
     * Protected storage for the view model; unlike the views it is not final.
     */
    protected MainViewModel mViewModel;

    public final TextView buttonLabelView;

    public final AppCompatImageView footerIcon;
    public final AppCompatImageView headerIcon;


    /**
     * Arguments run headerItem, footerItem, headerIcon, footerIcon, then the views from
     * summaryView to buttonLabelView. The icons and the many TextViews share types, so a swapped
     * pair still compiles.
     */
    protected RecyclerListBinding3(Object component, View view, int dirty, CallbackImageBinding headerItem, CallbackImageBinding footerItem, AppCompatImageView headerIcon, AppCompatImageView footerIcon, TextView summaryView, TextView subtitleView, TextView detailsView, TextView messageText, TextView footerText, RecyclerView recyclerView, TextView hintView, View divider, TextView tagView, TextView statusView, TextView buttonLabelView) {
        super(component, view, dirty);
        this.headerItem = headerItem;
        this.footerItem = footerItem;
        this.headerIcon = headerIcon;
        this.footerIcon = footerIcon;
        this.summaryView = summaryView;
        this.subtitleView = subtitleView;
        this.detailsView = detailsView;
        this.messageText = messageText;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.hintView = hintView;
        this.divider = divider;
        this.tagView = tagView;
        this.statusView = statusView;
        this.buttonLabelView = buttonLabelView;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static RecyclerListBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Inflates the recycler list layout into viewGroup, attaching when z is true, then casts the
     * result.
     */
    public static RecyclerListBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RecyclerListBinding3) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.recyclerListLayout, viewGroup, z, obj);
    }

    public abstract void setViewModel(MainViewModel mainViewModel);
}
