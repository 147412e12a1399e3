/*
 * Holds an icon, title and subtitle text views and two guidelines for a speed-test start layout.
 * It also holds a SpeedTestStartViewModel slot, read back through getViewModel. The abstract
 * setViewModel leaves binding a new model to each subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

public abstract class SpeedTestStartBinding3 extends ViewDataBinding {

    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    protected SpeedTestStartViewModel viewModel;

    protected SpeedTestStartBinding3(Object dataBindingComponent, View root, int localFieldCount, Guideline topGuideline, Guideline bottomGuideline, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(SpeedTestStartViewModel viewModel);

    public SpeedTestStartViewModel getViewModel() {
        // Returns the field as stored. It is null until something assigns it, and nothing in this
        // class does.
        return viewModel;
    }
}
