package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.AbstractHomeNotificationsBinding;
import app.webview.WebViewHybridFragment;

import com.google.gson.JsonObject;
import com.tealium.library.Tealium;

import it.vodafone.myVodafoneBusiness.data.api.entity.Notification;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.utils.adv.BaseWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * The notifications screen after login: its resilience tab lists the caller's notifications that the server keeps,
 * newest first; its requests (RTM) tab the caller's pending offers; a tap on a resilience one opens the configured
 * case page of the notification's case; after a logout, the next user's hybrid page counts none of those offers.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void tabsListTheCallersNotificationsAndRequests() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        StartedApp.open("myvfitbiz://view/native/notifications?tab=resilience");
        NotificationFragment screen = await(activity, NotificationFragment.class);
        for (int i = 0; i < 400 && find(screen.requireView(), "Invoice ready") == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertNotNull(find(screen.requireView(), "Invoice ready"));
        assertNotNull(find(screen.requireView(), "15/11/2026")); // its send date
        List<String> titles = new ArrayList<>();
        for (Notification n : new ViewModelProvider(screen).get(NotificationViewModel.class).getResilienceNotifications().getValue()) {
            titles.add(n.getTitle());
        }
        assertEquals(List.of("Invoice ready", "Maintenance"), titles);

        ((AbstractHomeNotificationsBinding) StartedApp.field(screen, "binding")).tabLayout.getTabAt(1).view.performClick();
        for (int i = 0; i < 400 && find(screen.requireView(), "Upgrade to 5G") == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        assertNotNull(find(screen.requireView(), "Upgrade to 5G")); // the requests (RTM) tab's pending offer
        ViewGroup offer = (ViewGroup) find(screen.requireView(), "Upgrade to 5G").getParent();
        List<Integer> icons = new ArrayList<>(); // its row shows the requests tab's icon
        for (int i = 0; i < offer.getChildCount(); i++) {
            if (offer.getChildAt(i) instanceof ImageView && ((ImageView) offer.getChildAt(i)).getDrawable() != null) {
                icons.add(shadowOf(((ImageView) offer.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
        }
        assertTrue(icons.toString(), icons.contains(it.vodafone.myVodafoneBusiness.R.drawable.ic_rtm_message));

        ((AbstractHomeNotificationsBinding) StartedApp.field(screen, "binding")).tabLayout.getTabAt(2).view.performClick();
        idle(5);
        StartedApp.tap(find(screen.requireView(), "Invoice ready")); // the row, as a finger on its title
        String page = await(activity, WebViewHybridFragment.class).requireArguments().getString("url");
        assertTrue(page, page.startsWith("https://www.telco.example/case/CS-1001"));
        List<String> events = new ArrayList<>(); // the tap's event names the tab it was made on
        for (Tealium.TrackedCall call : new ArrayList<>(Tealium.getInstance("INSTANCE").getTrackedCalls())) {
            events.add(call.name);
        }
        assertTrue(events.toString(), events.contains("MyVodafoneBusiness:Notifications:Notifications tab assistance:Notification:N1"));

        // After a logout, another user's hybrid page gets that user's total count, without the last user's offers.
        StartedApp.logout(activity);
        JsonObject users = (JsonObject) StartedApp.field(BackendServer.get(), "users");
        users.getAsJsonObject("anna.bianchi").remove("mustChangePassword"); // she has changed her one-time password
        StartedApp.login(activity, "anna.bianchi", "Password9");
        StartedApp.open("myvfitbiz://view/hybrid/page?pageURL=https://www.telco.example/business/home");
        WebView web = (WebView) StartedApp.field(await(activity, WebViewHybridFragment.class), "webView");
        ((BaseWebView.JsBridge) shadowOf(web).getJavascriptInterface("BWB_JS")).execute("ready", "", "");
        idle(5);
        Matcher counts = Pattern.compile("\"android\",\"[^\"]*\",\"(\\d+)\",\"(\\d+)\"").matcher(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(counts.find());
        assertEquals("0", counts.group(2));
    }
}
