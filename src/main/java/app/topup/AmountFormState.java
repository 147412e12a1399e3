/*
 * Abstract contract for an amount input form that subclasses implement: observable focus,
 * visibility, enabled, error and selection state for data binding, plus a validator, text, focus
 * and tab listeners, a hint, an option list and a maximum length. It holds no state of its own, so
 * every value comes from the subclass.
 */
package app.topup;

import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import topup.bindings.Validator;

/**
 * Manages UI binding and state for the amount input form
 *
 */
public abstract class AmountFormState {
    public abstract ObservableBoolean getFocusState();

    public abstract ObservableBoolean getVisibleState();

    public abstract ObservableBoolean getEnabledState();

    public abstract ObservableField getErrorText();

    public abstract ObservableField getErrorVisibility();

    public abstract ObservableField getSelectedText();

    public abstract ObservableField getSelectedVisibility();

    public abstract Validator getValidator();

    public abstract TextWatcher getTextWatcher();

    public abstract View.OnFocusChangeListener getFocusListener();

    public abstract TabLayout.OnTabSelectedListener getTabListener();

    public abstract String getHint();

    public abstract List getOptions();

    public abstract int getMaxLength();
}
