/*
 * Holds the views of a row layout as public final fields: three text views, an icon and two
 * guidelines. It also holds a BrivaNorItem and a BrivaNorViewModel for binding. No setter is
 * declared for item or viewModel, so only a subclass or same-package code assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;
import app.zenrabex.BrivaNorViewModel;

public abstract class BrivaNorBinding4 extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageView icon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    protected BrivaNorItem item;
    protected BrivaNorViewModel viewModel;

    /**
     * Passes localFieldCount on to ViewDataBinding, which uses it to size the set of observed
     * fields it tracks.
     */
    protected BrivaNorBinding4(Object dataBindingComponent, View root, int localFieldCount, AppCompatTextView titleText, Guideline startGuideline, Guideline endGuideline, AppCompatImageView icon, AppCompatTextView subtitleText, AppCompatTextView detailText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
