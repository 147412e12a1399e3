/*
 * Three landline detail kinds, which @Keep protects from renaming or removal when the code is
 * shrunk.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.landline

import androidx.annotation.Keep

@Keep
enum class LandlineDetailType {
    CLI,
    LINK_ACCOUNT,
    LINK_WIRELESS
}
