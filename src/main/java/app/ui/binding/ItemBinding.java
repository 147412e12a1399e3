/*
 * Base binding for LayoutIds.inlineContentItemLayout with no view fields and one
 * InlineContentViewModel variable, item, set through setItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inlinecontent.InlineContentViewModel;
import resources.LayoutIds;

public abstract class ItemBinding extends ViewDataBinding {

    protected InlineContentViewModel item;

    protected ItemBinding(Object component, View view, int dirty) {
        super(component, view, dirty);
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Inflates the item layout into viewGroup, attaching when z is true, and casts the result to
     * ItemBinding.
     */
    public static ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.inlineContentItemLayout, viewGroup, z, obj);
    }

    public abstract void setItem(InlineContentViewModel inlineContentViewModel);
}
