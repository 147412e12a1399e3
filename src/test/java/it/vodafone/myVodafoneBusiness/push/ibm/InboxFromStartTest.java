package it.vodafone.myVodafoneBusiness.push.ibm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Base64;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.webview.InboxMessageFragment;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.google.gson.JsonParser;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;
import server.PushEndpoints;

/** The start takes the push inbox; a push notification's link opens its message's page, which marks it read on the push server. */
@RunWith(RobolectricTestRunner.class)
public class InboxFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** The visible inbox message page among the activity's fragments and their children, or null. */
    private static InboxMessageFragment shownPage(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            InboxMessageFragment page = f instanceof InboxMessageFragment && f.isVisible() ? (InboxMessageFragment) f : shownPage(f.getChildFragmentManager());
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void inboxLinkOpensTheMessagePageAndMarksItReadOnTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RegistrationDetails details = null;
        for (int i = 0; i < 400 && details == null; i++) {
            Thread.sleep(50);
            StartedApp.idle(1);
            details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        }
        PushEndpoints.get().addInboxMessage(details.getUserId(), JsonParser.parseString("{\"inboxMessageId\":\"m1\",\"richContentId\":\"rc1\","
                + "\"sendDate\":\"2026-01-01T10:00:00.000+0000\",\"isRead\":false,\"mailingId\":\"camp1\","
                + "\"content\":{\"messageDetails\":{\"richContent\":\"<p>Offerta</p>\"}}}").getAsJsonObject());
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://ibm?richContentId=rc1");
        InboxMessageFragment page = null;
        for (int i = 0; i < 400 && page == null; i++) {
            Thread.sleep(50);
            StartedApp.idle(2);
            page = shownPage(activity.getSupportFragmentManager());
        }
        String shown = shadowOf((WebView) page.requireView().findViewById(R.id.webViewHtml)).getLastLoadData().data;
        assertEquals("<p>Offerta</p>", new String(Base64.decode(shown, Base64.DEFAULT)));
        for (int i = 0; i < 400 && !PushEndpoints.get().inboxMessage("m1").get("isRead").getAsBoolean(); i++) {
            Thread.sleep(50);
            StartedApp.idle(1);
        }
        assertTrue(PushEndpoints.get().inboxMessage("m1").get("isRead").getAsBoolean());
    }
}
