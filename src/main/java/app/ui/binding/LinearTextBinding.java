/*
 * Holds references to a container and two text views with no bound variable. The first TextView
 * argument becomes titleText and the second subtitleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;

    protected LinearTextBinding(Object obj, View view, int fieldCount, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, fieldCount);
        this.container = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
