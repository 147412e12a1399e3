/*
 * Holds the single TextView of R.layout.item_banner_overlay_button and inflates that layout.
 * inflate passes null as the component to inflateInternal, which inflates and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class SolroNoButtonBinding extends ViewDataBinding {
    public final TextView overlayButton;

    protected SolroNoButtonBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.overlayButton = textView;
    }

    public static SolroNoButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, z, null);
    }

    public static SolroNoButtonBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // With z true the inflated root is attached to viewGroup. The cast throws
        // ClassCastException if the layout resolves to another binding type.
        return (SolroNoButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_banner_overlay_button, viewGroup, z, obj);
    }
}
