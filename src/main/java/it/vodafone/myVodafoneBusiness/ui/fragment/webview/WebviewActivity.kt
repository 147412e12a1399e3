/*
 * Hosts a browser activity whose fragment turns on JavaScript in its WebView. The title becomes
 * "Fattura" for URLs containing "fatturafacile" and otherwise falls back to the given title.
 * newInstance packs the URL, the title and the header visibility into the fragment's arguments.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrania.foundation.ui.webview.BrowserActivity
import browser.BrowserFragment

class WebviewActivity : BrowserActivity() {
  override fun createBrowserFragment(
    url: String?,
    title: String?,
    headerVisibility: Boolean,
  ): BrowserFragment {
    val finalTitle = getInvoiceTitle(url) ?: title
    return WebviewFragment.newInstance(url, finalTitle, headerVisibility)
  }

  /**
   * The match is case-sensitive and can fall anywhere in the URL. A null URL gives null, so the
   * caller's title is kept.
   */
  private fun getInvoiceTitle(url: String?): String? {
    if (url?.contains("fatturafacile") == true) return "Fattura" else return null
  }

  class WebviewFragment : BrowserFragment() {
    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
    ): View? {
      val view = super.onCreateView(inflater, container, savedInstanceState)
      // The base class's webView is configured only after super.onCreateView has built the view.
      this@WebviewFragment.webView.settings.apply {
        javaScriptEnabled = true
      }
      return view
    }

    companion object {
      fun newInstance(
        url: String?,
        title: String?,
        headerVisibility: Boolean,
      ) = WebviewFragment().apply {
        arguments =
          Bundle().apply {
            putString("arg_url_key", url)
            putString("arg_title_key", title)
            putBoolean("arg_header_visibility_key", headerVisibility)
          }
      }
    }
  }
}
