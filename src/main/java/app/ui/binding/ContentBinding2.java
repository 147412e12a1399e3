/*
 * Declares an abstract binding base with no view fields and one bindable ScreenViewModel; its
 * constructor only hands the component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ScreenViewModel;

public abstract class ContentBinding2 extends ViewDataBinding {
    @Bindable
    protected ScreenViewModel mViewModel;

    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
