/*
 * Base binding for LayoutIds.imageDataLayout: one ImageView plus a String title variable set
 * through setTitle. Instances come from the static inflate pair.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class ImageDataBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected String title;

    protected ImageDataBinding(Object component, View view, int dirty, ImageView imageView) {
        super(component, view, dirty);
        this.imageView = imageView;
    }

    /**
     * Passes null as the binding component to the overload below.
     */
    public static ImageDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Inflates under viewGroup, attaching when z is true, and casts to this type.
     */
    public static ImageDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ImageDataBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.imageDataLayout, viewGroup, z, obj);
    }

    public abstract void setTitle(String string);
}
