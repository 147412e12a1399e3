package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import events.EventBus;
import it.vodafone.myVodafoneBusiness.ui.fragment.survey.SurveyViewModel;

/**
 * Base for a survey screen with two variables: an EventBus for the list and the survey view model.
 */
public abstract class SurveyBinding extends ViewDataBinding {

    protected EventBus mListViewModel;

    protected SurveyViewModel mSurveyViewModel;

    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final androidx.appcompat.widget.AppCompatImageView logo;
    public final ConstraintLayout nextButton;
    public final AppCompatTextView nextLabel;
    public final RecyclerView surveyList;
    public final AppCompatTextView title;
    public final ConstraintLayout footer;
    /**
     * Subclasses pass views in this order. It differs from the field order, with the footer second
     * to last.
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
        this.nextLabel = nextLabel;
    }

    /**
     * Takes the EventBus held in mListViewModel.
     */
    public abstract void setListViewModel(EventBus ListViewModel);

    /**
     * Sets the survey model, independently of the list's EventBus.
     */
    public abstract void setSurveyViewModel(SurveyViewModel SurveyViewModel);
}
