/*
 * Declares the typed view references shared by bindings of a text input form with a checkbox, an
 * icon, error and hint texts, and the FingerprintPasswordViewModel slot those bindings fill.
 * Subclasses map the views, pass them to the constructor and must implement setViewModel.
 * getViewModel returns whatever is held in the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fingerprint.FingerprintPasswordViewModel;

public abstract class TextInputFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final ConstraintLayout formContainer;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final AppCompatTextView footerText;
    // variables
    protected FingerprintPasswordViewModel viewModel;

    protected TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , TextInputEditText inputField
        , AppCompatTextView errorText
        , AppCompatTextView actionText
        , AppCompatTextView hintText
        , ConstraintLayout formContainer
        , Guideline startGuide
        , Guideline endGuide
        , AppCompatImageView iconView
        , AppCompatCheckBox checkBox
        , TextInputLayout inputLayout
        , ConstraintLayout contentContainer
        , AppCompatTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.errorText = errorText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.formContainer = formContainer;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.inputLayout = inputLayout;
        this.contentContainer = contentContainer;
        this.footerText = footerText;
    }

    /**
     * Abstract, so each concrete binding supplies its own handling of a new model.
     */
    public abstract void setViewModel(@Nullable FingerprintPasswordViewModel ViewModel);

    @Nullable
    public FingerprintPasswordViewModel getViewModel() {
        // Returns whatever is held in viewModel, which is null until a subclass stores a model
        // there.
        return viewModel;
    }
}
