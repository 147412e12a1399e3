/*
 * Inflates the empty layout into a binding that declares no views or variables. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with LayoutIds.emptyLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    protected EmptyLayoutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast fails with ClassCastException if the binding created for that layout is not an
     * EmptyLayoutBinding.
     */
    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        int resId = LayoutIds.emptyLayout;
        return (EmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, resId, root, attachToRoot, component);
    }
}
