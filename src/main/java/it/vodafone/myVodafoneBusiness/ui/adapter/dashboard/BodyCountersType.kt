/*
 * Names four body-counter layouts for the dashboard, told apart by how many counters are
 * favorites.
 */
package it.vodafone.myVodafoneBusiness.ui.adapter.dashboard

import androidx.annotation.Keep

@Keep
enum class BodyCountersType {
    TWO_COUNTERS_FAVORITES,
    ONE_COUNTER_FAVORITE,
    SAME_COUNTERS,
    NO_COUNTER_FAVORITES
}
