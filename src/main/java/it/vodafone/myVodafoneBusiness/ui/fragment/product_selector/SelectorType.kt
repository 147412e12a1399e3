/*
 * Names which billing objects the product selector shows, parsed from text.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.product_selector

import androidx.annotation.Keep

@Keep
enum class SelectorType(val value: String) {
    ALL("All"),
    MOBILE("Mobile"),
    FIXED("Fixed"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromString(statusText: String?): SelectorType {
            return parse(statusText)
        }

        /**
         * Matching ignores case, so "mobile" gives MOBILE. Null, empty or any other text gives
         * UNKNOWN.
         */
        fun parse(statusText: String?): SelectorType {
            return when {
                statusText.equals("ALL", ignoreCase = true) -> ALL
                statusText.equals("MOBILE", ignoreCase = true) -> MOBILE
                statusText.equals("FIXED", ignoreCase = true) -> FIXED
                else -> UNKNOWN
            }
        }
    }
}
