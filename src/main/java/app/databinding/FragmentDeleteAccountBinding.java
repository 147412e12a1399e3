/*
 * Holds the views of one screen layout and inflates that layout through the data binding library.
 * The views are a title, a content LinearLayout, five ConstraintLayout sections, a submit text,
 * six editable inputs, two icons and ten further text views. It declares no model field, setter or
 * observed value, so callers read and write the views through these public fields. Both inflate
 * overloads end in ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout content;
    /**
     * Five sections share the ConstraintLayout type; only the names set them apart.
     */
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatTextView submitText;
    /**
     * The six inputs are plain AppCompatEditText views. This class binds nothing to them, so any
     * text they hold is read from the views directly.
     */
    @NonNull
    public final AppCompatEditText firstInput;
    @NonNull
    public final AppCompatEditText secondInput;
    @NonNull
    public final AppCompatEditText thirdInput;
    @NonNull
    public final AppCompatEditText fourthInput;
    @NonNull
    public final AppCompatEditText fifthInput;
    @NonNull
    public final AppCompatEditText sixthInput;
    /**
     * The two icons are told apart only by name, as they share a type.
     */
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    /**
     * The ten numbered text views share a type with titleText and submitText, so which view each
     * one holds depends only on the argument order.
     */
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final AppCompatTextView textNine;
    @NonNull
    public final AppCompatTextView textTen;


    /**
     * Arguments arrive in the order the fields are declared. With twelve AppCompatTextView and six
     * AppCompatEditText parameters, swapping two of the same type still compiles but wires the
     * wrong views, so a caller must keep this order exactly.
     */
    protected FragmentDeleteAccountBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText,
                                           LinearLayout content, ConstraintLayout formLayout,
                                           ConstraintLayout buttonLayout, ConstraintLayout detailLayout,
                                           ConstraintLayout footerLayout, ConstraintLayout headerLayout,
                                           AppCompatTextView submitText,
                                           AppCompatEditText firstInput, AppCompatEditText secondInput,
                                           AppCompatEditText thirdInput, AppCompatEditText fourthInput,
                                           AppCompatEditText fifthInput, AppCompatEditText sixthInput,
                                           AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                                           AppCompatTextView textOne, AppCompatTextView textTwo,
                                           AppCompatTextView textThree, AppCompatTextView textFour,
                                           AppCompatTextView textFive, AppCompatTextView textSix,
                                           AppCompatTextView textSeven, AppCompatTextView textEight,
                                           AppCompatTextView textNine, AppCompatTextView textTen) {
        // localFieldCount tells the superclass how many observable fields the concrete binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.content = content;
        this.formLayout = formLayout;
        this.buttonLayout = buttonLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.submitText = submitText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
    }

    /**
     * Uses no custom binding component and forwards null as the component to the four-argument
     * overload.
     */
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * When attachToParent is true and parent is non-null, the inflated root is added to parent.
     * Otherwise parent only supplies layout parameters, and it is ignored when null. A layout
     * bound to a different class would make the cast throw ClassCastException.
     */
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent, @Nullable Object component) {
        return (FragmentDeleteAccountBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_delete_account, parent, attachToParent, component);
    }
}
