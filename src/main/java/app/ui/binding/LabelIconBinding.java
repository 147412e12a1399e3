/*
 * Binds a label and an icon to a ContactItemState plus a Boolean enabled flag. inflate creates the
 * concrete binding from LayoutIds.labelIcon, and the subclass implements both setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.benefits.ContactItemState;
import resources.LayoutIds;

public abstract class LabelIconBinding extends ViewDataBinding {
    public final AppCompatTextView labelText;
    public final AppCompatImageView iconImage;
    /**
     * Both model fields are protected for the subclass setters and start as null. Because the flag
     * is a Boolean, it can also remain null, which is distinct from false.
     */
    protected ContactItemState itemModel;
    protected Boolean enabledState;

    /**
     * The text view comes first and the icon second. Swapping the arguments would fail the field
     * types at compile time.
     */
    protected LabelIconBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.labelText = appCompatTextView;
        this.iconImage = appCompatImageView;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static LabelIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Throws ClassCastException if the binding created for LayoutIds.labelIcon is of another type.
     */
    public static LabelIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        int resId = LayoutIds.labelIcon;
        return (LabelIconBinding) ViewDataBinding.inflateInternal(inflater, resId, root, attachToRoot, component);
    }

    public abstract void setEnabledState(Boolean enabledState);

    public abstract void setItemModel(ContactItemState itemModel);
}
