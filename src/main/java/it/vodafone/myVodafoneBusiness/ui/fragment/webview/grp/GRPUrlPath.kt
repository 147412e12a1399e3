/*
 * This is the path that sends an mcare URI to ScrollTarget.Top in resolveUrl.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp

import androidx.annotation.Keep

@Keep
enum class GRPUrlPath(
  val value: String,
) {
  FUNCTION_HOME("/Main_Home"),
}
