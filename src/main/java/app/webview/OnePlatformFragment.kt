package app.webview

import android.os.Bundle

/**
 * The web page screen of the onePlatform ecommerce flow that WebviewSessionCommand opens. When it
 * already shows, the command hands it the next page through loadUrl instead of opening another.
 */
class OnePlatformFragment : WebViewFragment() {

    fun loadUrl(pageUrl: String) {
        url = WebUtils.stripSchemeAndAuthority(pageUrl)
        webView?.loadUrl(url)
    }

    companion object {
        fun newInstance(pageUrl: String?) = OnePlatformFragment().apply {
            arguments = Bundle().apply { putString("url", pageUrl) }
        }
    }
}
