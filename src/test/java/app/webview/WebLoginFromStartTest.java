package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static runner.StartedApp.await;
import static runner.StartedApp.idle;



import app.model.AccessModel;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import ui.home.HomeFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;
import server.BackendServer;

/**
 * Web login: the login page hands the session cookie that the server set to the app, which logs in by it; a
 * second start of the activity logs in again silently with the kept cookie and tokens, and a page of the site then
 * loads with the session's token.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLoginFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** The login page's own request: the session cookie that the server sets for these credentials. */
    private static String webLogin(String username, String password) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(System.getProperty("backend.url") + "/auth/login").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write(("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return login.getHeaderField("Set-Cookie").split(";")[0];
    }

    /** Waits for the end of the logged start: the home that the logged menu shows, which loads its dashboard. */
    private static void awaitLogged(MainActivity activity, int before) throws InterruptedException {
        for (int i = 0; i < 400 && !requestsSince(before).matches("(?s).*GET /content/menu 200.*GET /content/dashboard.*"); i++) {
            Thread.sleep(50);
            idle(2);
        }
        await(activity, HomeFragment.class);
        assertTrue(UserModel.INSTANCE.isLogged());
    }

    private static String requestsSince(int from) {
        List<String> all = BackendServer.get().requests();
        return String.join("\n", all.subList(from, all.size()));
    }

    @Test
    public void theWebLoginsCookieLogsInAndASecondStartLogsInSilently() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://view/hybrid/login?pageURL=https://www.telco.example/web/login&overlayType=forced");
        WebViewHybridFragment page = StartedApp.awaitInOverlay(activity, WebViewHybridFragment.class);

        int before = BackendServer.get().requests().size();
        page.saveJsonObject(Map.of("key", "cookies", "value", webLogin("mario.rossi", "Secret123")));
        awaitLogged(activity, before);
        String first = requestsSince(before);
        assertTrue(first, first.matches("(?s).*GET /auth/cookie 200.*"));

        activity.finish();
        idle(5);
        before = BackendServer.get().requests().size();
        MainActivity again = StartedApp.relaunch();
        awaitLogged(again, before);
        String second = requestsSince(before);
        assertTrue(second, !second.contains("/auth/login"));

        // a page of the site opened in the app carries the session's token
        StartedApp.open("myvfitbiz://view/hybrid/page?pageURL=https://www.telco.example/business/offers");
        WebViewHybridFragment shown = StartedApp.await(again, WebViewHybridFragment.class);
        idle(5);
        assertEquals(AccessModel.getInstance().getSessionToken(), shadowOf(shown.webView).getLastAdditionalHttpHeaders().get("X-Auth-Token"));
    }
}
