/*
 * Holds the binding's single ImageView and a protected ActionCallback slot for subclasses, with no
 * setter or inflate method of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import addon.callbacks.ActionCallback;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView icon;
    protected ActionCallback viewModel;

    protected ImageBinding(Object obj, View view, int fieldCount, ImageView imageView) {
        super(obj, view, fieldCount);
        this.icon = imageView;
    }
}
