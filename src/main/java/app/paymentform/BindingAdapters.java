/*
 * Static data-binding adapters: they mount a factory-built view into a container and call the
 * factory's onDestroy on request. They also set error text, input filter, text watcher, focus
 * callback and cursor position on Material text fields. Several leave the view untouched when
 * their optional argument is null.
 */
package app.paymentform;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.payment.ViewFactory;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingAdapters {
    public static final void bindComponent(ViewGroup viewGroup, ViewFactory viewFactory, LifecycleOwner lifecycleOwner, Function1 eventListener) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // Needs both the factory and the listener; if either is null the container keeps its
        // current children.
        if (viewFactory != null && eventListener != null) {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
            View view = viewFactory.createView(context, lifecycleOwner, eventListener);
            // Clearing first leaves the new view as the only child, so rebinding does not stack
            // views.
            viewGroup.removeAllViews();
            viewGroup.addView(view);
        }
    }

    public static final void clearComponent(ViewGroup viewGroup, ViewFactory viewFactory, boolean reset) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // With reset false, or with no factory, nothing happens.
        if (viewFactory != null && reset) {
            viewFactory.onDestroy();
        }
    }

    public static final void setErrorText(TextInputLayout textInputLayout, String error) {
        Intrinsics.checkNotNullParameter(textInputLayout, "view");
        // Disabling first lets a null error clear any earlier message; an empty string still turns
        // the error on, with empty text.
        textInputLayout.setErrorEnabled(false);
        if (error != null) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(error);
        }
    }

    public static final void setInputFilter(TextInputEditText textInputEditText, NameInputFilter nameInputFilter) {
        Intrinsics.checkNotNullParameter(textInputEditText, "et");
        if (nameInputFilter != null) {
            // The one-element array replaces every filter already on the field.
            InputFilter[] filters = new NameInputFilter[1];
            filters[0] = nameInputFilter;
            textInputEditText.setFilters(filters);
        }
    }

    public static final void addTextWatcher(TextInputEditText textInputEditText, TextWatcher textWatcher) {
        Intrinsics.checkNotNullParameter(textInputEditText, "et");
        // Adds rather than replaces, so each call registers one more watcher.
        textInputEditText.addTextChangedListener(textWatcher);
    }

    public static final void setFocusListener(TextInputEditText textInputEditText, kotlin.jvm.functions.Function1 focusListener) {
        Intrinsics.checkNotNullParameter(textInputEditText, "et");
        // Replaces any earlier focus listener; if focusListener is null, the new lambda does
        // nothing.
        textInputEditText.setOnFocusChangeListener( (view, hasFocus) -> onFocusChanged(focusListener,view,hasFocus));
    }

    private static final  void onFocusChanged(  kotlin.jvm.functions.Function1 focusListener,  View view,  boolean hasFocus){
        if (focusListener != null) {
            focusListener.invoke(hasFocus);
        }
    }

    public static final void setSelectionIndex(TextInputEditText textInputEditText, Integer selection) {
        Intrinsics.checkNotNullParameter(textInputEditText, "et");
        if (selection != null) {
            // The index must lie between zero and the current text length.
            textInputEditText.setSelection(selection.intValue());
        }
    }
}
