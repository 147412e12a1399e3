/*
 * Holds typed references to a switch row's toggle, icon, label and subtitle, with no bound
 * variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final TextView label;
    public final TextView subtitle;
    public final SwitchCompat toggle;

    /**
     * The first TextView argument becomes label and the second subtitle, so swapping them compiles
     * but binds the wrong views.
     */
    protected SwitchRowBinding(Object obj, View view, int fieldCount, SwitchCompat switchCompat, TextView textView, AppCompatImageView appCompatImageView, TextView textView2) {
        super(obj, view, fieldCount);
        this.toggle = switchCompat;
        this.label = textView;
        this.icon = appCompatImageView;
        this.subtitle = textView2;
    }
}
