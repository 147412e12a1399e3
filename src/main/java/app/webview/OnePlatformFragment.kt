package app.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.viewModels
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.ecommerce.WebviewEcommerceViewModel

/**
 * The web page screen of the onePlatform ecommerce flow that WebviewSessionCommand opens. When it
 * already shows, the command hands it the next page through loadUrl instead of opening another.
 * Each page gets the login cookies of the session before it loads.
 */
class OnePlatformFragment : WebViewFragment() {

    private val viewModel: WebviewEcommerceViewModel by viewModels()

    override fun configureWebView(webView: WebView) {
        viewModel.addCookies(url)
        super.configureWebView(webView)
    }

    fun loadUrl(pageUrl: String) {
        url = WebUtils.stripSchemeAndAuthority(pageUrl)
        viewModel.addCookies(url)
        webView?.loadUrl(url)
    }

    companion object {
        fun newInstance(pageUrl: String?) = OnePlatformFragment().apply {
            arguments = Bundle().apply { putString("url", pageUrl) }
        }
    }
}
