/*
 * Binds one TextView of the text_only layout to an AutoPaymentDaysUiItem. The three-argument
 * inflate forwards to the four-argument inflate with a null component, and that form calls
 * inflateInternal with LayoutIds.text_only. setTextState is abstract and takes null.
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

import app.payment2.AutoPaymentDaysUiItem;
import resources.LayoutIds;

public abstract class TextOnlyBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * Readable only by subclasses; no getter is declared.
     */
    protected AutoPaymentDaysUiItem textState;

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * With attachToRoot false, the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot,
                                          @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.text_only, root, attachToRoot, component);
    }

    /**
     * The subclass decides what the text view shows when the item is null.
     */
    public abstract void setTextState(
            @Nullable AutoPaymentDaysUiItem textState);

}
