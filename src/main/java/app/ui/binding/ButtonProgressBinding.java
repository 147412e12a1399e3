/*
 * Base binding for the button-with-progress layout. It holds final references to a button, a
 * frame, an image, a progress bar and three text views, plus two variables, enabled and status,
 * which concrete subclasses store through setEnabled and setStatus. Instances come from the static
 * inflate pair, which inflates LayoutIds.buttonProgressLayout and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.plans.PlanStatus;
import resources.LayoutIds;

public abstract class ButtonProgressBinding extends ViewDataBinding {

    /**
     * Boxed Boolean, so null is a possible value alongside true and false.
     */
    protected Boolean enabled;

    public final Button button;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    protected PlanStatus status;

    public final TextView titleText;


    public final TextView subtitleText;


    public final TextView detailText;

    /**
     * The views must be passed in this order: button, frame, image, progress bar, then the title,
     * subtitle and detail texts.
     */
    protected ButtonProgressBinding(Object component, View view, int dirty, Button button, FrameLayout frameLayout, ImageView imageView,
                                 ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView detailText) {
        super(component, view, dirty);
        this.button = button;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static ButtonProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ButtonProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ButtonProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.buttonProgressLayout, viewGroup, z, obj);
    }

    public abstract void setEnabled(Boolean bool);

    public abstract void setStatus(PlanStatus planStatus);
}
