package it.vodafone.myVodafoneBusiness.utils.adv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.webview.WebUtils;
import logging.Logger2;
import app.config.ApiConfig;

/**
 * Base web view. This class manages the base Mobile Web interactions between
 * the web page loaded and the Android application.
 */
public abstract class BaseWebView extends WebView {

    /**
     * Used to know when the WebView is ready for user interaction.
     */
    protected boolean readyNotified = false;
    protected Context context;
    /**
     * Used to know if it's possible to show console message on long click
     */
    protected boolean canShowConsoleOnLongClick = false;
    /**
     * Console messages
     */
    protected List<String> consoleMessages = new ArrayList<String>();
    /**
     * Used to communicate when the WebView is ready (initial presentation).
     */
    private OnReadyListener readyListener = null;
    /**
     * Used to intercept javascript calls from HTML page.
     */
    private JavascriptExecuteListener jsExecuteListener = null;
    /**
     * Installation id
     */
    protected String installationId;
    protected String msisdn;

    //functions whose result is not passed back to a javascript callback
    private List<String> executeJsExcludedFunctions = Arrays.asList("getFile");

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    JavascriptExecuteListener getJsExecuteListener() {
        return jsExecuteListener;
    }

    private boolean isBlocked(String functionName) {
        return executeJsExcludedFunctions.contains(functionName);
    }

    /**
     * Releases the listeners and references held by this view.
     */
    public void reset() {
        clearHistory();
        setOnJavaScriptExecuteListener(null);
        setOnTouchListener(null);
        setWebViewClient(null);
        removeJavascriptInterface("BWB_JS");
        setWebViewClient(null);
        setWebChromeClient(null);
        setOnLongClickListener(null);
        readyListener = null;
        jsExecuteListener = null;
        context = null;
    }

    public String getMsisdn() {
        return msisdn;
    }

    /**
     * @see OnPageListener
     */
    public OnPageListener getOnPageListener() {
        return null;
    }

    /**
     * Load the url string on a UI thread.
     *
     * @param url
     *            Url value.
     */
    private void loadUrlOnUi(String url) {
        loadUrl(url);
    }

    /**
     * Loads the url with the given additional headers.
     * @param url
     * @param postDataHeader
     */
    private void loadUrlOnUiWithHeaders(String url, Map<String, String> postDataHeader) {
        loadUrl(url, postDataHeader);
    }

    private void notifyReadyOnce() {
        if (!readyNotified && readyListener != null)
            readyListener.onReady(this);
        readyNotified = true;
    }

    private void init() {
        resumeTimers();
        getViewTreeObserver().addOnGlobalLayoutListener(this::notifyReadyOnce);
        initSettings();
    }

    public void evaluateJavascript(String script) {
        post(() -> loadUrlOnUi(script));
    }

    public void loadUrlPosted(String url, Map<String, String> postDataHeader) {
        post(() -> loadUrlOnUiWithHeaders(url, postDataHeader));
    }

    @Override
    public void loadUrl(String url) {
        Map<String, String> postDataHeader = new HashMap<>();

        if (!TextUtils.isEmpty(ApiConfig.apiVersion))
            postDataHeader.put("ApiVersion", ApiConfig.apiVersion);

        loadUrlPosted(url, postDataHeader);
    }

    /**
     *  Initialization.
     */
    public abstract void initSettings();

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
    }

    public void setCanShowConsoleOnLongClick(boolean canShowConsoleOnLongClick) {
        this.canShowConsoleOnLongClick = canShowConsoleOnLongClick;
    }

    public void setInstallatioID(String intallationID) {
        this.installationId = intallationID;
    }
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOnJavaScriptExecuteListener(JavascriptExecuteListener jsExecuteListener) {
        this.jsExecuteListener = jsExecuteListener;
    }

    /**
     * The listener is not stored.
     *
     * @see OnPageListener
     */
    public void setOnPageListener(OnPageListener listener) {
    }

    /**
     * @param listener
     * @see OnReadyListener
     */
    public void setOnReadyListener(OnReadyListener listener) {
        this.readyListener = listener;
    }

    public interface OnPageListener {
    }

    /**
     * Used to communicate the "ready status".
     */
    public interface OnReadyListener {
        void onReady(BaseWebView view);
    }

    /**
     * Used to intercept javascript calls from HTML page.
     */
    public interface JavascriptExecuteListener {
        public String[] onJavascriptExecute(BaseWebView webview, String executedFunctionName,
                                            Map<String, String> params, String javaScriptCallback);
    }

    /**
     * Handles the Javascript callings.
     */
    public class JsBridge {

        /**
         * Invokes a Java function called by Javascript code.
         *
         * @param fName
         *            Java function name.
         * @param qsParams
         *            Function parameters.
         * @param callbackId
         *            Callback identifier to intercept in Javascript.
         */
        @SuppressWarnings("unchecked")
        @JavascriptInterface
        public void execute(String fName, String qsParams, String callbackId) {
            if (getJsExecuteListener() == null) return;

            Map<String, String> params = WebUtils.parseQuery(qsParams);
            String[] result = getJsExecuteListener().onJavascriptExecute(BaseWebView.this, fName, params,
                    callbackId);

            if (callbackId == null || isBlocked(fName)) return;

            String call = WebUtils.buildJsCall(callbackId, result);

            try {
                evaluateJavascript(call);
            } catch (Throwable t) {
                Logger2.logFormatted("BWB_WebView.execute() failed with error: %s",
                        t.getLocalizedMessage());
            }
        }

    }
}
