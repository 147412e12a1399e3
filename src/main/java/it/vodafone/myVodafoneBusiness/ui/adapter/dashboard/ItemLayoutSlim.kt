/*
 * Names two layouts for slim items, and @Keep keeps the constant names from being shrunk.
 */
package it.vodafone.myVodafoneBusiness.ui.adapter.dashboard

import androidx.annotation.Keep

@Keep
enum class ItemLayoutSlim {
    SLIM_LAYOUT_BG_TEXT,
    SLIM_LAYOUT_GRADIENT_IMAGE_TEXT
}
