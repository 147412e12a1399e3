/*
 * Base binding for an image with four text views. It holds an AppointmentDetails view model that
 * subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.appointments2.AppointmentDetails;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView actionText;

    public final ImageView imageView;

    protected AppointmentDetails viewModel;


    /**
     * The image comes first here even though it is declared last among the fields; the texts
     * follow as title, subtitle, detail and action.
     */
    protected ImageTextBinding3(Object component, View view, int dirty, ImageView imageView, TextView titleText, TextView subtitleText, TextView detailText, TextView actionText) {
        super(component, view, dirty);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    public abstract void setViewModel(AppointmentDetails appointmentDetails);
}
