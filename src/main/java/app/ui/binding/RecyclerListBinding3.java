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
 * Base binding for LayoutIds.recyclerListLayout. callbackStart and callbackEnd are nested
 * bindings. viewModel is the only variable, written through setViewModel.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {

    public final CallbackImageBinding callbackEnd;

    public final CallbackImageBinding callbackStart;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView actionText;

    public final TextView footerText;

    public final RecyclerView recyclerView;

    public final TextView footerLabel;

    public final View divider;

    public final TextView noteText;

    public final TextView statusText;

    protected MainViewModel viewModel;

    public final TextView amountText;

    public final AppCompatImageView endIcon;
    public final AppCompatImageView startIcon;


    /**
     * Fifteen view arguments, nine of them TextViews. Their order must match the subclass's call,
     * because swapping two views of the same type compiles and binds the wrong view.
     */
    protected RecyclerListBinding3(Object component, View view, int dirty, CallbackImageBinding callbackStart, CallbackImageBinding callbackEnd, AppCompatImageView startIcon, AppCompatImageView endIcon, TextView titleText, TextView subtitleText, TextView detailText, TextView actionText, TextView footerText, RecyclerView recyclerView, TextView footerLabel, View divider, TextView noteText, TextView statusText, TextView amountText) {
        super(component, view, dirty);
        this.callbackStart = callbackStart;
        this.callbackEnd = callbackEnd;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.footerLabel = footerLabel;
        this.divider = divider;
        this.noteText = noteText;
        this.statusText = statusText;
        this.amountText = amountText;
    }

    /**
     * Delegates with a null component; the getDefaultComponent() result is discarded.
     */
    public static RecyclerListBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * The cast holds only while recyclerListLayout inflates to a subclass of this class.
     */
    public static RecyclerListBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (RecyclerListBinding3) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.recyclerListLayout, viewGroup, z, obj);
    }

    public abstract void setViewModel(MainViewModel mainViewModel);
}
