/*
 * Names two discovery slide section variants, BIG and SLIM, which @Keep preserves.
 */
package it.vodafone.myVodafoneBusiness.ui.adapter.dashboard

import androidx.annotation.Keep

@Keep
enum class DiscoverySlideSectionType {
    BIG,
    SLIM
}
