package app.consents;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;

import android.view.View;

import app.settings.ui.NetPerformanceFragment;
import app.webview.WebViewHybridFragment;
import app.survey.SurveyFragment;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/** The consents and privacy settings pages of a logged-in user (a row of the latter opens the net performance choice); the survey invitation, whose start opens the form's page. */
@RunWith(RobolectricTestRunner.class)
public class ConsentsFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void consentsPagesOpenAndTheSurveyInvitationStartsTheForm() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        StartedApp.open("myvfitbiz://view/native/consents");
        View consents = await(activity, ConsentsPrivacyFragment.class).requireView();
        assertNotNull(StartedApp.find(consents, activity.getString(R.string.consents_privacy_header_txt_referent))); // the referent's header

        StartedApp.open("myvfitbiz://view/native/survey?formId=42");
        SurveyFragment survey = await(activity, SurveyFragment.class);
        assertNotNull(StartedApp.find(survey.requireView(), "Your opinion"));
        idle(5);
        View start = StartedApp.find(survey.requireView(), "Start");
        assertNotNull("the survey's start button", start);
        start.performClick();
        String form = await(activity, WebViewHybridFragment.class).requireArguments().getString("url");
        assertTrue(form, form.startsWith("https://www.telco.example/survey/42"));

        StartedApp.open("myvfitbiz://view/native/consents_privacy");
        View privacy = await(activity, ConsentsPrivacyFragment.class).requireView();
        ((View) StartedApp.find(privacy, activity.getString(R.string.consents_privacy_net_perform_btn_txt)).getParent()).performClick();
        StartedApp.awaitInOverlay(activity, NetPerformanceFragment.class); // its row opens the net performance choice
    }
}
