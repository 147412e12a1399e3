package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.survey.SurveyFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tealium.library.Tealium;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import ui.home.HomeFragment;

/** The screens' page views and events reach the tracker with their data layer, from the first screen start on; the tag server's survey command opens the survey. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** The data layer of the last tracked call of that kind and name, or null. */
    private static JsonObject last(String kind, String name) {
        JsonObject found = null;
        for (Tealium.TrackedCall call : new ArrayList<>(Tealium.getInstance("INSTANCE").getTrackedCalls())) {
            if (call.kind.equals(kind) && call.name.equals(name)) {
                found = JsonParser.parseString((String) call.data.get("digitalData")).getAsJsonObject();
            }
        }
        return found;
    }

    private static String status(JsonObject dataLayer) {
        return dataLayer.getAsJsonObject("user").getAsJsonObject("profileInfo").get("status").getAsString();
    }

    @Test
    public void pageViewsAndEventsCarryTheirPageAndUserStatusAndTheSurveyCommandOpensTheSurvey() throws Exception {
        MainActivity activity = StartedApp.start(); // its first screen start found no event queued
        assertNotNull(last("view", "MyVodafoneBusiness:Privacy:FirstLaunch")); // sent at once, not held until the start ends
        StartedApp.await(activity, HomeFragment.class);
        StartedApp.idle(10);
        JsonObject privacy = last("view", "MyVodafoneBusiness:Privacy:FirstLaunch");
        JsonObject pageInfo = privacy.getAsJsonObject("page").getAsJsonObject("pageInfo");
        assertEquals("MyVodafoneBusiness:Privacy:FirstLaunch", pageInfo.get("pageName").getAsString());
        assertEquals("[\"MyVodafoneBusiness\",\"Privacy\",\"FirstLaunch\"]", pageInfo.get("breadCrumbs").toString());
        assertEquals("logged out", status(privacy));

        StartedApp.login(activity, "mario.rossi", "Secret123");
        StartedApp.idle(10);
        JsonObject logIn = last("event", "MyVodafoneBusiness:Login:Log In");
        assertNotNull(logIn);
        assertEquals("MyVodafoneBusiness:Login", logIn.getAsJsonObject("page").getAsJsonObject("pageInfo").get("pageName").getAsString());
        StartedApp.open("myvfitbiz://view/native/privacy");
        StartedApp.idle(10);
        JsonObject privacyLogged = last("view", "MyVodafoneBusiness:Privacy");
        assertNotNull(privacyLogged);
        assertEquals("logged in", status(privacyLogged));

        JSONObject payload = new JSONObject().put("form_id", "nps1").put("form_delay", 500);
        assertTrue(Tealium.getInstance("INSTANCE").invokeRemoteCommand("getSurveyData", payload));
        SurveyFragment survey = StartedApp.await(activity, SurveyFragment.class);
        java.lang.reflect.Field surveyId = SurveyFragment.class.getDeclaredField("surveyId");
        surveyId.setAccessible(true);
        assertEquals("nps1", surveyId.get(survey));
    }
}
