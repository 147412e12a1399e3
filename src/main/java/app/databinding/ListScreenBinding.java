/*
 * Declares twelve view fields of a list layout plus a view model slot. The constructor only stores
 * the views a subclass passes in. The base class never assigns viewModel, which is left to the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrabex.BrivaNorViewModel;

/**
 * Abstract holder for a list screen's views and its BrivaNorViewModel. Subclasses bind
 * them.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView icon;
    public final RecyclerView itemsList;
    public final Guideline guidelineTop;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineBottom;
    public final AppCompatEditText searchInput;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    /**
     * Protected, so subclass code can read it when binding or handling clicks. It is null until
     * setViewModel stores a value.
     */
    protected BrivaNorViewModel viewModel;

    /**
     * Parameter order differs from field order. The guidelines arrive as bottom, start, end, top,
     * so a subclass must pass them in that order or they land in the wrong fields.
     */
    protected ListScreenBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView titleText, RecyclerView itemsList, AppCompatEditText searchInput, ConstraintLayout contentLayout, AppCompatImageView icon, AppCompatTextView subtitleText, ProgressBar progressBar, Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
    }

    /**
     * Subclasses decide whether setting the view model marks anything dirty or requests a rebind.
     */
    public abstract void setViewModel(BrivaNorViewModel viewModel);
}
