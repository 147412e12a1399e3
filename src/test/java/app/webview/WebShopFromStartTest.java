package app.webview;

import static app.address.ChangeAddressFormTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp.WebviewGlobalRewardPlatformFragment;
import invoices.InvoicesFragment;
import ui.home.HomeFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The web pages that a link's renderingType picks after a web login: the e-commerce page gets the session's login
 * cookie and loads the next shop page in place; the rewards page loads its page with the link's other parameters,
 * a mail link in it goes to the mail app, and a link of the app in it opens that page of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShopFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void shopPageGetsTheSessionCookieAndRewardsPageOpensAppLinks() throws Exception {
        MainActivity activity = StartedApp.launch();
        HomeFragment anonymous = StartedApp.await(activity, HomeFragment.class);
        StartedApp.open("myvfitbiz://view/hybrid/login?pageURL=https://www.telco.example/web/login&overlayType=forced");
        WebViewHybridFragment login = StartedApp.awaitInOverlay(activity, WebViewHybridFragment.class);
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("backend.url") + "/auth/login").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"username\":\"mario.rossi\",\"password\":\"Secret123\"}".getBytes(StandardCharsets.UTF_8));
        }
        String cookie = post.getHeaderField("Set-Cookie").split(";")[0];
        login.saveJsonObject(Map.of("key", "cookies", "value", cookie));
        for (int i = 0; i < 400 && StartedApp.await(activity, HomeFragment.class) == anonymous; i++) {
            StartedApp.idle(1);   // the logged-in home replaces the anonymous one once the start flow ends
        }

        String cart = "https://shop.telco.example/cart";
        StartedApp.open("myvfitbiz://view/webview?renderingType=ecommerce&pageURL=" + cart);
        OnePlatformFragment shop = StartedApp.await(activity, OnePlatformFragment.class);
        assertEquals(cart, shadowOf(find(shop.getView(), WebView.class)).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(cart), CookieManager.getInstance().getCookie(cart).contains(cookie));
        String checkout = "https://shop.telco.example/checkout";
        StartedApp.open("myvfitbiz://view/webview?renderingType=ecommerce&pageURL=" + checkout);
        StartedApp.idle(10);
        assertEquals(checkout, shadowOf(find(shop.getView(), WebView.class)).getLastLoadedUrl());

        StartedApp.open("myvfitbiz://view/webview?renderingType=grp&overlayType=full&campaign=spring&pageURL=https://rewards.telco.example/home");
        WebviewGlobalRewardPlatformFragment rewards = StartedApp.awaitInOverlay(activity, WebviewGlobalRewardPlatformFragment.class);
        WebView page = find(rewards.getView(), WebView.class);
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://rewards.telco.example/home?") && loaded.contains("campaign=spring"));
        analytics.JsBridge bridge = (analytics.JsBridge) shadowOf(page).getJavascriptInterface("BWB_JS");
        bridge.execute("saveJsonObject", "key=a&value=1", "onSaved");
        StartedApp.idle(3);
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://rewards.telco.example/next");   // BWB_init
        bridge.execute("saveJsonObject", "key=b&value=2", "onSaved");   // the next page's save is answered too
        StartedApp.idle(3);
        assertEquals("javascript:onSaved('true')", shadowOf(page).getLastLoadedUrl());
        shadowOf(activity).clearNextStartedActivities();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:premi@telco.example?subject=Premio"));
        assertEquals("mailto:premi@telco.example?subject=Premio", shadowOf(activity).getNextStartedActivity().getDataString());   // to the mail app
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "myvfitbiz://view/native/invoices"));
        StartedApp.await(activity, InvoicesFragment.class);
    }
}
