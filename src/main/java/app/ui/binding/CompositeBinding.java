/*
 * Abstract binding for a layout made of four included sections, a title and a ConstraintLayout
 * root, driven by a ProductSetupViewModel that a concrete subclass receives through setViewModel.
 * The static inflate methods inflate LayoutIds.composite and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.customize.ProductSetupViewModel;
import resources.LayoutIds;

public abstract class CompositeBinding extends ViewDataBinding {
        /**
         * The included sections are exposed as their own binding objects, so each can be reached
         * and bound separately from the outer layout.
         */
        public final PinEntryBinding firstSection;
        public final DualButtonBinding2 secondSection;
        public final TextValueBinding thirdSection;
        public final AnimationBinding fourthSection;
        public final TextView titleText;
        public final ConstraintLayout rootLayout;
    protected ProductSetupViewModel mViewModel;
    protected CompositeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PinEntryBinding firstSection
        , DualButtonBinding2 secondSection
        , TextValueBinding thirdSection
        , AnimationBinding fourthSection
        , TextView titleText
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
    public static CompositeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result of the default-component lookup is discarded; the overload below is then
        // called with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static CompositeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast works only if LayoutIds.composite is a layout bound to a subclass of this type;
        // any other binding class would throw ClassCastException.
        return (CompositeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.composite, root, attachToRoot, bindingComponent);
    }
    /**
     * Each concrete subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(ProductSetupViewModel viewModel);
}
