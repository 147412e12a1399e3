/*
 * Names three layouts for big items, and @Keep keeps the constant names from being shrunk.
 */
package it.vodafone.myVodafoneBusiness.ui.adapter.dashboard

import androidx.annotation.Keep

@Keep
enum class ItemLayoutBig {
    BIG_LAYOUT_BG_TITLE_TEXT,
    BIG_LAYOUT_GRADIENT_IMAGE_TEXT,
    BIG_LAYOUT_BG_TEXT
}
