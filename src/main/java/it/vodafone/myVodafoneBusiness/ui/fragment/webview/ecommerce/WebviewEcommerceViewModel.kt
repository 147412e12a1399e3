/*
 * Copies the login cookie string from AccessModel into the system CookieManager for a URL, one
 * cookie per ';'-separated piece, then flushes it. A null URL does nothing.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview.ecommerce

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import app.model.AccessModel
import javax.inject.Inject
import logging.Logger2

class WebviewEcommerceViewModel @Inject constructor() : ViewModel() {
  fun addCookies(url: String?) {
    url?.let {
      Logger2.instance.info("App Flow :  WebviewEcommerceViewModel url $url adding cookies")
      val authCookie: String = AccessModel.getInstance().getLoginIbmCookie(false)
      // Quotes are removed and only the whole string is trimmed. So a quoted "a=1; b=2" yields
      // "a=1" and " b=2", and the second piece keeps its leading space.
      val cookies = authCookie.replace("\"", "").trim().split(";")

      if (cookies.isNotEmpty()) {
        for (i in cookies.indices) {
          CookieManager.getInstance().setCookie(url, cookies[i])
        }
        CookieManager.getInstance().flush()
      }
    }
  }
}
