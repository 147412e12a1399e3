/*
 * Declares references, for a generated subclass, to a survey layout: a close icon, a logo, a
 * title, a RecyclerView, and a footer with a next button and its label. It keeps two models, an
 * EventBus in listViewModel and a SurveyViewModel, each with an abstract setter and a getter.
 * Unlike the other bindings here, its EventBus type comes from the dm package.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dm.EventBus;
import it.vodafone.myVodafoneBusiness.ui.fragment.survey.SurveyViewModel;

public abstract class SurveyBinding extends ViewDataBinding {

    protected EventBus listViewModel;

    protected SurveyViewModel surveyViewModel;

    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final androidx.appcompat.widget.AppCompatImageView logo;
    public final ConstraintLayout nextButton;
    public final AppCompatTextView nextLabel;
    public final RecyclerView surveyList;
    public final AppCompatTextView title;
    public final ConstraintLayout footer;
    /** The card, R.id.survey_body: the same view as nextButton. */
    public final ConstraintLayout surveyBody;
    /**
     * Order: close icon, list, next button, logo, title, footer, label. surveyBody has no
     * parameter of its own.
     */
    protected SurveyBinding(
            Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView closeIcon
            , RecyclerView surveyList

            , ConstraintLayout nextButton
            , AppCompatImageView logo
            , AppCompatTextView title
            , ConstraintLayout footer
            , AppCompatTextView nextLabel
    ) {
        super(bindingComponent, root, localFieldCount);

        this.closeIcon = closeIcon;
        this.surveyList = surveyList;
        this.footer = footer;
        this.logo = logo;
        this.title = title;

        this.nextButton = nextButton;
        this.surveyBody = nextButton;
        this.nextLabel = nextLabel;
    }

    /**
     * Takes the EventBus held in listViewModel.
     */
    public abstract void setViewModel(EventBus ListViewModel);

    /**
     * Returns listViewModel, not surveyViewModel; getSurveyViewModel returns the other one.
     */
    public EventBus getViewModel() {
        return listViewModel;
    }

    public SurveyViewModel getSurveyViewModel() {
        return surveyViewModel;
    }

    public abstract void setSurveyViewModel(SurveyViewModel SurveyViewModel);
}
