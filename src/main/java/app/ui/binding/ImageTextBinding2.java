/*
 * Binds a leading image and a label for the image_text layout. The three-argument inflate forwards
 * to the four-argument one with a null component, and that form calls inflateInternal with
 * LayoutIds.image_text. The caller chooses through attachToRoot whether the inflated view joins
 * the parent. No field stores the label state; setLabelState is abstract, so where the BaseHeader
 * is kept is up to the subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseHeader;
import resources.LayoutIds;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leadingImage;
    @NonNull
    public final TextView labelText;

    /**
     * leadingImage and labelText have different types, so a swapped argument order fails to
     * compile.
     */
    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView leadingImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingImage = leadingImage;
        this.labelText = labelText;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With root null, attachToRoot is ignored and the returned binding's root must be added to a
     * parent by the caller.
     */
    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot,
                                            @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.image_text, root, attachToRoot, component);
    }

    /**
     * Accepts null; the subclass decides how a missing header is shown.
     */
    public abstract void setLabelState(
            @Nullable BaseHeader labelState);

}
