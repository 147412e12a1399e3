/*
 * When Tealium creates a WebView, this listener turns on cookies, including third-party and
 * file-scheme cookies. It also exposes a JsBridge to page scripts under the name BWB_JS. Each
 * script string the bridge produces is posted to the main looper and passed to WebView.loadUrl
 * there.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.tealium.internal.listeners.WebViewCreatedListener;

import kotlin.Unit;

public class CookieEnablingListener implements WebViewCreatedListener {

    private static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /**
     * Loads the given URL in the WebView on the main thread.
     */
    private static Unit postLoadUrl(WebView webView, String url) {
        Handler handler = new Handler(Looper.getMainLooper());
        // JavascriptInterface calls arrive off the UI thread, and WebView methods must run on it,
        // so the load is posted to the main looper.
        handler.post(() -> loadUrl(webView, url));
        return Unit.INSTANCE;
    }

    @Override
    public void onWebViewCreated(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // This setting is static and applies process-wide, not only to this WebView.
        CookieManager.setAcceptFileSchemeCookies(true);
        webView.addJavascriptInterface(new JsBridge(url -> postLoadUrl(webView, (String) url)), "BWB_JS");
    }

    @Override
    public String toString() {
        return "EnableCookieWebViewCreatedListener";
    }
}
