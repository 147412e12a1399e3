/*
 * Abstract holder for a layout with a title, subtitle, description and helper text, a RadioGroup,
 * two AppCompatRadioButtons, an ExpandableView, a content ConstraintLayout, two dividers and two
 * Guidelines. A subclass looks the views up and passes them to the constructor, which stores each
 * one in a public final field. No binding variables or data logic are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableRadioBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    /**
     * Guidelines are invisible ConstraintLayout anchors that other views are positioned against.
     * They draw nothing, but removing one breaks the constraints that use it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Only the reference is kept here; the view's own behaviour lives in its class.
     */
    @NonNull
    public final it.vodafone.myVodafoneBusiness.utils.view.ExpandableView expandableView;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helperText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioTwo;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    /**
     * Arguments are linked to fields only by position, and the parameter order differs from the
     * field order. Four AppCompatTextViews, two radio buttons, two Guidelines and two plain Views
     * share types, so a swapped pair compiles and silently stores the wrong view.
     */
    protected ExpandableRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatRadioButton radioOne, androidx.appcompat.widget.AppCompatTextView descriptionText
        , androidx.constraintlayout.widget.Guideline guideline, android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText, it.vodafone.myVodafoneBusiness.utils.view.ExpandableView expandableView
        , android.widget.RadioGroup radioGroup, androidx.appcompat.widget.AppCompatTextView helperText
        , androidx.appcompat.widget.AppCompatRadioButton radioTwo, android.view.View bottomDivider
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        ) {
        // _localFieldCount sizes the base class's table of observed objects on behalf of the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioOne = radioOne;
        this.descriptionText = descriptionText;
        this.guideline = guideline;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.expandableView = expandableView;
        this.radioGroup = radioGroup;
        this.helperText = helperText;
        this.radioTwo = radioTwo;
        this.bottomDivider = bottomDivider;
        this.bottomGuideline = bottomGuideline;
    }
}
