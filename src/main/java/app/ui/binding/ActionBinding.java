/*
 * Keeps the button, icon and label views of an action layout as final fields, each set once by the
 * constructor. The click handler and callback model are protected, and nothing here assigns them,
 * so they stay null until a subclass does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import addon.callbacks.ActionCallback;

public abstract class ActionBinding extends ViewDataBinding {

    public final Button actionButton;
    public final AppCompatImageView actionIcon;
    public final AppCompatTextView actionLabel;
    /**
     * A raw Kotlin no-argument function type, so invoking it yields an untyped Object result.
     */
    protected Function0 mClickHandler;
    protected ActionCallback mModel;

    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , AppCompatTextView actionLabel
        , AppCompatImageView actionIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionLabel = actionLabel;
        this.actionIcon = actionIcon;
    }
}
