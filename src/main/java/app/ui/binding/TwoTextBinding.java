/*
 * Binds a primary and a secondary TextView to a ViewModelEntry held as statusViewModel. The short
 * inflate passes a null component to the four-argument form, which inflates LayoutIds.two_text
 * through inflateInternal and returns the typed binding. setStatusViewModel is abstract and
 * accepts null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import topup.bindings.ViewModelEntry;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    protected ViewModelEntry statusViewModel;

    /**
     * Both TextViews share a type, so only argument order decides which one becomes primaryText.
     */
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root,
                                         boolean attachToRoot,
                                         @Nullable Object component) {
        // When root is null, no parent supplies layout params and attachToRoot has no effect.
        return inflateInternal(inflater, LayoutIds.two_text, root, attachToRoot, component);
    }

    public abstract void setStatusViewModel(
            @Nullable ViewModelEntry statusViewModel);

}
