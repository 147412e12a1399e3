/*
 * Steers page loading inside a BaseWebView. After a page finishes, it asks the page to run
 * BWB_init. Links with a non-http scheme go to other apps, and http or https links are loaded
 * again in the same view. Load errors are received and dropped.
 */
package it.vodafone.myVodafoneBusiness.utils.adv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import logging.Logger2;

/**
 * Custom web view client.
 */
public class PageWebViewClient extends WebViewClient {
    private final BaseWebView webView;

    public PageWebViewClient(BaseWebView webView, BaseWebView.OnPageListener l) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        
        try {
        	// evaluateJavascript posts this javascript: URL through loadUrl, so it runs later on
        	// the UI thread; the catch only sees failures raised while posting.
        	webView.evaluateJavascript("javascript:if (typeof(BWB_init) == 'function') BWB_init();");
        } catch (Throwable t) {
        	Logger2.log("BWB_WebViewClient - loadUrlNoBWBCookies FAILED");
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The webView parameter hides the field of the same name. A URL with no scheme gets a null
        // scheme and is loaded in the view the same way as http.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // This flag is needed when the view's Context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger2.log("PageWebViewClient - no activity for " + scheme);
            }
            return true;
        }
        webView.clearView();
        // When the view is a BaseWebView, this load goes through its loadUrl and carries the
        // ApiVersion header.
        webView.loadUrl(url);
        return true;
    }
}
