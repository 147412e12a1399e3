/*
 * Abstract binding for an input form with a text field, its decorations, counter and error texts,
 * and two buttons, driven by a CustomizeProductViewModel through the subclass's setViewModel. The
 * constructor takes generically named parameters and stores them under descriptive field names, so
 * the meaning of each field comes from parameter position alone. The static inflate methods
 * inflate LayoutIds.formInput and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.customize.CustomizeProductViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import resources.LayoutIds;

public abstract class FormInputBinding extends ViewDataBinding {
        public final Button cancelButton;
        public final ImageView renameIcon;
        public final Button saveButton;
        public final TextView counterText;
        public final ConstraintLayout rootLayout;
        public final TextView defaultSubtitle;
        public final TextInputLayout inputLayout;
        public final TextInputEditText inputEditText;
        /**
         * An included layout exposed as its own binding object rather than a plain view.
         */
        public final DeviceItemBinding inputField;
        public final ImageView inputIcon;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView errorText;
    protected CustomizeProductViewModel mViewModel;
    protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , ImageView firstImage
        , Button secondButton
        , TextView firstText
        , ConstraintLayout contentLayout
        , TextView secondText
        , TextInputLayout inputLayout
        , TextInputEditText inputEditText
        , DeviceItemBinding inputSection
        , ImageView secondImage
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        ) {
        // The constructor stores views by position: the first Button becomes cancelButton, the
        // second saveButton, the first ImageView renameIcon, the second inputIcon, and the third
        // to fifth TextViews title, subtitle and error. A subclass that passes views in another
        // order gets fields pointing at the wrong widgets.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = firstButton;
        this.renameIcon = firstImage;
        this.saveButton = secondButton;
        this.counterText = firstText;
        this.rootLayout = contentLayout;
        this.defaultSubtitle = secondText;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
        this.inputField = inputSection;
        this.inputIcon = secondImage;
        this.titleText = thirdText;
        this.subtitleText = fourthText;
        this.errorText = fifthText;
    }
    public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default-component lookup result is unused; the overload is called with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if LayoutIds.formInput is bound to a class that does not
        // extend this one.
        return (FormInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.formInput, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModel(CustomizeProductViewModel viewModel);
}
