/*
 * Inflates the content layout through the data binding runtime and returns it as a typed binding.
 * The layout's model is supplied afterwards through setContentModel, which a concrete subclass
 * implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.upgradeplans.Subscription;
import resources.LayoutIds;

/**
 * Binding with no view fields. Its Subscription variable is set through the abstract setter.
 */
public abstract class ContentBinding extends ViewDataBinding {
    protected ContentBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * inflateInternal inflates LayoutIds.content and returns the binding created for it. The cast
     * throws ClassCastException if that binding is not a ContentBinding.
     */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        int resId = LayoutIds.content;
        return (ContentBinding) ViewDataBinding.inflateInternal(inflater, resId, root, attachToRoot, component);
    }

    public abstract void setContentModel(Subscription contentModel);
}
