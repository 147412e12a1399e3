/*
 * Minimal base binding that exposes a single public TextView, fixed by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public final TextView textView;


    protected TextBinding(Object component, View view, int dirty, TextView textView) {
        super(component, view, dirty);
        this.textView = textView;
    }

}
