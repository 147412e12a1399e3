/*
 * Lists the URI schemes that resolveUrl compares exactly, case included, against Uri.scheme to
 * choose a branch.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp

import androidx.annotation.Keep

@Keep
enum class GrpUrlScheme(
  val value: String,
) {
  M_CARE("mcare"),
  MAILTO("mailto"),
  SMSTO("smsto"),
  SMS("sms"),
  WHATSAPP("whatsapp"),
  NATIVE("myvfitbiz"),
}
