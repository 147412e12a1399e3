/*
 * Holds the views of a screen made up of a banner, filter chips in a horizontal scroller, a pages
 * list, and included empty and loading layouts exposed as nested bindings. Two Group fields let
 * the banner area and the chip area be shown or hidden as units. Everything is fixed by the
 * constructor, and no setter or inflate helper is declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.history.BalanceHistoryViewModel;

public abstract class PageBannerBinding extends ViewDataBinding {

    public final com.lorrania.foundation.ui.cvm.PageBannerCustomView banner;
    /**
     * ConstraintLayout Groups toggle the visibility of all the views they reference at once.
     */
    public final Group bannerGroup;
    public final Group chipsGroup;
    public final com.google.android.material.chip.ChipGroup chips;
    public final HorizontalScrollView chipsScroll;
    /**
     * Nested bindings for included layouts; their own views and variables are reached through
     * these objects rather than through fields here.
     */
    public final BarrierActionBinding emptyState;
    public final TextView footerText;
    public final TextView hintText;
    public final LinearTextBinding loadingState;
    public final RecyclerView pagesList;
    protected BalanceHistoryViewModel presenter;
    public final View dividerBottom;
    public final View dividerTop;
    public final NestedScrollView scrollContainer;
    public final MaterialTextView titleText;
    public final TextView subtitleText;

    /**
     * Fifteen positional arguments whose order differs from field order. Several TextViews, the
     * two divider Views and the two Groups share types, so a swapped pair would still compile.
     */
    protected PageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lorrania.foundation.ui.cvm.PageBannerCustomView banner
        , Group bannerGroup
        , MaterialTextView titleText
        , RecyclerView pagesList
        , NestedScrollView scrollContainer
        , View dividerTop
        , View dividerBottom
        , TextView subtitleText
        , Group chipsGroup
        , com.google.android.material.chip.ChipGroup chips
        , HorizontalScrollView chipsScroll
        , TextView hintText
        , BarrierActionBinding emptyState
        , LinearTextBinding loadingState
        , TextView footerText
    ) {
        // presenter is not assigned here and stays null until set elsewhere.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerGroup = bannerGroup;
        this.titleText = titleText;
        this.pagesList = pagesList;
        this.scrollContainer = scrollContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.subtitleText = subtitleText;
        this.chipsGroup = chipsGroup;
        this.chips = chips;
        this.chipsScroll = chipsScroll;
        this.hintText = hintText;
        this.emptyState = emptyState;
        this.loadingState = loadingState;
        this.footerText = footerText;
    }
}
