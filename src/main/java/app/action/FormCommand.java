/*
 * Shows a survey fragment for the uri's "formId" in the top overlay frame. On back it dismisses
 * the survey and removes it, found by a class-based tag.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.survey.SurveyFragment;
import it.vodafone.myVodafoneBusiness.R;

public final class FormCommand extends NavigationCommand {

    private String formTag;

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        // Null when the uri has no "formId"; it is passed on unchanged.
        final String formId = uri.getQueryParameter("formId");
        final SurveyFragment surveyFragment = new SurveyFragment(formId);
        // Based on the class, not the instance, so the tag is the same on every run.
        formTag = SurveyFragment.class.getCanonicalName();
        // `replace` clears whatever else the top overlay frame holds before adding the survey.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.top_overlay_content_frame, surveyFragment, formTag)
                .commit();
        return true;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        final Fragment f = activity.getSupportFragmentManager().findFragmentByTag(formTag);
        // If no `SurveyFragment` has the tag, back is not consumed.
        if (f instanceof SurveyFragment) {
            ((SurveyFragment) f).dismiss();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(f)
                    .commit();
            return true;
        }
        return false;
    }
}
