/*
 * Exposes a speed-test history footer's single text view as a final field set once in the
 * constructor. Subclasses supply the binding behavior.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedTestHistoryFooterBindingBase extends ViewDataBinding {

    public final AppCompatTextView footerText;

    protected SpeedTestHistoryFooterBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatTextView footerText) {
        super(dataBindingComponent, root, localFieldCount);
        this.footerText = footerText;
    }
}
