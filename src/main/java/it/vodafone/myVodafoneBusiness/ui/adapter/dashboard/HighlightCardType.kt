/*
 * Lists three highlight card kinds, and each value string equals its constant name.
 */
package it.vodafone.myVodafoneBusiness.ui.adapter.dashboard

import androidx.annotation.Keep

@Keep
enum class HighlightCardType(val value: String) {
    BILLING("BILLING"),
    EDITORIAL("EDITORIAL"),
    ROAMING("ROAMING")
}
