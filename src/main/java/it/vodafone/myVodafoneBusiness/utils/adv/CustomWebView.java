/*
 * Builds the concrete web view on BaseWebView: it turns on JavaScript and DOM storage, registers
 * JsBridge under "BWB_JS", and installs PageWebViewClient and GeolocationWebChromeClient.
 * ConsoleWebChromeClient stores page console output in the inherited consoleMessages list. A
 * scroll listener, when set, hears each scroll change after WebView has handled it. reset() runs
 * the base cleanup first and then loads a blank page.
 */
package it.vodafone.myVodafoneBusiness.utils.adv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends BaseWebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reset() {
        super.reset();
        clearHistory();
        // This goes through the overridden loadUrl, so the blank page is posted to the UI queue
        // with the ApiVersion header instead of loading at once.
        loadUrl("about:blank");
        setOnJavaScriptExecuteListener(null);
        setOnTouchListener(null);
        removeJavascriptInterface("BWB_JS");
        setWebViewClient(null);
        setWebChromeClient(null);
        setOnLongClickListener(null);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * Initialization.
     */
    @Override
    public void initSettings() {
        // This runs from the BaseWebView constructor, before this class's own field initializers,
        // so nothing here may rely on fields of CustomWebView.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page scripts reach JsBridge.execute through this name, and reset() removes the same
        // name, so the two must stay in step.
        addJavascriptInterface(new JsBridge(), "BWB_JS");
        // getOnPageListener() returns null in BaseWebView, and the PageWebViewClient constructor
        // does not keep the listener.
        setWebViewClient(new PageWebViewClient(this, getOnPageListener()));
        setWebChromeClient(new GeolocationWebChromeClient(this));
    }

    private OnScrollChangeListener scrollChangeListener = null;

    public interface OnScrollChangeListener {
        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebView#onScrollChanged(int, int, int, int)
     */
    @Override
    protected void onScrollChanged(final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);

        if (null != scrollChangeListener) {
            scrollChangeListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        this.scrollChangeListener = l;
    }

    /**
     * This is an inner, not static, class: each instance writes into the consoleMessages of its
     * enclosing CustomWebView, so subclasses must be built with an outer instance.
     */
    abstract class ConsoleWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            String output = "[line " + lineNumber + "] " + message;
            consoleMessages.add(output);
            //Drop the oldest message once the list reaches 100 entries
            if (consoleMessages.size() == 100) consoleMessages.remove(0);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Routes the newer callback into the three-argument form so both paths fill one list;
            // returning true marks the message as handled.
            onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
            return true;
        }
    }
}
