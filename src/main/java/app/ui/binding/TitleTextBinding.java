/*
 * Declares an abstract binding base holding a single title TextView and a bindable AutoTopUpUIItem
 * set through an abstract setter. The inflate overloads inflate LayoutIds.titleText through
 * ViewDataBinding.inflateInternal and return the binding as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import app.topup.AutoTopUpUIItem;

public abstract class TitleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @Bindable
    protected AutoTopUpUIItem mViewModel;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AutoTopUpUIItem ViewModel);
    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * With attachToRoot false the inflated view is not added to root, which then only supplies
     * layout parameters.
     */
    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.titleText, root, attachToRoot, component);
    }

}
