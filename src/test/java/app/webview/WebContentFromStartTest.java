package app.webview;

import static app.address.ChangeAddressFormTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.WebviewActivity;
import it.vodafone.myVodafoneBusiness.utils.adv.BaseWebView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runner.StartedApp;

/**
 * Web content: an in-app web page opens in the web activity; a hybrid page's calls through the JS bridge reach the
 * app and get their answers; its external link
 * opens in the browser. The pages come from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContentFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    @Test
    public void webPagesOpenAndAHybridPageTalksToTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String page = "https://www.telco.example/business/offers";
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");

        StartedApp.open("myvfitbiz://view/webview?pageURL=" + page);
        StartedApp.idle(10);
        Intent inApp = shadowOf(app).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), inApp.getComponent().getClassName());
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, inApp).setup().get();
        StartedApp.idle(5);
        WebView inAppView = find(web.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(inAppView).getLastLoadedUrl(), shadowOf(inAppView).getLastLoadedUrl().startsWith(page));
        web.finish();

        StartedApp.open("myvfitbiz://view/hybrid/page?pageURL=" + page);
        WebView hybrid = (WebView) StartedApp.field(StartedApp.await(activity, WebViewHybridFragment.class), "webView");
        BaseWebView.JsBridge bridge = (BaseWebView.JsBridge) shadowOf(hybrid).getJavascriptInterface("BWB_JS");
        bridge.execute("saveJsonObject", "key=cart&value=42", null);
        bridge.execute("getJsonObject", "key=cart", "onCart");
        StartedApp.idle(2);
        String answer = shadowOf(hybrid).getLastLoadedUrl();
        assertTrue(answer, answer.contains("onCart") && answer.contains("42"));
        bridge.execute("deleteAllJsonObjects", "", null);
        bridge.execute("getJsonObject", "key=cart", "onCart");
        StartedApp.idle(2);
        answer = shadowOf(hybrid).getLastLoadedUrl();
        assertTrue(answer, answer.contains("onCart") && !answer.contains("42"));

        // the page's error popup: its first button's link opens once
        bridge.execute("showErrorMessage", "parameters=" + Uri.encode("{\"message\":\"Page error\",\"buttons\":"
                + "[{\"caption\":\"Help\",\"action\":\"https://www.telco.example/help\"},{\"caption\":\"Later\"}]}"), null);
        StartedApp.awaitPopupButton(activity, "Page error", "Help").performClick();
        StartedApp.idle(5);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.telco.example/help", help.getDataString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertFalse(String.valueOf(next), next != null && help.getDataString().equals(next.getDataString()));

        bridge.execute("openInBrowser", "url=https://www.telco.example/offers", null);
        StartedApp.idle(5);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.telco.example/offers", browser.getDataString());
        bridge.execute("openInBrowser", "url=myvfitbiz%3A%2F%2Fview%2Fnative%2Finvoices", null);   // an app link stays in the app
        StartedApp.idle(5);
        StartedApp.deliver(activity, shadowOf(activity).getNextStartedActivity());
        StartedApp.await(activity, invoices.InvoicesFragment.class);
    }
}
