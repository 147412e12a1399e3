package app.survey;

import static org.junit.Assert.assertEquals;


import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The survey form survives its activity's recreation (a rotation) with the survey it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class SurveyFragmentTest {
    @Test
    public void aRecreatedSurveyKeepsItsSurvey() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SurveyFragment("42"), "survey").commitNow();
        controller.recreate();
        Object survey = controller.get().getSupportFragmentManager().findFragmentByTag("survey");
        assertEquals("42", ReflectionHelpers.getField(survey, "surveyId"));
    }
}
