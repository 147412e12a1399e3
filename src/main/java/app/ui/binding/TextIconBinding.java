/*
 * Binds a CheckItemViewState to a row of three texts and an icon. inflate creates the concrete
 * binding from LayoutIds.textIcon, and the subclass implements setItemModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard3.CheckItemViewState;
import resources.LayoutIds;

public abstract class TextIconBinding extends ViewDataBinding {
    public final TextView captionText;
    public final AppCompatImageView iconImage;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * Protected so the subclass setter can keep the state. It is null until then.
     */
    protected CheckItemViewState itemModel;

    /**
     * By position, the first two TextViews are titleText and valueText and the last one is
     * captionText, with the icon argument between them.
     */
    protected TextIconBinding(Object obj, View view, int i, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView;
        this.valueText = textView2;
        this.iconImage = appCompatImageView;
        this.captionText = textView3;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static TextIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Throws ClassCastException if the binding created for LayoutIds.textIcon is of another type.
     */
    public static TextIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        int resId = LayoutIds.textIcon;
        return (TextIconBinding) ViewDataBinding.inflateInternal(inflater, resId, root, attachToRoot, component);
    }

    public abstract void setItemModel(CheckItemViewState itemModel);
}
