/*
 * Holds typed references to a consents screen's views for a generated subclass to fill through the
 * protected constructor: a title, an icon, two guidelines, a content layout and four included
 * consent bindings. setViewModel is left abstract for that subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.settings.consents_privacy.ConsentsPrivacyViewModel;

/**
 * Base for a consents screen. Its four consent rows are included ConsentsPrivacyBinding3 instances.
 */
public abstract class ConsentsPrivacyBinding extends ViewDataBinding {

    /**
     * Separate from consentsViewModel further down; getViewModel reads only that other field.
     */
    protected ConsentsPrivacyViewModel mConsentsViewModel;
    public final Guideline bottomGuideline;
    public final ConsentsPrivacyBinding3 consentFour;

    public final ConsentsPrivacyBinding3 consentOne;
    public final ConsentsPrivacyBinding3 consentThree;
    public final ConsentsPrivacyBinding3 consentTwo;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconImage;
    public final Guideline topGuideline;

    public final AppCompatTextView titleText;
    /**
     * Parameters come in binding order, not field order: consentOne, topGuideline, contentLayout,
     * then the other consents. A subclass passing views positionally must match this list.
     */
    protected ConsentsPrivacyBinding(Object bindingComponent, View root, int localFieldCount
            , ConsentsPrivacyBinding3 consentOne
            , Guideline topGuideline
            , ConstraintLayout contentLayout
            , ConsentsPrivacyBinding3 consentTwo
            , ConsentsPrivacyBinding3 consentThree
            , ConsentsPrivacyBinding3 consentFour
            , AppCompatImageView iconImage
            , AppCompatTextView titleText
            , Guideline bottomGuideline
    ) {
        // localFieldCount tells the base how many observable fields the subclass may register
        // listeners for.
        super(bindingComponent, root, localFieldCount);
        this.consentOne = consentOne;
        this.topGuideline = topGuideline;
        this.contentLayout = contentLayout;
        this.consentTwo = consentTwo;
        this.consentThree = consentThree;
        this.consentFour = consentFour;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bottomGuideline = bottomGuideline;
    }

    public abstract void setViewModel(ConsentsPrivacyViewModel ViewModel);

    /** The view model last set; the generated subclass fills it in setViewModel. */
    protected ConsentsPrivacyViewModel consentsViewModel;

    /**
     * Returns null until a subclass has assigned consentsViewModel.
     */
    public ConsentsPrivacyViewModel getViewModel() {
        return consentsViewModel;
    }
}
