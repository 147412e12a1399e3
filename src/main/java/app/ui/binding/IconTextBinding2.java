/*
 * Abstract binding for a layout with an icon and a text label; it exposes both views as fields and
 * takes a BaseContent item through the abstract setItemModel. The static inflate pair loads
 * LayoutIds.iconText, and the three-argument form delegates with a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseContent;
import resources.LayoutIds;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final TextView labelText;
    /**
     * localFieldCount sets how many observable fields a subclass may track.
     */
    protected IconTextBinding2(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView iconView, TextView labelText) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

    public abstract void setItemModel(BaseContent baseContent);

    public static IconTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return IconTextBinding2.inflate(inflater, parent, attachToParent, null);
    }

    /**
     * The cast throws ClassCastException if the inflated layout's binding is not an
     * IconTextBinding2.
     */
    public static IconTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (IconTextBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.iconText, parent, attachToParent, dataBindingComponent);
    }

}
