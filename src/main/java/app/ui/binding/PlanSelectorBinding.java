/*
 * Binds a plan selector layout that exposes no view fields. A subclass implements setViewModel to
 * receive a SubmitViewModel, and the protected mViewModel field is available for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.SubmitViewModel;
import resources.LayoutIds;

public abstract class PlanSelectorBinding extends ViewDataBinding {

    protected SubmitViewModel mViewModel;

    protected PlanSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(SubmitViewModel ViewModel);
    public static PlanSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed as the component below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates LayoutIds.plan_selector with the given component and casts the result, which throws
     * ClassCastException if that layout's binding is of another type.
     */
    public static PlanSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PlanSelectorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.plan_selector, root, attachToRoot, bindingComponent);
    }
}
