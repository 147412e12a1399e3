package webview;

import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies back / reload navigation actions onto a {@link WebView}.
 * Action 1 goes back, action 2 reloads; other values are ignored.
 */
public final class WebViewNavigator {

    public static final WebViewNavigator INSTANCE = new WebViewNavigator();

    private WebViewNavigator() {
    }

    public static final void navigate(WebView webView, int navigateAction) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // Only 1 (back) and 2 (reload) act. Any other value, including 0 and 3 from PageViewModel,
        // does nothing here.
        if (navigateAction != 1) {
            if (navigateAction == 2) {
                webView.reload();
                return;
            }
            return;
        }
        webView.goBack();
    }

}
