/*
 * Abstract binding for an information row with an icon and three text views (title, value,
 * detail). It holds a ConsentItem in mRowModel for a subclass to render and declares no setter for
 * that model. The static inflate methods load LayoutIds.infoRow through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent.ui.ConsentItem;
import resources.LayoutIds;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView detailText;
    protected ConsentItem mRowModel;
    /**
     * Each view is stored as given, in the order icon, title, value, detail.
     */
    protected InfoRowBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView iconView, TextView titleText, TextView valueText, TextView detailText) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return InfoRowBinding.inflate(inflater, parent, attachToParent, null);
    }

    /**
     * attachToParent decides whether the inflated root is added to parent; when it is false,
     * parent only supplies layout parameters.
     */
    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (InfoRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.infoRow, parent, attachToParent, dataBindingComponent);
    }

}
