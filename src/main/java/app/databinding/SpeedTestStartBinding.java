/*
 * Declares the views of a speed test start screen, among them two guidelines and the binding of an
 * included progress bar layout. It also holds the SpeedTestStartViewModel those views bind to. The
 * view fields are set once in the constructor, in parameter order. The model is read through
 * getViewModel and changed by setViewModel, which each concrete subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

public abstract class SpeedTestStartBinding extends ViewDataBinding {
    protected SpeedTestStartViewModel viewModel;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatTextView textSpeedValue;
    public final AppCompatImageView imageSpeedIcon;
    public final AppCompatTextView textSpeedUnit;
    public final ConstraintLayout layoutSpeedTest;
    public final AppCompatImageView imageStartButton;
    public final AppCompatTextView textStartLabel;
    public final AppCompatTextView textStartHint;
    /**
     * This is a binding object, not a View, so the progress bar's own views are reached through
     * its fields.
     */
    public final SpeedTestProgressBarBinding includeStatus;
    public final AppCompatImageView imageStatusIcon;
    public final AppCompatTextView textStatusLabel;

    /**
     * Parameters are positional and several share a type. Swapping two AppCompatTextView or
     * AppCompatImageView arguments compiles but binds the wrong view.
     */
    protected SpeedTestStartBinding(Object obj, View view, int i, Guideline guideline, Guideline guideline2, AppCompatTextView textView, AppCompatImageView imageView, AppCompatTextView textView2, ConstraintLayout constraintLayout, AppCompatImageView imageView2, AppCompatTextView textView3, AppCompatTextView textView4, SpeedTestProgressBarBinding speedTestStartBinding6, AppCompatImageView imageView3, AppCompatTextView textView5) {
        super(obj, view, i);
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.textSpeedValue = textView;
        this.imageSpeedIcon = imageView;
        this.textSpeedUnit = textView2;
        this.layoutSpeedTest = constraintLayout;
        this.imageStartButton = imageView2;
        this.textStartLabel = textView3;
        this.textStartHint = textView4;
        this.includeStatus = speedTestStartBinding6;
        this.imageStatusIcon = imageView3;
        this.textStatusLabel = textView5;
    }

    public SpeedTestStartViewModel getViewModel() {
        // Returns the field as it stands, which is null if nothing has assigned it.
        return viewModel;
    }

    /**
     * Each concrete subclass decides how a new model is stored and when the views rebind.
     */
    public abstract void setViewModel(SpeedTestStartViewModel speedTestStartViewModel);
}
