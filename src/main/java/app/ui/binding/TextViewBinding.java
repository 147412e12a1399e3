/*
 * Abstract binding for a layout with one TextView, driven by a BaseFooter model through the
 * subclass's setViewModel and inflated from LayoutIds.textView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseFooter;
import resources.LayoutIds;

public abstract class TextViewBinding extends ViewDataBinding {
    public final TextView textView;
    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default-component lookup result is discarded; null is passed on as the binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException unless LayoutIds.textView is bound to a subclass of
        // this type.
        return (TextViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.textView, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModel(BaseFooter viewModel);
}
