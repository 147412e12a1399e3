package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.zenrabex.BrivaNorViewModel;

/**
 * Base binding with one title view. Its view model type comes from app.zenrabex, not
 * app.viewmodel3.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    protected BrivaNorViewModel itemViewModel;
    public final AppCompatTextView titleView;

    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
