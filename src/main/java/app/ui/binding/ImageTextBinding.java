/*
 * Holds an item's two images, three texts and their constraint container, plus a
 * ServiceItemViewState field. inflate creates the concrete binding from LayoutIds.imageText, and
 * the subclass's setItemModel supplies the state afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.recycler.ServiceItemViewState;
import resources.LayoutIds;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView leadingImage;
    public final TextView captionText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView trailingImage;
    /**
     * Protected so the subclass setter can store it. It is null until then.
     */
    protected ServiceItemViewState itemModel;

    /**
     * Parameter order differs from field order. The first ImageView is leadingImage and the second
     * is trailingImage. The TextViews map in order to titleText, subtitleText and then
     * captionText.
     */
    protected ImageTextBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView2, TextView textView3) {
        super(obj, view, i);
        this.leadingImage = imageView;
        this.contentLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.trailingImage = imageView2;
        this.captionText = textView3;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Throws ClassCastException if the binding created for LayoutIds.imageText is of another type.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        int resId = LayoutIds.imageText;
        return (ImageTextBinding) ViewDataBinding.inflateInternal(inflater, resId, root, attachToRoot, component);
    }

    public abstract void setItemModel(ServiceItemViewState itemModel);
}
