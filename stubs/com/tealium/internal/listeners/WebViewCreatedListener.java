// Stand-in for Tealium's listener type for the web view that its tag management makes (Tealium is
// not served here, and its stand-in makes no web view).
package com.tealium.internal.listeners;

import android.webkit.WebView;

import java.util.EventListener;

public interface WebViewCreatedListener extends EventListener {

    void onWebViewCreated(WebView webView);
}
