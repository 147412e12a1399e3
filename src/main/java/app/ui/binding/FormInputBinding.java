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

/**
 * Abstract holder for the form-input layout's views. A subclass fills these fields and implements
 * setViewModel.
 */
public abstract class FormInputBinding extends ViewDataBinding {
        public final Button firstButton;
        public final ImageView firstImage;
        public final Button secondButton;
        public final TextView firstText;
        public final ConstraintLayout contentLayout;
        public final TextView secondText;
        public final TextInputLayout inputLayout;
        public final TextInputEditText inputEditText;
        /**
         * A nested binding for an included layout, not a plain view.
         */
        public final DeviceItemBinding inputSection;
        public final ImageView secondImage;
        public final TextView thirdText;
        public final TextView fourthText;
        public final TextView fifthText;
    /**
     * Protected so the subclass's setViewModel can keep the model.
     */
    protected CustomizeProductViewModel mViewModel;
    /**
     * Arguments are positional and several share a type. Swapping two TextViews or Buttons still
     * compiles but binds the wrong views.
     */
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
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.firstImage = firstImage;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.contentLayout = contentLayout;
        this.secondText = secondText;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
        this.inputSection = inputSection;
        this.secondImage = secondImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
    public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and discarded. A null component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if LayoutIds.formInput is bound to a FormInputBinding subclass.
        // Otherwise it throws ClassCastException.
        return (FormInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.formInput, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModel(CustomizeProductViewModel viewModel);
}
