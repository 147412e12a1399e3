/*
 * Declares an abstract binding for LayoutIds.simpleItem with no view fields and one variable, a
 * LocationPromptViewModel passed through setItem, with the protected mItem field beside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.location2.LocationPromptViewModel;
import resources.LayoutIds;

public abstract class SimpleItemBinding extends ViewDataBinding {
    protected LocationPromptViewModel mItem;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SimpleItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component on to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    public static SimpleItemBinding inflateInternal(
            LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException when the binding built for LayoutIds.simpleItem is not a
        // SimpleItemBinding.
        return (SimpleItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.simpleItem, root, attachToRoot, component);
    }

    public abstract void setItem(LocationPromptViewModel item);
    }
