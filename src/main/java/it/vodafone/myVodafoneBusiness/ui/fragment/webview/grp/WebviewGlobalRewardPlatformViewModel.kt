/*
 * Maps a URI to a BiometricResult that pairs a ScrollTarget with a flag. The URI's scheme is
 * checked first, and then its host is checked against the URLs configured in TrustedUrlRegistry.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.model.TrustedUrlRegistry
import result.BiometricResult
import java.net.URL
import javax.inject.Inject
import logging.Logger2

class WebviewGlobalRewardPlatformViewModel @Inject constructor() : ViewModel() {
  fun resolveUrl(uri: Uri?): BiometricResult =
    uri?.scheme?.let { scheme ->
      Logger2.instance.debug("WebviewGlobalRewardPlatformViewModel -> scheme:$scheme - path:" + uri.path)
      // Branches are tried in this order: mcare, the messaging schemes, myvfitbiz, then allowed
      // hosts. Anything else, such as a host outside the registry, gives Start with true, while a
      // null URI or one without a scheme gives Bottom with false.
      when {
        scheme == GrpUrlScheme.M_CARE.value -> {
          BiometricResult(
            if (uri.path == GRPUrlPath.FUNCTION_HOME.value) {
              ScrollTarget.Top.INSTANCE
            } else {
              ScrollTarget.Bottom.INSTANCE
            },
            false,
          )
        }

        scheme == GrpUrlScheme.MAILTO.value ||
          scheme == GrpUrlScheme.SMS.value ||
          scheme == GrpUrlScheme.WHATSAPP.value ||
          scheme == GrpUrlScheme.SMSTO.value -> {
          BiometricResult(ScrollTarget.Start.INSTANCE, true)
        }

        scheme == GrpUrlScheme.NATIVE.value -> {
          BiometricResult(ScrollTarget.Anchor(uri.toString()), false)
        }

        isAllowedHost(uri.toString()) -> {
          BiometricResult(ScrollTarget.Bottom.INSTANCE, false)
        }

        else -> {
          BiometricResult(ScrollTarget.Start.INSTANCE, true)
        }
      }
    } ?: BiometricResult(ScrollTarget.Bottom.INSTANCE, false)

  private fun isAllowedHost(url: String?): Boolean {
    if (url == null) return false
    // java.net.URL throws for protocols it does not know, so only schemes such as http or https
    // can reach the host check.
    return try {
      val host = URL(url).host
      if (host.isNullOrEmpty()) return false
      TrustedUrlRegistry.INSTANCE.getConfiguredUrls()?.any { matchesHost(host, it) } == true
    } catch (e: Exception) {
      // Unparseable URLs are treated as not allowed
      false
    }
  }

  private fun matchesHost(
    host: String,
    allowed: String?,
  ): Boolean {
    if (allowed.isNullOrEmpty()) return false
    // The dot prefix limits suffix matches to subdomains. With allowed "site.it", the host
    // "shop.site.it" matches, but "mysite.it" does not.
    return host.equals(allowed, ignoreCase = true) ||
      host.endsWith(".$allowed", ignoreCase = true)
  }
}
